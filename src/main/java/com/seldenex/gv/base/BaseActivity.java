/*
 * Base screen class that runs subclass setup hooks in a fixed order, keeps the most recently
 * created activity in a static field, and offers shared helpers. onCreate stores the window and an
 * ActivityHelper, then calls initView, initListener and initData. Fragment switching keeps one
 * current fragment and hides or shows the others instead of replacing them. The status bar helpers
 * either insert a colored placeholder at the top of the content frame and push the layout down, or
 * remove it again; both read statusBarHeight, which is copied from the application at
 * construction.
 */
package com.seldenex.gv.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.seldenex.gv.R;
import com.seldenex.gv.dialog.LoadingDialog;
import com.seldenex.gv.util.ActivityHelper;
import com.seldenex.gv.util.StatusBarUtils;
import com.seldenex.gv.util.ToastUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Copied from VocApp when the activity object is constructed; Application.onCreate runs before
     * any activity exists, so the height is already loaded by then, or is 0 if loading failed.
     */
    protected int statusBarHeight = VocApp.getInstance().statusBarHeight;
    protected ActivityHelper helper;
    protected Snackbar snackbar;
    protected LoadingDialog loadingDialog;
    private SpannableString titleText = null;
    /**
     * Static and overwritten in every onCreate, so it points at the most recently created
     * activity; JsonCallback uses it to post results onto the UI thread.
     */
    protected static AppCompatActivity instance;
    /**
     * The fragment currently shown by switchFragment; it is compared by identity to choose between
     * a plain show and a hide-add-show transaction.
     */
    protected BaseFragment currentFragment;
    protected Window window;

    /**
     * The hooks run in this order, so listeners can bind to views made by initView and initData
     * can rely on both.
     */
    private void initAll() {
        initView();

        initListener();

        initData();
    }

    public static AppCompatActivity getCurrentActivity() {
        return instance;
    }

    public ActivityHelper getStatusBarHelper() {
        return helper;
    }

    /**
     * Hook for work that must run once the screen is built.
     */
    protected void afterCreate() {
    }


    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();


    /**
     * 显示旋转的loading
     */
    protected void showLoadingDialog(int type, String content) {
        // The dialog is created once and reused; later calls only update its type and text before
        // showing it again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, content);
            loadingDialog.updateState(type, content);
        }else {
            loadingDialog.updateState(type, content);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏旋转的loading
     */
    protected void hideLoadingDialog() {
        // Also called from onStop, so a dialog left open does not outlive the visible screen.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 切换fragment
     *
     * @param container      容器id
     * @param hasExist       Fragment是否已添加
     * @param currentFrament 新的Fragment
     */
    protected void switchFragment(int container, boolean hasExist, BaseFragment currentFrament) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Re-selecting the current fragment only shows it again, without hiding or adding
        // anything.
        if (this.currentFragment != null && this.currentFragment == currentFrament) {
            transaction.show(this.currentFragment).commitAllowingStateLoss();
        } else {
            if (this.currentFragment != null) {
                transaction.hide(this.currentFragment);
            }
            // hasExist must be true for a fragment added earlier; otherwise the fragment is added
            // under its fragmentName tag.
            if (!hasExist) {
                transaction.add(container, currentFrament, currentFrament.fragmentName);
            }
            // Example: switching from A to a new B with hasExist false hides A, adds B tagged with
            // its simple class name, records B as current and shows it, all in one commit.
            this.currentFragment = currentFrament;
            // commitAllowingStateLoss lets the switch run even after the activity state has been
            // saved, at the cost that the change may be lost on restore.
            transaction.show(currentFrament).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instance, window and helper are all set before initAll so the subclass hooks can already
        // use them.
        instance = this;
        window = getWindow();
        helper = new ActivityHelper(this);
        initAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears a static toast reference and any EventBus subscription a subclass made, so
        // neither keeps this destroyed activity reachable.
        ToastUtils.customToast = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        snackbar = null;
        // The input method cleanup only runs on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            clearInputMethodLeak(this);
        }
    }

    /**
     * 清除InputMethodManager中对当前Activity的View的引用
     * 在onDestroy 中调用
     */
    protected void clearInputMethodLeak(Activity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Private fields of InputMethodManager that can hold a View; they are looked up by name
        // through reflection.
        String[] arr = new String[]{"mLastSrvView", "mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                // A name missing on this platform version throws here; the exception is caught
                // below and the loop moves on to the next name.
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // Only views whose context is this activity are nulled; the first field
                    // holding a view from another context stops the whole loop.
                    if (v_get.getContext() == act) {
                        f.set(imm, null);
                    } else {
                        // 引用的View不属于当前Activity时停止清理
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * 修改状态栏图标和文字颜色为暗色
     *
     * @param dark 是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public boolean setMiuiDarkStatusBar(boolean dark) {
        // Returns false when there is no window or when any reflective step fails, for example on
        // devices that lack the vendor window class.
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//设置深色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除深色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideLoadingDialog();
    }

    protected void setBlackStatusBar() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black), 1);
    }


    /**
     * 为状态栏添加占位View并设置颜色
     */
    protected void initStatusBar() {
        // Translucent status bars need API 19 or later, so nothing happens on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below API 23 the dark-icon flag is cleared only when Build.BRAND matches; from API
            // 23 the system UI visibility is reset to the plain visible state.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if ("Xiaomi".equalsIgnoreCase(Build.BRAND)) {
                    setMiuiDarkStatusBar(false);
                }
            } else {
                window.getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            ViewGroup contentView = (ViewGroup) this.findViewById(android.R.id.content);
            // With a translucent status bar the content is drawn underneath it, so the top child
            // is moved down and a placeholder fills the gap.
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusView = contentView.getChildAt(0);
            if (statusView != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) statusView.getLayoutParams();
                if (layoutParams != null) {
                    // The height check skips a placeholder added by an earlier call, and the
                    // margin check keeps the shift from being applied twice. Example: with a 60 px
                    // bar and topMargin 0, the content gets topMargin 60.
                    if (layoutParams.topMargin < statusBarHeight && layoutParams.height != statusBarHeight) {
                        ViewCompat.setFitsSystemWindows(statusView, false);
                        layoutParams.topMargin += statusBarHeight;
                        statusView.setLayoutParams(layoutParams);
                    }
                }
            }

            // Child 0 is read again: a view exactly statusBarHeight tall is taken as an earlier
            // placeholder and only recolored, so repeated calls add at most one placeholder.
            View statusBarView = contentView.getChildAt(0);
            if (statusBarView != null && statusBarView.getLayoutParams() != null &&
                    statusBarView.getLayoutParams().height == statusBarHeight) {
                //如果已经为状态栏添加了view,则改变颜色即可
                statusBarView.setBackgroundColor(getResources().getColor(R.color.app_color));
            } else {
                statusBarView = new View(this);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                statusBarView.setBackgroundColor(getResources().getColor(R.color.app_color));
                // Inserted at index 0 with full width and the bar's height, filling the gap left
                // by the shifted content.
                contentView.addView(statusBarView, 0, lp);
            }
        }
    }


    /**
     * 移除状态栏占位View并恢复内容的上边距
     */
    protected void setImmersiveStatusBar() {
        // Undoes initStatusBar: the placeholder is removed and the content's top margin is reduced
        // again so it draws under the translucent bar.
        ViewGroup contentView = (ViewGroup) this.findViewById(android.R.id.content);
        View statusBarView = contentView.getChildAt(0);
        if (statusBarView != null) {
            ViewCompat.setFitsSystemWindows(statusBarView, false);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // A first child exactly statusBarHeight tall is treated as the placeholder; once it is
        // removed, child 0 is the real content.
        if (statusBarView != null && statusBarView.getLayoutParams() != null &&
                statusBarView.getLayoutParams().height == statusBarHeight) {
            contentView.removeView(statusBarView);
            statusBarView = contentView.getChildAt(0);
        }
        if (statusBarView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout
                    .LayoutParams) statusBarView.getLayoutParams();
            // The margin is only reduced when it is at least the bar height, so it never goes
            // negative. Example: topMargin 60 with a 60 px bar becomes 0, while topMargin 20 is
            // left alone.
            if (layoutParams != null && layoutParams.topMargin >= statusBarHeight) {
                layoutParams.topMargin -= statusBarHeight;
                statusBarView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBarColor(int colorId){
        // Takes a color resource id, not a color value, and resolves it before passing it to
        // StatusBarUtils.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(colorId), 1);
    }

    /**
     * 隐藏Snackbar.
     */
    protected void hideSnackbar() {
        // snackbar is set to null in onDestroy, so calls after destruction do nothing.
        if (snackbar != null) {
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }
    }
}
