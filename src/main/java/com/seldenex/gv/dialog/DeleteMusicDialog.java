/*
 * Bottom confirmation sheet that deletes one music file at a given path. Confirming removes the
 * file and its matching krc file if they exist, then calls FileHelper.deleteByPlayUrl with the
 * same path. It then dismisses and posts a DeleteMusicEvent on the default EventBus so other
 * components can react; cancel only dismisses.
 */
package com.seldenex.gv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.seldenex.gv.R;
import com.seldenex.gv.bean.event.DeleteMusicEvent;
import com.seldenex.gv.database.FileHelper;
import com.seldenex.gv.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class DeleteMusicDialog extends Dialog {
    private Context context;

    public DeleteMusicDialog(Context context, String path) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        setContentView(createView(path), new FrameLayout.LayoutParams(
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

    private View createView(final String path) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_music, null);
        view.findViewById(R.id.delete_music_confrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null path shows a toast and leaves the dialog open, and nothing is
                // deleted.
                if(TextUtils.isEmpty(path)){
                    ToastUtils.showCustomToast("文件不存在");
                    return;
                }

                // The companion path drops the last three characters and appends krc, so
                // "/music/song.mp3" becomes "/music/song.krc". This assumes a three-letter
                // extension and a path at least three characters long.
                File file = new File(path);
                // 同名的 krc 歌词文件
                File krcFile = new File(path.substring(0, path.length() - 3) + "krc");
                if (file.exists()) {
                    // The boolean from delete() is not checked; the steps below run whatever it
                    // returns.
                    file.delete();
                }
                if (krcFile.exists()) {
                    krcFile.delete();
                }
                // Runs whether or not either file existed on disk.
                FileHelper.deleteByPlayUrl(path);
                DeleteMusicDialog.this.dismiss();
                EventBus.getDefault().post(new DeleteMusicEvent(path));
                ToastUtils.showCustomToast("删除成功");
            }
        });
        view.findViewById(R.id.delete_music_cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DeleteMusicDialog.this.dismiss();
            }
        });
        return view;
    }

}
