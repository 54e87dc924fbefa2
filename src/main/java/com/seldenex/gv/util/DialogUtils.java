/*
 * Static factory for the app's dialogs. Each create method either inflates a layout into a plain
 * Dialog or configures a MaterialDialog builder. It then sizes and places the window, wires the
 * caller's listeners, and returns the dialog without showing it, so the caller decides when to
 * call show(). The live-info dialog reads stream addresses from PrefUtil and copies them with
 * copyToClipboard. The non-forced update dialog writes the offered version back to PrefUtil, where
 * UpdateChecker reads it to decide whether to prompt again.
 */
package com.seldenex.gv.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.seldenex.gv.R;
import android.content.ClipboardManager;

public class DialogUtils {

    /**
     * Shared listener that dismisses whichever dialog invoked it, so one instance can serve any
     * number of dialogs.
     */
    private static DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * 选择图片来源（拍照 / 相册）的对话框
     */
    public static Dialog createImageSourceDialog(Activity activity, View.OnClickListener onClick) {
        // A null activity yields a null dialog rather than an exception, so callers must check the
        // result before calling show().
        if (null == activity) {
            return null;
        }
        final Dialog dialog = new Dialog(activity, R.style.title_choose_dialog);
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_img_src, null, false);
        // The content spans the full width and wraps its height, which suits a bottom sheet of
        // options.
        dialog.setContentView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // The vertical offset is the full display height, which pushes the window toward the
        // bottom edge of the screen.
        params.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The edits were made on the window's own attribute object, and this call hands them to
        // the window.
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(true);
        // Camera and gallery share the caller's listener, which must tell them apart by view id
        // and dismiss the dialog itself.
        root.findViewById(R.id.btn_more_menu_camera).setOnClickListener(onClick);
        root.findViewById(R.id.btn_more_menu_chose_from_gallery).setOnClickListener(onClick);
        root.findViewById(R.id.tv_more_menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }

    /**
     * 直播信息dialog
     */
    public static Dialog createLiveInfoDialog(final Context context) {
        final Dialog dialog = new Dialog(context, R.style.title_non_trans_msg_dialog);
        View root = View.inflate(context, R.layout.dialog_live_info, null);
        TextView tvInfo = (TextView) root.findViewById(R.id.tv_info);
        // The text is built once from the three stored addresses, with a fallback string for any
        // missing key, so the copied text always matches what is displayed.
        final StringBuffer sb = new StringBuffer();
        sb.append("推流地址：\n" + PrefUtil.getString("live_channel_push", "为空"))
                .append("\n\nm3u8播放地址：\n" + PrefUtil.getString("live_channel_m3u8", "为空"))
                .append("\n\nrtmp播放地址：\n" + PrefUtil.getString("live_channel_rtmp", "为空"));
        tvInfo.setText(sb.toString() + "");
        root.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // copyToClipboard trims the text, so the copied text can differ from the shown
                // text only in leading and trailing whitespace.
                copyToClipboard(context, sb.toString());
                ToastUtils.showCustomToast("已复制到剪贴板！");
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Integer math truncates, for example a 1080 px screen gives 6480 / 7 = 925 px.
        params.width = AppUtil.getScreenWidth() * 6 / 7;
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public static Dialog createProgressDialog(Context context, String msg) {
        final Dialog dialog = new Dialog(context, R.style.progressDialogStyle);
        View root = View.inflate(context, R.layout.dialog_progress, null);
        TextView tv = (TextView) root.findViewById(R.id.tv);
        tv.setText(msg);
        dialog.setContentView(root);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // On a 1080 px wide screen this gives 617 by 308 px, both sides derived from the width so
        // the box keeps a 2:1 shape.
        params.width = AppUtil.getScreenWidth() * 4 / 7;
        params.height = AppUtil.getScreenWidth() * 2 / 7;
        dialog.getWindow().setAttributes(params);
        // Tapping outside cancels the progress dialog, so the task behind it must not rely on the
        // dialog staying up.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * The content is a string resource id, not text. The OK button gets only the caller's
     * listener, so that listener must dismiss the dialog if it should close.
     */
    public static Dialog createOneButtonDialog(Context activity, String title, int content, View.OnClickListener onClick) {
        final Dialog dialog = new Dialog(activity);
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_one_button, null, false);
        TextView tvTitle = (TextView) root.findViewById(R.id.tv_title);
        TextView tvTip = (TextView) root.findViewById(R.id.tv_tip);
        TextView btnOk = (TextView) root.findViewById(R.id.btn_ok);
        dialog.setContentView(root);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = AppUtil.getScreenWidth() * 6 / 7;
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.title_message_dialog_out);
        // A null or empty title leaves whatever title the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        tvTip.setText(content);
        btnOk.setOnClickListener(onClick);
        return dialog;
    }

    public static Dialog createTwoButtonDialog(Context activity, String title, String ok, String cancel, int content, View.OnClickListener onClickOk, View.OnClickListener onClickCancel) {
        final Dialog dialog = new Dialog(activity, R.style.title_message_dialog_out);
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_two_button, null, false);
        TextView tvTitle = (TextView) root.findViewById(R.id.tv_title);
        TextView tvTip = (TextView) root.findViewById(R.id.tv_tip);
        TextView btnOk = (TextView) root.findViewById(R.id.btn_ok);
        TextView btnCancel = (TextView) root.findViewById(R.id.btn_cancel);
        dialog.setContentView(root);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = AppUtil.getScreenWidth() * 6 / 7;
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // Empty labels keep the layout's default button texts.
        if (!TextUtils.isEmpty(ok)) {
            btnOk.setText(ok);
        }
        if (!TextUtils.isEmpty(cancel)) {
            btnCancel.setText(cancel);
        }
        tvTip.setText(content);
        // A null listener falls back to plain dismissal, so either button always closes the dialog
        // when the caller passes nothing.
        if (onClickOk != null) {
            btnOk.setOnClickListener(onClickOk);
        } else {
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        if (onClickCancel != null) {
            btnCancel.setOnClickListener(onClickCancel);
        } else {
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }

    /**
     * cancelable(false) blocks back and outside taps, so only the two buttons can close it; only
     * the positive button has a callback.
     */
    public static MaterialDialog createRechargeDialog(Activity activity, MaterialDialog.SingleButtonCallback listener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        MaterialDialog dialog = builder.title("提示")
                .content(R.string.insuffient_balance)
                .positiveText("去充值").positiveColorRes(R.color.main_color)
                .onPositive(listener)
                .negativeText("取消")
                .theme(Theme.LIGHT)
                .cancelable(false)
                .negativeColorRes(R.color.gray_text)
                .build();
        return dialog;
    }

    /**
     * Unlike the recharge dialog, this one stays cancelable, so the user can leave without
     * pressing either button.
     */
    public static MaterialDialog createConfirmDialog(Activity activity, String message, String btn, MaterialDialog.SingleButtonCallback listener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        MaterialDialog dialog = builder.title("提示")
                .content(message)
                .positiveText(btn).positiveColorRes(R.color.main_color)
                .onPositive(listener)
                .negativeText("取消")
                .theme(Theme.LIGHT)
                .negativeColorRes(R.color.gray_text)
                .build();
        return dialog;
    }

    /**
     * The forced variant cannot be cancelled and its negative button runs the cancel callback. The
     * optional variant never wires the cancel callback and instead records the version when it
     * closes.
     */
    public static MaterialDialog createUpdateDialog(Activity activity, boolean manual, String version, String tips, boolean forceUpdate, MaterialDialog.SingleButtonCallback update, MaterialDialog.SingleButtonCallback cancel) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("发现新版本")
                .content(tips)
                .positiveText("立即更新").positiveColorRes(R.color.main_color)
                .onPositive(update);
        MaterialDialog dialogDownload;
        if (forceUpdate) {
            dialogDownload = builder.negativeText("退出应用")
                    .negativeColorRes(R.color.gray_text)
                    .onNegative(cancel)
                    .build();
            // Both outside taps and back presses are blocked, so the user must choose update or
            // exit.
            dialogDownload.setCanceledOnTouchOutside(false);
            dialogDownload.setCancelable(false);
        } else {
            dialogDownload = builder.negativeText("下次再说")
                    .negativeColorRes(R.color.gray_text)
                    .build();
            // Any dismissal of the optional dialog stores this version, and UpdateChecker later
            // compares it against the server version to skip repeat prompts on automatic checks.
            dialogDownload.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    PrefUtil.putString("ignore_version_name", version);
                }
            });
        }
        return dialogDownload;
    }

    public static Dialog createShareDialog(Activity activity, View.OnClickListener onClick) {
        if (null == activity) {
            return null;
        }
        final Dialog dialog = new Dialog(activity, R.style.no_shadow_dialog);
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_share_live_new, null, false);
        dialog.setContentView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // With gravity at the bottom-right and both offsets zero, the popup sits in that corner.
        window.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        // The fixed 120 dp width is converted to pixels so the popup has the same physical size on
        // every density.
        params.width = AppUtil.dp2px(120.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(true);
        root.findViewById(R.id.btn_share_weibo).setOnClickListener(onClick);
        root.findViewById(R.id.btn_share_wx_friends).setOnClickListener(onClick);
        root.findViewById(R.id.btn_share_wx_circle).setOnClickListener(onClick);
        // Tapping the dialog's root outside the three share buttons closes it, while the buttons
        // go to the caller's listener.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public static MaterialDialog createDeleteConfirmDialog(Activity activity, MaterialDialog.SingleButtonCallback dialogClickListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        MaterialDialog dialog = builder.title("温馨提示")
                .content("您确定要删除当前录像吗？")
                .positiveText("删除").positiveColorRes(R.color.main_color)
                .onPositive(dialogClickListener)
                .negativeText("取消")
                .theme(Theme.LIGHT)
                .negativeColorRes(R.color.gray_text)
                .build();
        return dialog;
    }

    /**
     * Uses the android.content ClipboardManager text API and trims the content first.
     */
    public static void copyToClipboard(Context context, String content){
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(content.trim() ); // 复制
    }
}
