/*
 * Shows karaoke lyrics on two alternating lines over background music that plays through a native
 * camera-preview interface, with a remaining-time label, a volume button and a stop button. start
 * resets the state, applies the saved volumes and calls startLyrics, which starts playback and
 * schedules a timer that posts message 0 to progressHandler every 50 ms. On each tick the handler
 * reads the native status. At the ready status it loads a .krc file that sits next to the music
 * file, through setKrcPath, decryptKrc and parseLine. While lyrics are marked loaded and the
 * status is 0, it updates the remaining time and the word progress. On the finished or error
 * status it calls reset. The two text views take turns: advanceLyricsLine1 and advanceLyricsLine2
 * pull the next lines from a shared iterator as the line index found by updateLyricProgress grows.
 */
package com.seldenex.gv.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.R;
import com.seldenex.gv.dialog.LiveMusicVolumeDialog;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.util.PrefUtil;
import com.seldenex.gv.util.TimeUtils;
import com.seldenex.gv.util.ToastUtils;
import com.seldenex.gv.util.ZlibUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nativeInterface.CameraPreviewInterface;

public class KRCShowView extends LinearLayout implements View.OnClickListener {

    public KRCShowView(Context context) {
        super(context);
        initView(context);
    }

    public KRCShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @BindView(R.id.lrcTv1)
    KRCTextView lrcTv1;
    @BindView(R.id.lrcTv2)
    KRCTextView lrcTv2;

    @BindView(R.id.live_tv_music_effet)
    TextView liveTvMusicEffet;
    @BindView(R.id.live_tv_music_stop)
    TextView liveTvMusicStop;
    @BindView(R.id.live_tv_music_time)
    TextView liveTvMusicTime;

    /**
     * Text now set on each lyric view; start nulls both, and an empty value makes an advance
     * method fill that view first.
     */
    private String lrcLine2Text;
    private String lrcLine1Text;
    /**
     * 1 or 2: the view whose line gets the word progress, switched by the advance methods.
     */
    private int currentLrcView;
    private String musicPath;
    /**
     * Playback time saved by setMusicTime and used as the start offset by resumeMusic; start and
     * reset zero it.
     */
    private int musicPosition;
    private LiveMusicVolumeDialog volumeDialog;

    //音量
    private float bgVolume;//背景音
    private float voiceVolume;//人声
    private float toneVolume;//混响效果
    /**
     * Set while updateLyricProgress runs, so a nested call returns at once.
     */
    private boolean isUpdatingLyrics;

    private void initView(Context context) {
        // Inflating with this as the root adds the layout's children to this LinearLayout; the
        // fields stay null until bind runs, so the listeners must be set after it.
        rootView = LayoutInflater.from(context).inflate(R.layout.lrc_show, this);
        ButterKnife.bind(this, rootView);
        liveTvMusicEffet.setOnClickListener(this);
        liveTvMusicStop.setOnClickListener(this);
    }

    //播放背景音乐 歌词开始翻页
    private void startLyrics(String path) {
        lrcTv1.setVisibility(VISIBLE);
        cameraPreview.nativeStartBackgroundMusic(path, 0, "");
        // A cancelled Timer cannot schedule again, so the old one is cancelled and a fresh one
        // created; only one polling task then runs.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        progressTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so it only posts a message and leaves
                // view work to progressHandler.
                progressHandler.sendEmptyMessage(0);
            }
        };
        timer.schedule(progressTask, 0, 50);
    }

    //行格式: [开始,时长]<开始,时长,音调>字<开始,时长,音调>字...
    private LyricLine parseLine(String lrcline) {
        try {
            LyricLine lyricLine = new LyricLine();
            if (!lrcline.matches("\\[.+\\].+"))
                return null;
            String content = lrcline.substring(1);
            String[] sArray = content.split("\\]", 2);
            String[] timeSp = sArray[0].split(",");
            lyricLine.lineTime.startTime = Long.parseLong(timeSp[0]);
            lyricLine.lineTime.duration = Long.parseLong(timeSp[1]);
            sArray = sArray[1].split("[<>]");
            for (int i = 1; i < sArray.length; i += 2) {
                timeSp = sArray[i].split(",");
                // A tag with fewer than three fields is skipped along with its word; a tag with no
                // text after it throws an index error, and the whole line becomes null.
                if (timeSp.length < 3)
                    continue;
                long startTime = Long.parseLong(timeSp[0]);
                long duration = Long.parseLong(timeSp[1]);
                long tone = Long.parseLong(timeSp[2]);
                TimeSpan t = new TimeSpan(startTime, duration, tone);
                lyricLine.wordTime.add(t);

                lyricLine.lineStr += sArray[i + 1];
            }
            return lyricLine;
        } catch (Exception e) {
            return null;
        }
    }

    Handler progressHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Runs once. The early break for a missing lyric file also skips the finished and error checks
                    // for that tick.
                    while (true) {
                        int state = cameraPreview.nativeGetBackgroundMusicStatus();
                        if (lrcLoaded && state == 0) {
                            // Remaining time is the length minus the current position, clamped at
                            // 0, so a position past the length shows zero.
                            int minus = cameraPreview.nativeGetBackgroundMusicLength() - cameraPreview.nativeGetBackgroundMusicTime();
                            minus = minus > 0 ? minus : 0;
                            liveTvMusicTime.setText(TimeUtils.formatTime(minus));
                            if (lineIterator != null)
                                updateLyricProgress(cameraPreview.nativeGetBackgroundMusicTime());
                        }
                        if (state == statusReady) {//首次就绪时加载歌词
                            liveTvMusicTime.setVisibility(View.VISIBLE);
                            // lrcLoaded is set before the file check, so a missing or bad lyric
                            // file is reported once per start; it also enables stopMusic,
                            // setMusicTime and resumeMusic.
                            if (!lrcLoaded) {
                                lrcLoaded = true;
                                // Swaps the last three characters of the path, so "song.mp3"
                                // becomes "song.krc".
                                String krcFile = musicPath.substring(0, musicPath.length() - 3) + "krc";
                                File file = new File(krcFile);
                                if (!file.exists() || file.length() == 0) {
                                    ToastUtils.showActivityToast(activity, "歌词不存在");
                                    break;
                                }
                                try {
                                    setKrcPath(krcFile);
                                    // If setKrcPath left lineIterator null because the file had
                                    // too few lines, this call throws and the error toast is
                                    // shown.
                                    advanceLyricsLine1();
                                } catch (Exception e) {
                                    ToastUtils.showActivityToast(activity, "歌词错误");
                                }
                            }
                        }
                        // Finished and error both end in reset, which stops the timer and hides
                        // the view; only the toast differs.
                        if (state == statusFinished) {//播放完成
                            reset();
                            ToastUtils.showActivityToast(activity, "播放完毕");
                        }
                        if (state == statusError) {
                            reset();
                            ToastUtils.showActivityToast(activity, "当前歌曲无法播放");
                        }
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private TimerTask progressTask;
    private Timer timer;
    private Iterator<LyricLine> lineIterator;
    /**
     * Compared with the value from nativeGetBackgroundMusicStatus.
     */
    private final int statusReady = 5;
    private final int statusFinished = 6;
    private final int statusError = 7;
    private boolean lrcLoaded;
    /**
     * Parsed lines in file order; setKrcPath clears the list and fills it again.
     */
    private List<LyricLine> lyricLines = new ArrayList<>();
    /**
     * currentLineIndex is the line the scan is on; lastLineIndex is the highest index that has
     * already switched the views.
     */
    private int currentLineIndex = 0;
    private int lastLineIndex = 0;
    private float wordProgress;
    private boolean lyricsEnded;
    private Activity activity;
    private CameraPreviewInterface cameraPreview;
    private View rootView;

    /**
     * For a line, the start and duration of the whole line; for a word, a start measured from the
     * line's start, plus a tone.
     */
    class TimeSpan {
        long startTime;
        long duration;
        long tone;

        public TimeSpan() {
        }

        public TimeSpan(long startTime, long duration, long tone) {
            this.startTime = startTime;
            this.duration = duration;
            this.tone = tone;
        }
    }


    class LyricLine implements Serializable {
        TimeSpan lineTime;
        List<TimeSpan> wordTime;
        /**
         * All of the line's words joined in order, without separators.
         */
        String lineStr;

        public LyricLine() {
            lineTime = new TimeSpan();
            wordTime = new ArrayList<>();
            lineStr = "";
        }
    }

    private void stopTimer() {
        if (progressTask != null)
            progressTask.cancel();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Makes view 1 current. It fills view 1 only while it is empty, as on the first call after
     * loading, then puts the following line into view 2 so the next line shows early. Example with
     * lines A, B, C: the first call shows A and B, the next advanceLyricsLine2 puts C into view 1,
     * and the call after that sets lyricsEnded. Once ended, calls only switch currentLrcView.
     */
    private void advanceLyricsLine1() {
        currentLrcView = 1;

        if (!lyricsEnded) {
            if (TextUtils.isEmpty(lrcLine1Text) && lineIterator.hasNext()) {
                lrcLine1Text = lineIterator.next().lineStr;
                lrcTv1.setLrc(lrcLine1Text);
            }
            if (!lineIterator.hasNext()) {
                AppLog.info("vivi", "end");
                lyricsEnded = true;
            }
            if (lineIterator.hasNext()) {
                lrcLine2Text = lineIterator.next().lineStr;
                lrcTv2.setLrc(lrcLine2Text);
            }
        }
    }

    /**
     * Mirrors advanceLyricsLine1 with the views swapped: makes view 2 current and loads the
     * following line into view 1.
     */
    private void advanceLyricsLine2() {
        currentLrcView = 2;
        if (!lyricsEnded) {
            if (TextUtils.isEmpty(lrcLine2Text) && lineIterator.hasNext()) {
                lrcLine2Text = lineIterator.next().lineStr;
                lrcTv2.setLrc(lrcLine2Text);
            }
            if (!lineIterator.hasNext()) {
                AppLog.info("vivi", "end");
                lyricsEnded = true;
            }
            if (lineIterator.hasNext()) {
                lrcLine1Text = lineIterator.next().lineStr;
                lrcTv1.setLrc(lrcLine1Text);
            }
        }
    }

    /**
     * Applied byte by byte and repeating every 16 bytes in decryptKrc.
     */
    private static final int xorKey[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private void showVolumeDialog() {
        // The dialog is created and its listeners are attached once; each time it opens, the seek
        // bars are refilled from the current volume fields.
        if (volumeDialog == null) {
            volumeDialog = new LiveMusicVolumeDialog(activity);
            setListener(volumeDialog);
        }
        if (!volumeDialog.isShowing()) {
            volumeDialog.setVolumes((int) (bgVolume * 100), (int) (voiceVolume * 100), (int) (toneVolume * 100));
            volumeDialog.show();
        }
    }

    private void setListener(final LiveMusicVolumeDialog dialog) {
        dialog.setConfirmListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Values apply only when a drag ends. Each one is saved under the key that start reads and
        // pushed to the native side. Voice and music share one mixer call, so both current values
        // are sent again.
        dialog.setSeekBarListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                switch (seekBar.getId()) {
                    case R.id.volume_people_size:
                        voiceVolume = seekBar.getProgress() / 100.0f;
                        PrefUtil.putFloat("live_music_voice_size", voiceVolume);
                        cameraPreview.nativeSetMixerParamaters(voiceVolume, bgVolume);
                        break;
                    case R.id.volume_music_size:
                        bgVolume = seekBar.getProgress() / 100.0f;
                        PrefUtil.putFloat("live_music_bg_size", bgVolume);
                        cameraPreview.nativeSetMixerParamaters(voiceVolume, bgVolume);
                        break;
                    case R.id.volume_tone_size:
                        toneVolume = seekBar.getProgress() / 100.0f;
                        PrefUtil.putFloat("live_music_tone_size", toneVolume);
                        cameraPreview.nativeSetReverb(toneVolume);
                        break;

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
    }

    //异或解密后解压krc内容
    public String decryptKrc(String krcFileName) throws IOException {
        File file = new File(krcFileName);
        byte[] data = new byte[(int) file.length()];
        FileInputStream fileIn = new FileInputStream(file);
        byte[] krcbuff = new byte[4];
        fileIn.read(krcbuff);//前4字节丢弃
        fileIn.read(data);
        fileIn.close();
        int len = data.length;

        for (int i = 0; i < len; i++) {
            data[i] ^= xorKey[i % 16];
        }
        return new String(ZlibUtil.inflate(data), "utf-8");
    }


    //停止背景音乐
    public void stopMusic() {
        // Acts only after the ready status has been seen since the last start.
        if (lrcLoaded)
            cameraPreview.nativeStopBackgroundMusic();
    }


    //按播放时间刷新歌词进度
    public void updateLyricProgress(long musicSpan) {
        if (!isUpdatingLyrics) {
            isUpdatingLyrics = true;
            for (int i = 0; i < lyricLines.size(); i++) {
                currentLineIndex = i;
                //位置超过进行翻页
                if (currentLineIndex > lastLineIndex) {
                    lastLineIndex = currentLineIndex;
                    if (currentLrcView == 1)
                        advanceLyricsLine2();
                    else
                        advanceLyricsLine1();

                }
                wordProgress = 0;
                LyricLine lyric = lyricLines.get(i);
                if (lyric.lineTime.startTime <= musicSpan && musicSpan < lyric.lineTime.startTime + lyric.lineTime.duration) {
                    int line_word_count = lyric.wordTime.size();
                    long word_timestamp = musicSpan - lyric.lineTime.startTime;
                    for (int j = 0; j < lyric.wordTime.size(); j++) {
                        TimeSpan word = lyric.wordTime.get(j);
                        if (word.startTime <= word_timestamp && word_timestamp < word.startTime + word.duration) {
                            wordProgress = j;
                            wordProgress += (word_timestamp - word.startTime) * 1.0f / word.duration;
                            wordProgress /= line_word_count;
                            wordProgress *= 1.01f;
                            if (currentLrcView == 1)
                                lrcTv1.setProgress(wordProgress);
                            else
                                lrcTv2.setProgress(wordProgress);
                            break;
                        }
                    }
                    break;
                } else if (lyric.lineTime.startTime >= musicSpan) {
                    break;
                }
            }
            isUpdatingLyrics = false;
        }
    }

    /**
     * Saves the native position for resumeMusic; it does nothing before the lyrics are marked
     * loaded.
     */
    public void setMusicTime() {
        if (lrcLoaded) {
            musicPosition = cameraPreview.nativeGetBackgroundMusicTime();
            AppLog.info("vivi", "pasume" + musicPosition);
        }

    }


    /**
     * The activity, interface and path must be stored before startLyrics, because the handler uses
     * them on its first tick. A saved volume wins over the current native value, and the result is
     * sent to the native mixer before playback.
     */
    public void start(String url, Activity activity, CameraPreviewInterface cameraPreview) {
        this.activity = activity;
        this.cameraPreview = cameraPreview;
        this.musicPath = url;
        AppLog.info("vivi", "start");
        lrcLoaded = false;
        lineIterator = null;
        lrcLine2Text = null;
        lrcLine1Text = null;
        lyricsEnded = false;
        lrcTv1.resetProgress();
        lrcTv2.resetProgress();
        currentLineIndex = 0;
        musicPosition = 0;
        lastLineIndex = 0;
        bgVolume = PrefUtil.getFloat("live_music_bg_size", cameraPreview.nativeGetMixerBGMParamater());
        voiceVolume = PrefUtil.getFloat("live_music_voice_size", cameraPreview.nativeGetMixerVoiceParamater());
        toneVolume = PrefUtil.getFloat("live_music_tone_size", cameraPreview.nativeGetReverb());
        cameraPreview.nativeSetMixerParamaters(voiceVolume, bgVolume);
        cameraPreview.nativeSetReverb(toneVolume);//设置混响
        startLyrics(url);
    }

    public void resumeMusic() {
        if (lrcLoaded)
            cameraPreview.nativeStartBackgroundMusic(musicPath, musicPosition, "");
    }

    public void reset() {
        // The timer stops first, so no tick runs after this. stopMusic must come before lrcLoaded
        // is cleared, since it checks that flag. The lyric texts and the iterator are left for
        // start to reset.
        stopTimer();
        setVisibility(GONE);
        stopMusic();
        lrcTv1.resetProgress();
        lrcTv2.resetProgress();
        currentLineIndex = 0;
        lastLineIndex = 0;
        musicPosition = 0;
        lrcLoaded = false;
        if (volumeDialog != null && volumeDialog.isShowing())
            volumeDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_tv_music_effet:
                showVolumeDialog();
                break;
            case R.id.live_tv_music_stop:
                reset();
                break;
        }
    }

    /**
     * Clears the list, decodes the file and splits it on CRLF. Only a text with more than 10 lines
     * is parsed and gets a new lineIterator; lines that do not parse are dropped.
     */
    public void setKrcPath(String krcFile) throws IOException {
        lyricLines.clear();
        String krcData = decryptKrc(krcFile);
        String[] lrc_lines = krcData.split("\r\n");
        if (lrc_lines.length > 10) {
            for (int i = 0; i < lrc_lines.length; i++) {
                LyricLine lyric = parseLine(lrc_lines[i]);
                if (lyric != null) {
                    lyricLines.add(lyric);
                }
            }
            lineIterator = lyricLines.iterator();
        }
    }
}
