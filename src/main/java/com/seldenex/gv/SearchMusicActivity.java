/*
 * Shows songs saved on the device and, while the user types, searches a remote music service by
 * song name, with paged results. Local records come from FileHelper, and records whose files have
 * vanished are deleted on entry. Typing is debounced through handler: non-blank text starts
 * searchMusic at page 1, blank text restores the saved list, and reaching the end of the list
 * calls loadNextPage for further pages. Search results whose mp3 URL matches a saved record take
 * that record's local play path. EventBus and a broadcast receiver are registered in onCreate and
 * released in onDestroy.
 */
package com.seldenex.gv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import okhttp3.Call;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.adapter.SearchMusicAdapter;
import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.bean.MusicInfoListBean;
import com.seldenex.gv.bean.SearchMusicBean;
import com.seldenex.gv.bean.event.DeleteMusicEvent;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.database.FileHelper;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.util.TimeUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import android.net.Uri;
import org.greenrobot.eventbus.EventBus;

public class SearchMusicActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.search_et_text)
    EditText searchEtText;
    @BindView(R.id.search_iv_start)
    ImageView searchIvStart;
    @BindView(R.id.search_iv_clean)
    ImageView searchIvClean;
    @BindView(R.id.search_iv_back)
    TextView searchIvBack;
    @BindView(R.id.search_lv_match_words)
    XRecyclerView searchLvMatchWords;
    @BindView(R.id.search_iv_no_words)
    ImageView searchIvNoWords;

    SearchMusicAdapter adapter;

    /**
     * The list the adapter shows. It is reassigned from FileHelper.loadAll in initView and on
     * msgEmpty and filled in place by searches, and those changes are followed by
     * adapter.setMusicList.
     */
    List<MusicInfoListBean> musicList;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // This screen reuses activity_search, which the keyword search screen also uses; the hint
        // here and the search_music image below fit it to songs.
        searchEtText.setHint("搜索歌曲");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        searchLvMatchWords.setLayoutManager(manager);
        searchLvMatchWords.setPullRefreshEnabled(false);
        searchLvMatchWords.setLoadingMoreProgressStyle(4);
        searchLvMatchWords.setRefreshProgressStyle(4);
        musicList = FileHelper.loadAll();
        //本地文件已不存在的歌曲从记录中删除
        for (int i = 0; i < musicList.size(); i++) {
            // When a saved file is gone, its record is deleted and the entry removed, and i is
            // stepped back so that the element sliding into slot i is still checked. With [a
            // missing, b present], a is removed at i = 0, i drops to -1, the loop raises it to 0,
            // and b is examined.
            File f = new File(musicList.get(i).getPlayURL());
            if (!f.exists()){
                FileHelper.deleteByPlayUrl(musicList.get(i).getPlayURL());
                musicList.remove(i);
                i--;
            }
        }
        adapter = new SearchMusicAdapter(this, musicList);
        searchIvNoWords.setImageResource(R.drawable.search_music);
        //每次进来置为不可加载
        searchLvMatchWords.setLoadingMoreEnabled(false);
        // An empty local list shows the search_music placeholder instead of a blank list.
        if (musicList.size()==0){
            searchLvMatchWords.setVisibility(View.GONE);
            searchIvNoWords.setVisibility(View.VISIBLE);
        }else{
            searchLvMatchWords.setVisibility(View.VISIBLE);
            searchIvNoWords.setVisibility(View.GONE);
        }
        searchLvMatchWords.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        searchIvBack.setOnClickListener(this);
        searchIvStart.setOnClickListener(this);
        searchIvClean.setOnClickListener(this);

        searchEtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change cancels the pending search and reschedules it 500 ms out. Blank text
                // cancels it and, after 200 ms, restores the local song list through msgEmpty.
                if (s != null && s.toString().trim().length() > 0) {
                    handler.removeMessages(msgSearch);
                    //这个实现不重复发送同样的msg
                    message = Message.obtain();
                    message.what = msgSearch;
                    message.obj = s.toString().trim();
                    handler.sendMessageDelayed(message, 500L);
                } else {
                    handler.removeMessages(msgSearch);
                    handler.sendEmptyMessageDelayed(msgEmpty, 200L);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only load-more is used; refresh stays disabled from initView, so onRefresh is left
        // empty.
        searchLvMatchWords.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // page is advanced before loadNextPage, which reads it for CurPage; searchMusic
                // resets it to 1 for each new keyword.
                page++;
                loadNextPage();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private final int msgSearch = 0;
    private final int msgEmpty = 1;
    /**
     * Sent when a search fails or finds nothing; unlike msgEmpty, it swaps in the no-data image
     * and hides the list.
     */
    private final int msgNoData = 2;

    private Message message;
    /**
     * page is 1-based and counts the pages already requested for the current keyword; pageSize is
     * sent as ListNum.
     */
    private int page = 1;
    private int pageSize = 20;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msgSearch:
                    String key = (String) msg.obj;
                    searchMusic(key);
                    break;
                case msgEmpty:
                    // Back to local mode: reload the saved records, hand them to the adapter and
                    // switch paging off, since load-more applies only to remote results.
                    musicList = FileHelper.loadAll();
                    adapter.setMusicList(musicList);
                    searchLvMatchWords.setLoadingMoreEnabled(false);
                    searchIvNoWords.setImageResource(R.drawable.search_music);
                    if ( musicList.size()==0){
                        searchLvMatchWords.setVisibility(View.GONE);
                        searchIvNoWords.setVisibility(View.VISIBLE);
                    }else{
                        searchLvMatchWords.setVisibility(View.VISIBLE);
                        searchIvNoWords.setVisibility(View.GONE);
                    }
                    break;
                case msgNoData:
                    searchIvNoWords.setImageResource(R.drawable.search_no_data);
                    searchIvNoWords.setVisibility(View.VISIBLE);
                    searchLvMatchWords.setVisibility(View.GONE);
                    break;
            }
        }
    };

    private void searchMusic(String keyWords) {
        // A new search re-enables paging, which loadNextPage turns off once a page comes back
        // empty.
        searchLvMatchWords.setLoadingMoreEnabled(true);
        page = 1;
        // The Time parameter is formatTime's output with '-', ':' and spaces stripped, cut to its
        // first 12 characters; substring throws if fewer remain. Uri.encode percent-encodes the
        // name, so "a b" is sent as "a%20b".
        String time = TimeUtils.formatTime(System.currentTimeMillis()).replaceAll("-", "").replaceAll(":", "").replaceAll(" ", "").substring(0, 12);
        String url = String.format("http://music.example:8888/MusicCloud/GetMusicInfo?MusicName=%s&Time=%s&CurPage=%s&ListNum=%s", Uri.encode(keyWords), time, page, pageSize);
        AppLog.info("devlog", "autoMatchOnInput: " + url);
        NetBusiness.getInstance().request(url, new JsonCallback<SearchMusicBean>(SearchMusicBean.class) {
            @Override
            public void onError(Call call, IOException exception, String errorMsg) {
                if (active) {
                    handler.sendEmptyMessage(msgNoData);
                }
            }

            @Override
            public void onSuccess(SearchMusicBean searchWords) {
                if (active) {
                    // Replaces the list with the first page. Every result whose mp3 URL equals a
                    // saved record's then takes the saved play path, so saved songs play from the
                    // device. If several records match, the last one's path wins.
                    if (searchWords != null && searchWords.MusicInfoList != null && searchWords.MusicInfoList.size() > 0) {
                        musicList.clear();
                        List<MusicInfoListBean> list =FileHelper.loadAll();
                        musicList.addAll(searchWords.MusicInfoList);
                        for (int i = 0; i <musicList.size() ; i++) {
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getMp3URL().equals(musicList.get(i).getMp3URL())){
                                    musicList.get(i).setPlayURL(list.get(j).getPlayURL());
                                }
                            }
                        }
                        searchIvNoWords.setVisibility(View.GONE);
                        searchLvMatchWords.setVisibility(View.VISIBLE);
                        adapter.setMusicList(musicList);
                    } else {
                        handler.sendEmptyMessage(msgNoData);
                    }
                }
            }
        });
    }

    //加载下一页
    private void loadNextPage() {
        String time = TimeUtils.formatTime(System.currentTimeMillis()).replaceAll("-", "").replaceAll(":", "").replaceAll(" ", "").substring(0, 12);
        // The keyword is read from the box at call time rather than taken from searchMusic.
        // onLoadMore has already raised page, so the first load-more after a search asks for
        // CurPage=2 with ListNum=20.
        String url = String.format("http://music.example:8888/MusicCloud/GetMusicInfo?MusicName=%s&Time=%s&CurPage=%s&ListNum=%s", Uri.encode(searchEtText.getText().toString().trim()), time, page, pageSize);
        NetBusiness.getInstance().request(url, new JsonCallback<SearchMusicBean>(SearchMusicBean.class) {
            @Override
            public void onError(Call call, IOException exception, String errorMsg) {
                if (active) {
                    // Undoes the increment so the next load-more asks for the same page: a failed
                    // page 3 sets page back to 2, and the retry raises it to 3 again.
                    page--;
                    searchLvMatchWords.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(SearchMusicBean searchWords) {
                if (active) {
                    if (searchWords != null && searchWords.MusicInfoList != null && searchWords.MusicInfoList.size() > 0) {
                        List<MusicInfoListBean> list =FileHelper.loadAll();
                        // New items are appended after the earlier pages, and the local-path pass
                        // runs over the whole list again.
                        musicList.addAll(searchWords.MusicInfoList);
                        for (int i = 0; i <musicList.size() ; i++) {
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getMp3URL().equals(musicList.get(i).getMp3URL())){
                                    musicList.get(i).setPlayURL(list.get(j).getPlayURL());
                                }
                            }
                        }
                        adapter.setMusicList(musicList);
                    } else {
                        // A null or empty page means the results are exhausted, so load-more stays
                        // off until the next searchMusic turns it back on.
                        searchLvMatchWords.setLoadingMoreEnabled(false);
                    }
                    // Runs on both success paths so the list leaves its loading state.
                    searchLvMatchWords.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_iv_back:
                // Hides the soft keyboard before finishing, using the decor view's window token.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(SearchMusicActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }
                finish();
                break;
            case R.id.search_iv_clean:
                searchEtText.setText("");
                break;
        }
    }

    /**
     * Cleared in onDestroy; each network callback here checks it so that none touches views of a
     * finished activity.
     */
    boolean active = true;
    IntentFilter filter;
    /**
     * Listens for the system-dialogs-closing broadcast and logs its action and reason extra; the
     * reason checks lead to an empty block, so logging is its only effect.
     */
    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";//home key
        String SYSTEM_HOME_KEY_LONG = "recentapps";//long home key

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            AppLog.debug("devlog",action+intent.getStringExtra(SYSTEM_REASON));
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY) || !TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // Pairs with the unregister call in onDestroy; EventBus accepts this class because it
        // declares a @Subscribe method.
        EventBus.getDefault().register(this);
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        //注册广播
        registerReceiver(homeKeyReceiver, filter);
        setStatusBarColor(R.color.app_color);
        //判断存储路径是否存在
        File f = new File(Environment.getExternalStorageDirectory(), "/baituo/music");
        if (!f.exists()){
            f.mkdirs();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(homeKeyReceiver);
        active = false;
    }

    @Subscribe
    public void onEventMainThread(DeleteMusicEvent event) {
        // Ignores events without a play URL, removes the first entry whose play path equals it,
        // and refreshes the adapter. Removing the last entry leaves size 0, which sends msgEmpty
        // to reload the saved records and show them, or the placeholder if there are none.
        if (event == null || TextUtils.isEmpty(event.playurl)) {
            return;
        }
        for (int i = 0; i < musicList.size(); i++) {
            AppLog.debug("devlog",musicList.get(i).getPlayURL()+"asdas"+event.playurl);
            if (event.playurl.equals(musicList.get(i).getPlayURL())) {
                musicList.remove(i);
                break;
            }
        }
        adapter.setMusicList(musicList);
        if (musicList.size()==0){
            handler.sendEmptyMessage(msgEmpty);
        }
    }

    /**
     * Both remaining lifecycle hooks only call through to super and write a debug log line.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        AppLog.debug("devlog","searchstart");

    }

    @Override
    protected void onStop() {
        super.onStop();
        AppLog.debug("devlog","searchstop");
    }
}
