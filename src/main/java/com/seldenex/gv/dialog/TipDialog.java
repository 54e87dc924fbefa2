/*
 * Shows a tip dialog that closes when the user touches outside it or when its handler gets message
 * 3. The text comes from the stored message, read in onCreate and again whenever the handler runs.
 */
package com.seldenex.gv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.seldenex.gv.R;

public class TipDialog extends Dialog {
    private Context context;
    private String message;
    private Window window;
    private TextView messageView;

    public TipDialog(@NonNull Context context, @NonNull String message) {
        super(context, R.style.tipDialogStyle);
        this.context = context;
        this.message = message;
        this.setCanceledOnTouchOutside(true);
    }

    /**
     *
     * @param msg 提示信息
     */
    public void setMessage(String msg) {
        // Only stores the text; the visible text changes the next time onCreate or the handler
        // runs.
        this.message = msg;
    }

    /**
     * 收到消息 3 时关闭
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The text is refreshed before the message is examined, so a message other than 3 just
            // updates the text.
            messageView.setText(message);
            switch (msg.what) {
                case 3:
                    dismiss();
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        messageView = (TextView) findViewById(R.id.tv_tip);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        window = this.getWindow();
        window.setWindowAnimations(R.style.progress_dialog_animstyle);
    }

    @Override
    public void show() {
        super.show();
    }
}
