/*
 * Bottom sheet with music, people and tone seek bars plus a confirm button. The caller seeds the
 * positions with setVolumes, attaches one shared SeekBar listener and a confirm click listener,
 * and reads the results back with getVolumes. The dialog itself reacts to none of these events.
 */
package com.seldenex.gv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.R;

public class LiveMusicVolumeDialog extends Dialog {
    private Context context;

    @BindView(R.id.volume_music_size)
    SeekBar volumeMusicSize;
    @BindView(R.id.volume_people_size)
    SeekBar volumePeopleSize;
    @BindView(R.id.volume_tone_size)
    SeekBar volumeToneSize;
    @BindView(R.id.volume_confirm)
    TextView volumeConfirm;

    private final View contentView;

    public LiveMusicVolumeDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.dialog_live_music_volume, null);
        // Binding must happen before the setMax calls, since the SeekBar fields are null until
        // ButterKnife fills them from contentView.
        ButterKnife.bind(this, contentView);
        volumePeopleSize.setMax(100);
        // Only the music and people bars get a 0–100 range here; the tone bar keeps whatever
        // maximum the layout gives it.
        volumeMusicSize.setMax(100);

        setContentView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    public void setVolumes(int music, int people, int tone) {
        // SeekBar clamps progress to its range, so 150 on a 0–100 bar shows as 100.
        volumeMusicSize.setProgress(music);
        volumePeopleSize.setProgress(people);
        volumeToneSize.setProgress(tone);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        volumeConfirm.setOnClickListener(listener);
    }

    public void setSeekBarListener(SeekBar.OnSeekBarChangeListener listener) {
        // All three bars share one listener, which can tell them apart by the SeekBar passed to
        // its callbacks.
        volumeMusicSize.setOnSeekBarChangeListener(listener);
        volumePeopleSize.setOnSeekBarChangeListener(listener);
        volumeToneSize.setOnSeekBarChangeListener(listener);
    }

    public int[] getVolumes() {
        // Returns two values, music then people; the tone position is not included.
        return new int[]{volumeMusicSize.getProgress(), volumePeopleSize.getProgress()};
    }
}
