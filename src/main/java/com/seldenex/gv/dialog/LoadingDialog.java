/*
 * Shows a progress dialog that moves between a loading spinner, a success icon and a failure icon,
 * then closes itself. onCreate inflates the layout and finds the views. updateState stores the
 * text and sends the state number to the handler, which sets the text and switches the views.
 * States 1 and 2 post state 3 after a delay, and state 3 dismisses the dialog.
 */
package com.seldenex.gv.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldenex.gv.R;

/**
 * 自定义加载框
 */

public class LoadingDialog extends ProgressDialog {
    private Context context;
    private String message;
    private TextView messageView;
    private ProgressBar progressBar;
    private ImageView warnIcon;
    private Window window;

    /**
     * // state 0 加载状态, 1 成功状态， 2失败状态 , 3 消失
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            messageView.setText(message);
            switch (msg.what) {
                // 加载状态
                case 0:
                    if (window != null)
                        window.setWindowAnimations(0);
                    progressBar.setVisibility(View.VISIBLE);
                    warnIcon.setVisibility(View.GONE);
                    break;
                //成功状态，
                case 1:
                    if (window != null) {
                        window.setWindowAnimations(R.style.progress_dialog_animstyle);
                    }
                    progressBar.setVisibility(View.GONE);
                    warnIcon.setVisibility(View.VISIBLE);
                    warnIcon.setBackgroundResource(R.drawable.ic_succ);
                    // Example: updateState(1, "Saved") shows the success icon and that text, and
                    // 1000 ms later message 3 dismisses the dialog.
                    handler.sendEmptyMessageDelayed(3, 1000);
                    break;
                case 2:
                    if (window != null) {
                        window.setWindowAnimations(R.style.progress_dialog_animstyle);
                    }
                    progressBar.setVisibility(View.GONE);
                    warnIcon.setVisibility(View.VISIBLE);
                    warnIcon.setBackgroundResource(android.R.drawable.ic_dialog_alert);
                    // A failure stays up for 3000 ms instead of 1000 ms before closing.
                    handler.sendEmptyMessageDelayed(3, 3000);
                    break;
                case 3:
                    dismiss();
                    break;
            }
        }
    };

    public LoadingDialog(@NonNull Context context, @NonNull String message) {
        super(context, R.style.progressDialogStyle);
        this.context = context;
        this.message = message;
    }

    /**
     * @param msg 提示信息
     */
    public void updateState(int state, String msg) {
        this.message = msg;
        handler.sendEmptyMessage(state);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        messageView = (TextView) findViewById(R.id.tv);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        warnIcon = (ImageView) findViewById(R.id.iv_warn);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        // window stays null until this line, which is why the handler checks it before changing
        // animations.
        window = this.getWindow();

    }

}
