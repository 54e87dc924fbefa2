/*
 * Shows text messages as toasts in three styles: a plain system Toast kept in a static field and
 * reused, a custom layout pinned to the top of the screen, and a SuperActivityToast from the
 * supertoasts library. The three custom-layout methods follow the same steps: return when
 * BaseActivity reports no current activity, inflate R.layout.custom_toast with that activity's
 * inflater, size it full width by 45dp, set the text, and show it through one shared, lazily
 * created Toast whose view is replaced on each call.
 */
package com.seldenex.gv.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenex.gv.R;
import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.base.VocApp;
import com.github.johnpersano.supertoasts.library.Style;

/**
 * @ClassName: ToastUtils.java
 * @Description: Toast管理类
 */
public class ToastUtils {

	private static Context savedContext = null;
	private static Toast plainToast = null;

	public static Toast customToast = null;


	public static void showCustomToastById(final int stringId){
		if(BaseActivity.getCurrentActivity() == null) return;
		LayoutInflater inflater = BaseActivity.getCurrentActivity().getLayoutInflater();
		View layout = inflater.inflate(R.layout.custom_toast,
				(ViewGroup) BaseActivity.getCurrentActivity().findViewById(R.id.custom_toast_container));
		TextView text = (TextView) layout.findViewById(R.id.text);
		// The height comes from AppUtil.dp2px(45), so it scales with screen density; the width
		// fills the parent.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AppUtil.dp2px(45));
		layout.setLayoutParams(layoutParams);
		// stringId goes to the int overload of setText, so it must be a string resource ID.
		text.setText(stringId);
		// Created once on the application context, not the activity, with top full-width gravity
		// and a short duration; later calls reuse it and only set a new view.
		if(customToast == null){
			customToast = new Toast(VocApp.getInstance());
			customToast.setGravity(Gravity.TOP| Gravity.FILL_HORIZONTAL,0,0);
			customToast.setDuration(Toast.LENGTH_SHORT);
		}
		customToast.setView(layout);
		customToast.show();

	}



	/**
	 * 显示一个Toast
	 * 
	 * @param context
	 * @param msg
	 *            提示文字
	 */
	public static void showToast(Context context, String msg) {
		// The static Toast keeps holding the context from the first call; later calls reuse that
		// Toast, replacing its text and resetting the long duration instead of building a new one.
		if (plainToast == null) {
			plainToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
		} else {
			plainToast.setText(msg);
			plainToast.setDuration(Toast.LENGTH_LONG);
		}
		plainToast.show();
	}

	/**
	 * 显示一个Toast
	 * 
	 * @param msg
	 *            提示文字
	 */
	public static void showCustomToast(final String msg) {
		// Unlike showToast, a null or empty msg shows nothing here.
		if(BaseActivity.getCurrentActivity() == null || TextUtils.isEmpty(msg)) return;
		LayoutInflater inflater = BaseActivity.getCurrentActivity().getLayoutInflater();
		View layout = inflater.inflate(R.layout.custom_toast,
				(ViewGroup) BaseActivity.getCurrentActivity().findViewById(R.id.custom_toast_container));
		TextView text = (TextView) layout.findViewById(R.id.text);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AppUtil.dp2px(45));
		layout.setLayoutParams(layoutParams);
		text.setText(msg);
		if(customToast == null){
			customToast = new Toast(VocApp.getInstance());
			customToast.setGravity(Gravity.TOP| Gravity.FILL_HORIZONTAL,0,0);
			customToast.setDuration(Toast.LENGTH_SHORT);
		}
		customToast.setView(layout);
		customToast.show();
	}


    /**
     * 显示一个Toast
     *
     * @param msg
     *            提示文字
     */
    public static void showActivityToast(Activity activity, final String msg) {
        // Inflation goes through BaseActivity.getCurrentActivity(), as in showCustomToast, and the
        // method returns early when that is null.
        if(BaseActivity.getCurrentActivity() == null || TextUtils.isEmpty(msg)) return;
        LayoutInflater inflater = BaseActivity.getCurrentActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast,
                (ViewGroup) BaseActivity.getCurrentActivity().findViewById(R.id.custom_toast_container));
        TextView text = (TextView) layout.findViewById(R.id.text);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AppUtil.dp2px(45));
        layout.setLayoutParams(layoutParams);
        text.setText(msg);
        if(customToast == null){
            customToast = new Toast(VocApp.getInstance());
            customToast.setGravity(Gravity.TOP| Gravity.FILL_HORIZONTAL,0,0);
            customToast.setDuration(Toast.LENGTH_SHORT);
        }
        customToast.setView(layout);
        customToast.show();
    }
	/**
	 * Each call builds a fresh default Style and shows the toast on the given activity for 2000
	 * ms; the type, frame, animation and color values are fixed literals passed to the library.
	 */
	public static void showSuperToast(Activity context, String msg) {
		Style style = new Style();

		com.github.johnpersano.supertoasts.library.SuperActivityToast.create(context, style, 2).setText(msg).setDuration(2000).setFrame(3)
				.setColor(com.github.johnpersano.supertoasts.library.utils.PaletteUtils.getSolidColor("F44336")).setAnimations(4).show();
	}


}
