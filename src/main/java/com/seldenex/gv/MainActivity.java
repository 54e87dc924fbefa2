/*
 * Hosts two bottom tabs, hot and personal, in one content frame, plus a live button that allows
 * going live only according to the user's verification status. The starting tab follows the
 * is_phone_enter flag stored at login. After that, the radio group's checked-change callback
 * switches tabs, creating each fragment once and reusing it. fetchUserInfo loads the user's home
 * page and writes its authentication value to verify_status, which bottomClick reads to choose
 * between opening CreateLiveActivity and one of two dialogs. Event bus messages refetch that
 * status, close the screen on logout, or return to the hot tab when a live session ends, and a
 * second back press within two seconds exits the process.
 */
package com.seldenex.gv;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.base.BaseFragment;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.JPushMsgBean;
import com.seldenex.gv.bean.UserHomePageResp;
import com.seldenex.gv.bean.UserHomepageBean;
import com.seldenex.gv.bean.event.AuthStatusEvent;
import com.seldenex.gv.bean.event.LiveEndEvent;
import com.seldenex.gv.bean.event.LogOutEvent;
import com.seldenex.gv.bean.event.RefreshHotItemEvent;
import com.seldenex.gv.bean.event.SwitchToHotEvent;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.fragment.IndexFragment;
import com.seldenex.gv.fragment.PersonalFragment;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.util.AppUtil;
import com.seldenex.gv.util.CollectionUtils;
import com.seldenex.gv.util.DialogUtils;
import com.seldenex.gv.util.IntentUtil;
import com.seldenex.gv.util.NetworkUtils;
import com.seldenex.gv.util.NullCheck;
import com.seldenex.gv.util.PrefUtil;
import com.seldenex.gv.util.ToastUtils;
import com.seldenex.gv.util.UpdateChecker;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private boolean hotFragmentAdded = false;
    private boolean personalFragmentAdded = false;

    private BaseFragment hotFragment;
    private BaseFragment personalFragment;
    public static MainActivity mainInstance = null;

    private MaterialDialog authDialog;

    /**
     * Builds the confirm dialog on first use and reuses it afterward; its button opens
     * IdentityAuthenticationActivity. show is skipped while the dialog is already on screen, so
     * repeated taps never stack dialogs.
     */
    private void showAuthDialog(int resId) {
        authDialog = authDialog != null ? authDialog : DialogUtils.createConfirmDialog(this, getResources().getString(resId), "去认证",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        IntentUtil.startActivity(MainActivity.this, IdentityAuthenticationActivity.class);
                    }
                });
        if (authDialog != null && !authDialog.isShowing()) authDialog.show();
    }

    @BindView(R.id.id_content)
    FrameLayout idContent;
    @OnClick({R.id.tab_live})
    void bottomClick(View v) {
        switch (v.getId()) {
            case R.id.tab_live:
                // the fast-click check's result is not used
                if (AppUtil.isFastDoubleClick()) {
                }
                // Checks run in order, first network and then a logged-in user, and each failure
                // ends with a toast before the status is read.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    Toast.makeText(this, "网络不给力", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (VocApp.getInstance().getUser() == null) {
                    Toast.makeText(this, R.string.user_not_login, Toast.LENGTH_SHORT).show();
                    return;
                }
                // verify_status defaults to 0 until fetchUserInfo stores it, so an unknown status
                // counts as not verified. A value of 1 opens CreateLiveActivity sliding in from
                // the bottom, 2 and 3 show dialogs, and any other value does nothing.
                switch (PrefUtil.getInt("verify_status", 0)) {
                    case 0:
                        showAuthDialog(R.string.not_verify);
                        break;
                    case 1:
                        IntentUtil.startActivity(this, CreateLiveActivity.class, R.anim.activity_enter_from_bottom, 0);
                        break;
                    case 2:
                        showAuthDialog(R.string.verify_failed);
                        break;
                    case 3:
                        showVerifyingDialog();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @BindView(R.id.tab_live)
    ImageView tabLive;
    @BindView(R.id.tab_hot)
    RadioButton tabHot;
    @BindView(R.id.tab_personal)
    RadioButton tabPersonal;
    @BindView(R.id.coordinatorLayout)
    RelativeLayout coordinatorLayout;
    @BindView(R.id.tab_group)
    RadioGroup tabGroup;

    private long lastBackPressTime = 0;
    private Dialog verifyingDialog;

    private UserHomepageBean userHomepage;

    /**
     * Requests the current user's home page by id, so VocApp must already hold a user because
     * getUser() is dereferenced here. Network errors do nothing and leave the stored verify_status
     * unchanged.
     */
    private void fetchUserInfo() {
        NetBusiness.getInstance().getUserHomePage(VocApp.getInstance().getUser().userID + "", new JsonCallback<UserHomePageResp>(UserHomePageResp.class) {
            @Override
            public void onError(Call httpCall, IOException e, String errMsg) {

            }

            @Override
            public void onSuccess(UserHomePageResp userHomepageResponse) {
                // A null response or an empty paramo list leaves verify_status as it was;
                // otherwise only the first entry is used.
                if (null == userHomepageResponse || CollectionUtils.isEmpty(userHomepageResponse.paramo)) {
                    Log.e("MainActivity", "not onSuccess");
                    return;
                }
                Log.e("MainActivity", "onSuccess");
                userHomepage = userHomepageResponse.paramo.get(0);
                PrefUtil.putInt("verify_status", userHomepage.authentication);

            }
        });
    }

    /**
     * Uses the same create-once pattern as showAuthDialog, and its single button only dismisses
     * the dialog.
     */
    private void showVerifyingDialog() {
        verifyingDialog = verifyingDialog != null ? verifyingDialog : DialogUtils.createOneButtonDialog(this,
                "", R.string.verify_ing, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        verifyingDialog.dismiss();
                    }
                });
        if (verifyingDialog != null && !verifyingDialog.isShowing()) verifyingDialog.show();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The flag set by LoginActivity picks the first tab: true (phone login) shows the personal
        // tab, and false shows the hot tab.
        if (PrefUtil.getBoolean("is_phone_enter", false)) {
            showPersonalTab();
            EventBus.getDefault().post(new RefreshHotItemEvent(false));
        } else {
            showHotTab();
        }
    }

    @Override
    protected void initListener() {
        tabGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        //检查更新
        UpdateChecker.getInstance(this).checkUpdate(false);
        fetchUserInfo();
    }

    /**
     * Posts SwitchToHotEvent, then shows the hot fragment. A newly created fragment resets its
     * added flag to false, so switchFragment is told whether this instance was handed over before,
     * and the flag is true afterward. The tab icons are swapped so only the hot tab shows its
     * selected image.
     */
    public void showHotTab() {
        EventBus.getDefault().post(new SwitchToHotEvent());
        if (NullCheck.isNull(hotFragment)) {
            hotFragment = new IndexFragment();
            hotFragmentAdded = false;
        }
        switchFragment(R.id.id_content, hotFragmentAdded, hotFragment);
        hotFragmentAdded = true;
        tabHot.setChecked(true);
        tabPersonal.setButtonDrawable(R.drawable.personal_n);
        tabHot.setButtonDrawable(R.drawable.home_p);
    }

    /**
     * Works like showHotTab for the personal fragment, without posting SwitchToHotEvent.
     */
    private void showPersonalTab() {
        if (NullCheck.isNull(personalFragment)) {
            personalFragment = new PersonalFragment();
            personalFragmentAdded = false;
        }
        switchFragment(R.id.id_content, personalFragmentAdded, personalFragment);
        personalFragmentAdded = true;
        tabPersonal.setChecked(true);
        tabPersonal.setButtonDrawable(R.drawable.personal_p);
        tabHot.setButtonDrawable(R.drawable.home_n);
    }


    /**
     * Each switch first posts RefreshHotItemEvent: true when entering the hot tab, false when
     * moving to the personal tab.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.tab_hot:
                EventBus.getDefault().post(new RefreshHotItemEvent(true));
                showHotTab();
                break;
            case R.id.tab_personal:
                EventBus.getDefault().post(new RefreshHotItemEvent(false));
                showPersonalTab();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static mainInstance points to the most recently created MainActivity.
        mainInstance = this;
        initStatusBar();
        // A push message may come in the launch intent here or in a later one through onNewIntent,
        // and both paths store it in jpushMsg.
        readJPushMessage(getIntent());
        EventBus.getDefault().register(this);//注册订阅事件
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity once teardown
        // starts.
        EventBus.getDefault().unregister(this);//解除订阅事件
        super.onDestroy();
    }

    private JPushMsgBean jpushMsg;

    private void readJPushMessage(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Extras without this key set jpushMsg to null, while an intent with no extras keeps
            // the previous value.
            jpushMsg = (JPushMsgBean) extras.getSerializable("jpush_sys_msg");
        }
    }

    /**
     * 处理再按一次退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentPressTime = System.currentTimeMillis();
            // More than 2000 ms since the last recorded press shows the toast and records the
            // time. For example, presses at 10000 and 11500 ms differ by 1500, so the second one
            // exits, and since lastBackPressTime starts at 0 the first press always shows the
            // toast.
            if ((currentPressTime - lastBackPressTime) > 2 * 1000) {
                ToastUtils.showActivityToast(MainActivity.this,
                        "再按一次退出" + getResources().getString(R.string.app_name));
                lastBackPressTime = currentPressTime;
            } else {
                // VocApp.enabled is cleared before finishing, then System.exit ends the whole
                // process rather than only this activity.
                VocApp.getInstance().enabled = false;
                MainActivity.this.finish();
                System.exit(0);
            }

            // Returning true consumes the back key, so the default handling never runs for it.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * An AuthStatusEvent refetches the home page so that verify_status follows a changed
     * verification state.
     */
    @Subscribe
    public void onEventMainThread(AuthStatusEvent event) {
        fetchUserInfo();
    }

    // 接收登出消息
    @Subscribe
    public void onEventMainThread(LogOutEvent event) {
        finish();
    }

    /**
     * When a live session ends, the hot tab is shown again.
     */
    @Subscribe
    public void onEventMainThread(LiveEndEvent event) {
        showHotTab();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readJPushMessage(intent);
    }
}
