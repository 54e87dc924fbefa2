/*
 * Lists music search results, one row per MusicInfoListBean; a track with a non-empty play URL
 * counts as downloaded. Tapping the button of a track that is not yet downloaded starts two
 * DownloadThreads, one for the .krc lyrics and one for the .mp3. On success of the mp3 download,
 * the local mp3 path becomes the track's play URL. Tapping the button of a downloaded track
 * returns that path to the calling activity with result code 11 and finishes it. Tapping the row
 * itself offers a delete dialog.
 */
package com.seldenex.gv.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.R;
import com.seldenex.gv.bean.MusicInfoListBean;
import com.seldenex.gv.bean.event.MusicStateEvent;
import com.seldenex.gv.database.FileHelper;
import com.seldenex.gv.dialog.DeleteMusicDialog;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.util.DownloadThread;
import com.seldenex.gv.util.ToastUtils;
import com.seldenex.gv.views.RoundProgressBar;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SearchMusicAdapter extends RecyclerView.Adapter<SearchMusicAdapter.ViewHolder> {

    Activity activity;
    /**
     * Can be null, in which case getItemCount reports 0; setMusicList replaces it and redraws.
     */
    List<MusicInfoListBean> musicList;

    public SearchMusicAdapter(Activity activity, List<MusicInfoListBean> musicList) {
        this.activity = activity;
        this.musicList = musicList;
    }

    @Override
    public SearchMusicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        return createHolder(parent, viewtype);
    }

    @Override
    public void onBindViewHolder(SearchMusicAdapter.ViewHolder holder, final int position) {
        bindHolder(holder, position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewtype) {
        // The row is inflated with no parent, so it is not attached here; RecyclerView attaches it
        // later.
        View contentView = View.inflate(activity, R.layout.item_search_music, null);
        return new ViewHolder(contentView);
    }

    public void bindHolder(final ViewHolder holder, int position) {
        final MusicInfoListBean music = musicList.get(position);
        // A non-empty play URL is the only marker of a downloaded track, and it picks the button
        // icon.
        if (!TextUtils.isEmpty(music.getPlayURL())) {
            //已下载
            holder.itemSearchMusicBtn.setImageResource(R.drawable.btn_used);
        } else {
            //没下载
            holder.itemSearchMusicBtn.setImageResource(R.drawable.btn_download);
        }

        // A recycled row shows this track's button, and its downloads know which track it shows.
        holder.itemView.setTag(music);
        // A recycled row may still show a progress bar from another track's download, so every
        // bind resets it to the button.
        holder.itemSearchMusicRoundpb.setVisibility(View.GONE);
        holder.itemSearchMusicBtn.setVisibility(View.VISIBLE);
        holder.itemSearchMusicName.setText(music.MusicName);
        holder.itemSearchMusicAuthor.setText(music.Singer);
        holder.itemSearchMusicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time rather than bind time, so a track whose download finished
                // after binding goes straight to the play branch.
                if (TextUtils.isEmpty(music.playURL)) {
                    final String krcPath = Environment.getExternalStorageDirectory() + "/baituo/music/"
                            + music.MusicName + ".krc";
                    final String mp3Path = Environment.getExternalStorageDirectory() + "/baituo/music/" + music.MusicName + ".mp3";
                    // Both paths are built from MusicName, so each is checked to stay inside the
                    // music folder. For example, a name of "../x" resolves one level up, and the
                    // download is refused with a failure toast before any thread starts.
                    if (!isInMusicDir(krcPath) || !isInMusicDir(mp3Path)) {
                        ToastUtils.showActivityToast(activity, "下载失败");
                        return;
                    }
                    holder.itemSearchMusicRoundpb.setVisibility(View.VISIBLE);
                    holder.itemSearchMusicBtn.setVisibility(View.GONE);

                    //下载
                    //先下载歌词
                    String krcUrl;
                    if (music.KrcURL.startsWith("http://")) {
                        krcUrl = music.KrcURL;
                    } else {
                        krcUrl = "http://" + music.KrcURL;
                    }
                    String mp3Url;
                    if (music.Mp3URL.startsWith("http://")) {
                        mp3Url = music.Mp3URL;
                    } else {
                        mp3Url = "http://" + music.Mp3URL;
                    }
                    AppLog.debug("searchmusic", krcUrl + mp3Url);
                    // This listener is empty, so the lyrics download's progress, success or
                    // failure never reaches the row.
                    DownloadThread krcThread = new DownloadThread(krcUrl,
                            krcPath, new DownloadThread.DownloadListener() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onProgress(int i) {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    krcThread.start();
                    //下载音频文件
                    DownloadThread downloadThread = new DownloadThread(mp3Url, mp3Path
                            , new DownloadThread.DownloadListener() {
                        @Override
                        public void onSuccess() {
                            // This is a reference check against the row's tag: if the row now
                            // shows another track, its views are left alone, but this track still
                            // gets its play URL and is saved.
                            if (holder.itemView.getTag() == music) {
                                holder.itemSearchMusicRoundpb.setVisibility(View.GONE);
                                holder.itemSearchMusicBtn.setImageResource(R.drawable.btn_used);
                                holder.itemSearchMusicBtn.setVisibility(View.VISIBLE);
                            }
                            // Once set, the next bind shows the used icon, and a button tap
                            // returns this path.
                            music.playURL = mp3Path;
                            //记录已下载的音乐
                            FileHelper.save(music);
                        }

                        @Override
                        public void onProgress(int progress) {
                            if (holder.itemView.getTag() == music) {
                                holder.itemSearchMusicRoundpb.setProgress(progress);
                            }
                        }

                        @Override
                        public void onError() {
                            // The failure toast shows even when the row has been recycled; playURL
                            // stays empty, so the track can be downloaded again.
                            ToastUtils.showActivityToast(activity, "下载失败");
                            if (holder.itemView.getTag() == music) {
                                holder.itemSearchMusicRoundpb.setVisibility(View.GONE);
                                holder.itemSearchMusicBtn.setImageResource(R.drawable.btn_download);
                                holder.itemSearchMusicBtn.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    downloadThread.start();
                } else {
                    AppLog.info("searchmusic", "开始播放");
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("select_search_music", music.playURL);
                    // The result is set before finish so the caller receives the chosen path under
                    // select_search_music.
                    activity.setResult(11, returnIntent);

                    EventBus.getDefault().post(new MusicStateEvent(false));
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getSystemService can return null, hence the check before hiding the
                    // keyboard.
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    }

                    activity.finish();
                }
            }
        });

        //点击弹出删除对话框
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete dialog is offered only for downloaded tracks and receives their local
                // file path.
                if (!TextUtils.isEmpty(music.getPlayURL())) {
                    DeleteMusicDialog dialog = new DeleteMusicDialog(activity, music.playURL);
                    dialog.show();
                }
            }
        });

    }

    public void setMusicList(List<MusicInfoListBean> list) {
        this.musicList = list;
        notifyDataSetChanged();
    }

    /**
     * Both paths are resolved canonically, so "..", "." and symbolic links are expanded before the
     * comparison. Appending the separator keeps a sibling folder such as baituo/music2 from
     * matching, and an IOException counts as outside.
     */
    private static boolean isInMusicDir(String path) {
        try {
            File base = new File(Environment.getExternalStorageDirectory(), "baituo/music");
            return new File(path).getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return null == musicList ? 0 : musicList.size();
    }

    /**
     当前 adapter 所使用的 ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        @BindView(R.id.item_search_music_name)
        TextView itemSearchMusicName;
        @BindView(R.id.item_search_music_author)
        TextView itemSearchMusicAuthor;
        @BindView(R.id.item_search_music_btn)
        ImageView itemSearchMusicBtn;
        @BindView(R.id.item_search_music_time)
        TextView itemSearchMusicTime;
        @BindView(R.id.item_search_music_roundpb)
        RoundProgressBar itemSearchMusicRoundpb;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

    }


}
