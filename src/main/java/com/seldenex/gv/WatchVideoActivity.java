package com.seldenex.gv;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenex.gv.base.BaseActivity;

import nativeInterface.playerView;

/**
 * Plays a recording: "video_url" through the media engine, titled with "video_name".
 */
public class WatchVideoActivity extends BaseActivity {

    private playerView videoPlayer;
    private TextView tvState;
    private String videoUrl;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_watch_video);
        videoPlayer = (playerView) findViewById(R.id.video_player);
        tvState = (TextView) findViewById(R.id.tv_video_state);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("video_name"));
    }

    @Override
    protected void initListener() {
        ((ImageView) findViewById(R.id.img_left_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoPlayer.setPlayListener(new playerView.NetPlayListener() {
            @Override
            public void onPlay(int state) {
                switch (state) {
                    case playerView.VPC_START_PLAY:
                        tvState.setText("播放中");
                        break;
                    case playerView.VPC_START_BUFFER_DATA:
                    case playerView.VPC_PLAY_BUFFER:
                        tvState.setText("缓冲中…");
                        break;
                    case playerView.VPC_PLAY_FINISH:
                        tvState.setText("播放完成");
                        break;
                    default:
                        // Other states above 0 and below VPC_NOTIFY_MEDIA_INFO count as failure.
                        // States at or above it, or at 0 or below, leave the text as it is.
                        if (state > 0 && state < playerView.VPC_NOTIFY_MEDIA_INFO) {
                            tvState.setText("播放失败");
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        videoUrl = getIntent().getStringExtra("video_url");
        // Recordings without an address arrive as the text "null".
        if (videoUrl == null || "null".equals(videoUrl)) {
            tvState.setText("暂无录像地址");
            return;
        }
        tvState.setText("加载中…");
        // Playback starts only once a usable address is present.
        videoPlayer.start(videoUrl, 0, 500);
    }

    @Override
    protected void onDestroy() {
        // This also runs when no address was given and start was never called.
        videoPlayer.setDestroyed(true);
        videoPlayer.stop();
        super.onDestroy();
    }
}
