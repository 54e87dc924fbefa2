/*
 * Lets the user type a keyword and shows the matching entries returned by the server in a vertical
 * list, or a placeholder image when there are none. Text changes are not sent straight away:
 * onTextChanged posts a delayed message to handler, and handleMessage either calls searchWords or
 * switches to the placeholder. searchWords posts the keyword through NetBusiness, and its callback
 * refills matchWords, the same list the adapter was given in initData. The active flag, cleared in
 * onDestroy, gates both network callbacks.
 */
package com.seldenex.gv;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import okhttp3.Call;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.adapter.KeyWordsAdapter;
import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.bean.KeyWordsSearchBean;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.net.RequestParams;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.search_iv_back)
    TextView searchIvBack;
    @BindView(R.id.search_et_text)
    EditText searchEtText;
    @BindView(R.id.search_iv_start)
    ImageView searchIvStart;
    @BindView(R.id.search_iv_clean)
    ImageView searchIvClean;
    @BindView(R.id.search_lv_match_words)
    XRecyclerView searchLvMatchWords;
    @BindView(R.id.search_iv_no_words)
    ImageView searchIvNoWords;

    /**
     * Created once in initView and refilled in place on each result, so the adapter built in
     * initData keeps pointing at the same list; initData relies on initView having run first.
     */
    List<KeyWordsSearchBean.ParamoBean> matchWords;
    KeyWordsAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        matchWords = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        searchLvMatchWords.setLayoutManager(manager);
        // Pull-to-refresh and load-more are both off, so the list changes only when a search
        // result arrives.
        searchLvMatchWords.setPullRefreshEnabled(false);
        searchLvMatchWords.setLoadingMoreEnabled(false);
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
                // Each change cancels the pending search and schedules a new one 500 ms later with
                // the trimmed text. Typing "c", "ca", "cat" 200 ms apart leaves only the last
                // message, so one request for "cat" goes out 500 ms after the final key.
                if (s != null && s.toString().trim().length() > 0) {
                    //输入停顿后再发起搜索
                    handler.removeMessages(msgSearch);
                    searchMessage = Message.obtain();
                    searchMessage.what = msgSearch;
                    searchMessage.obj = s.toString().trim();
                    handler.sendMessageDelayed(searchMessage, 500L);
                } else {
                    handler.removeMessages(msgSearch);
                    handler.sendEmptyMessageDelayed(msgEmpty, 200L);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        adapter = new KeyWordsAdapter(matchWords, this);
        searchLvMatchWords.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    /**
     * Message codes for handler; as final fields with constant initialisers they can serve as case
     * labels in its switch.
     */
    private final int msgSearch = 0;
    private final int msgEmpty = 1;

    private Message searchMessage;

    /**
     * Created without a Looper argument while the activity is being constructed, so it uses the
     * main thread's looper and handleMessage may touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msgSearch:
                    String key = (String) msg.obj;
                    searchWords(key);
                    break;
                case msgEmpty:
                    searchLvMatchWords.setVisibility(View.GONE);
                    searchIvNoWords.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    private void searchWords(String keyWords) {

        Map<String, String> paramsMap = RequestParams.getInstance().searchUserParams(keyWords);
        NetBusiness.getInstance().post(paramsMap, new JsonCallback<KeyWordsSearchBean>(KeyWordsSearchBean.class) {
            @Override
            public void onError(Call call, IOException exception, String errorMsg) {
                // active turns false in onDestroy; callbacks arriving after that are ignored so
                // they do not touch views of a finished activity. So are answers to a keyword
                // that the box no longer holds.
                if (active && keyWords.equals(searchEtText.getText().toString().trim())) {
                    handler.sendEmptyMessage(msgEmpty);
                }
            }

            @Override
            public void onSuccess(KeyWordsSearchBean searchWords) {
                if (active && keyWords.equals(searchEtText.getText().toString().trim())) {
                    // A null bean, a null paramo list or an empty one all end in the placeholder
                    // view rather than an empty list.
                    if (searchWords != null && searchWords.paramo != null && searchWords.paramo.size() > 0) {
                        matchWords.clear();
                        matchWords.addAll(searchWords.paramo);
                        searchLvMatchWords.setVisibility(View.VISIBLE);
                        searchIvNoWords.setVisibility(View.GONE);
                        adapter.setItems(matchWords);
                    } else {
                        handler.sendEmptyMessage(msgEmpty);
                    }
                }
            }
        }, "https://live.example:9181/bac_live_pt.action");
    }

    @Override
    public void onClick(View v) {
        // Only back and clean have cases; a click on search_iv_start matches none and has no
        // effect.
        switch (v.getId()) {
            case R.id.search_iv_back:
                finish();
                break;
            case R.id.search_iv_clean:
                searchEtText.setText("");
                break;
        }
    }

    boolean active = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard through the decor view's window token so it does not stay open
        // after the screen closes.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(SearchActivity.this.getWindow().getDecorView().getWindowToken(), 0);
        }
        active = false;
    }
}
