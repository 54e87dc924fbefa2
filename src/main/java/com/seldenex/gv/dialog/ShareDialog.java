/*
 * Bottom share sheet whose five entries, including cancel, all report to one listener supplied by
 * the caller. The dialog adds no click handling of its own, so the listener tells the targets
 * apart by view id and must dismiss the sheet itself.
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

import com.seldenex.gv.R;

public class ShareDialog extends Dialog {
    private Context context;

    public ShareDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        setContentView(createView(listener), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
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

    private View createView(View.OnClickListener listener) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_record_share, null);
        view.findViewById(R.id.record_share_friends).setOnClickListener(listener);
        view.findViewById(R.id.record_share_wb).setOnClickListener(listener);
        view.findViewById(R.id.record_share_wechat).setOnClickListener(listener);
        view.findViewById(R.id.record_share_qq).setOnClickListener(listener);
        // Cancel goes to the same listener as the share targets. Nothing here closes the sheet on
        // cancel, though touches outside it still do.
        view.findViewById(R.id.record_share_tv_cancel).setOnClickListener(listener);
        return view;
    }
}
