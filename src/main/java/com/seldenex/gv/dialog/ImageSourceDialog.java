/*
 * Bottom sheet offering the camera or the gallery as an image source. The caller's listener
 * receives clicks from both option buttons and tells them apart by view id. The cancel entry is
 * handled here and only dismisses; the window spans the full width with wrap-content height and
 * closes on outside touches.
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

public class ImageSourceDialog extends Dialog {
    private Context context;

    public ImageSourceDialog(Context context, View.OnClickListener listener) {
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
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_choose_img_src, null);
        // The same listener is attached to both buttons without wrapping, so whether the sheet
        // closes after a choice is up to the caller.
        view.findViewById(R.id.btn_more_menu_camera).setOnClickListener(listener);
        view.findViewById(R.id.btn_more_menu_chose_from_gallery).setOnClickListener(listener);
        view.findViewById(R.id.tv_more_menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageSourceDialog.this.dismiss();
            }
        });
        return view;
    }

}
