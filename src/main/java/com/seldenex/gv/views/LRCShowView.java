/*
 * A LinearLayout that inflates the lrc_show layout with two lyric lines and two buttons, and
 * controls background music through a native camera preview interface. The effect button opens a
 * volume dialog whose confirm turns the percentages into 0 to 1 floats, sends them to the native
 * mixer and saves them in preferences. The stop button calls reset, which cancels the lyric timer,
 * hides the view, stops native music while saving its position, and clears both lyric lines.
 * musicPlaying, activeLrcIndex and cameraPreview are shared by these paths.
 */
package com.seldenex.gv.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.R;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.util.PrefUtil;
import com.seldenex.gv.dialog.LiveMusicVolumeDialog;

import java.util.Timer;
import java.util.TimerTask;

import nativeInterface.CameraPreviewInterface;

/**
 * 显示歌词的LinearLayout
 */
public class LRCShowView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.lrcTv1)
    LRCTextView lrcTv1;
    @BindView(R.id.lrcTv2)
    LRCTextView lrcTv2;
    @BindView(R.id.live_tv_music_effet)
    TextView liveTvMusicEffet;
    @BindView(R.id.live_tv_music_stop)
    TextView liveTvMusicStop;
    /**
     * 当前显示的View
     */
    private View rootView;
    /**
     * 控制显示歌词定时器
     */
    private Timer timer;
    /**
     * 控制显示歌词具体动作
     */
    private TimerTask timerTask;
    /**
     * stopMusic calls this without a null check, so it must be set whenever musicPlaying is true;
     * setListener does check it.
     */
    private CameraPreviewInterface cameraPreview;
    /**
     * Stored as fractions of the dialog's percentages, for example 80 becomes 0.8.
     */
    private float bgVolume, voiceVolume;// 背景音，人声
    /**
     * Read from the native side in stopMusic before the music stops, and set back to 0 by reset.
     */
    private int backgroundMusicTime;// 背景音乐播放到的位置

    /**
     * A value of 1 makes stopMusic stop lrcTv1; any other value stops lrcTv2.
     */
    private int activeLrcIndex;// 当前正在显示的是哪一行歌词 LRCTv1 or LRCTv2

    final private int presetOne = 5, presetTwo = 6, presetThree = 7;

    /**
     * Stays null if the view was inflated with a non-Activity context; onClick passes it to the
     * volume dialog.
     */
    private Activity activity;

    /**
     * While false, stopMusic does nothing.
     */
    private boolean musicPlaying;// 音乐是否正在播放

    public LRCShowView(Context context) {
        super(context);
        initView(context);
    }

    public LRCShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化display View
     *
     * @param context
     */
    private void initView(Context context) {
        // The screen that shows this view also hosts its volume dialog.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // Inflating with this as the root attaches the layout to this view, so ButterKnife can
        // find the ids under it. Binding must come before the listeners are set, because the
        // fields are null until bound.
        rootView = LayoutInflater.from(context).inflate(R.layout.lrc_show, this);
        ButterKnife.bind(this, rootView);
        liveTvMusicEffet.setOnClickListener(this);
        liveTvMusicStop.setOnClickListener(this);
    }

    /**
     * The timer is nulled because a cancelled java.util.Timer cannot schedule again, so a new one
     * has to be created.
     */
    private void cancelTimers() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void setListener(final LiveMusicVolumeDialog dialog) {
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int bgSize = dialog.getVolumes()[0];
                int voiceSize = dialog.getVolumes()[1];
                // The cast applies to bgSize before the division, so 50 gives 0.5 rather than the
                // integer result 0.
                bgVolume = (float) bgSize / 100;
                voiceVolume = (float) voiceSize / 100;
                AppLog.info("vivi", "onClick: " + bgVolume + voiceVolume);
                AppLog.info("vivi", bgSize + "onClick: " + voiceSize);
                // Argument order is voice first, then background, the reverse of the dialog's
                // order. Without a camera preview the volumes are only kept for the next song.
                if (cameraPreview != null) {
                    cameraPreview.nativeSetMixerParamaters(voiceVolume, bgVolume);
                }
                PrefUtil.putFloat("live_music_bg_size", bgVolume);
                PrefUtil.putFloat("live_music_voice_size", voiceVolume);
                dialog.dismiss();
            }
        });
    }

    public void stopMusic() {
        if (musicPlaying) {
            backgroundMusicTime = cameraPreview.nativeGetBackgroundMusicTime();
            if (activeLrcIndex == 1) {
                lrcTv1.stop();
            } else {
                lrcTv2.stop();
            }
            cameraPreview.nativeStopBackgroundMusic();
        }
    }

    /**
     * stopMusic runs while musicPlaying is still true, and the flag is cleared only afterwards. In
     * the reverse order, stopMusic would skip the native stop and the position read.
     */
    public void reset() {
        cancelTimers();
        setVisibility(GONE);
        stopMusic();
        lrcTv1.clear();
        lrcTv2.clear();
        backgroundMusicTime = 0;
        musicPlaying = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_tv_music_effet:
                LiveMusicVolumeDialog dialog = new LiveMusicVolumeDialog(activity);
                // The stored fractions are scaled back to whole percentages, truncating any
                // remainder; for example, 0.5 becomes 50.
                dialog.setVolumes((int) (bgVolume * 100), (int) (voiceVolume * 100), (int) (voiceVolume * 100));
                dialog.show();
                setListener(dialog);
                break;
            case R.id.live_tv_music_stop:
                reset();
                break;
            default:
                break;
        }
    }
}
