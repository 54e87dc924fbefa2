/*
 * Shows the settings screen: identity verification state, masked bound phone, push switch, version
 * text, and entries for security, update check, about and log out. initData takes the state first
 * from the identification_state, identification_msg and bind_phone extras. requestUserInfo
 * refreshes it from the server on each onResume, and a BindPhoneEvent from the default EventBus
 * updates the phone label. The fields identityStatus, identityMsg and bindPhone carry this state
 * into onClick, which forwards it to IdentityAuthenticationActivity and SecurityAccountActivity.
 * The active flag, cleared in onDestroy, makes late network callbacks return early.
 */
package com.seldenex.gv;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import okhttp3.Call;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.FullUserBean;
import com.seldenex.gv.bean.UserHomeBean;
import com.seldenex.gv.bean.event.BindPhoneEvent;
import com.seldenex.gv.bean.event.LogOutEvent;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.net.RequestParams;
import com.seldenex.gv.util.AppUtils;
import com.seldenex.gv.util.CollectionUtils;
import com.seldenex.gv.util.IntentUtil;
import com.seldenex.gv.util.PrefUtil;
import com.seldenex.gv.util.UpdateChecker;

import java.io.IOException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.setting_tv_log_out)
    TextView settingTvLogOut;
    @BindView(R.id.img_left_btn)
    ImageView imgLeftBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right_btn)
    ImageView imgRightBtn;
    @BindView(R.id.setting_rl_identity_authentication)
    RelativeLayout rlIdentityAuthentication;
    @BindView(R.id.setting_tv_bind_phone)
    TextView settingTvBindPhone;
    @BindView(R.id.setting_rl_security_account)
    RelativeLayout settingRlSecurityAccount;
    @BindView(R.id.setting_rl_identity_state)
    TextView settingRlIdentityState;
    @BindView(R.id.tbtn_push_switch)
    ToggleButton tbtnPushSwitch;
    @BindView(R.id.setting_rl_help_and_feedback)
    RelativeLayout settingRlHelpAndFeedback;
    @BindView(R.id.setting_rl_about)
    RelativeLayout settingRlAbout;
    @BindView(R.id.setting_rl_get_version)
    RelativeLayout settingRlGetVersion;
    @BindView(R.id.setting_tv_version)
    TextView settingTvVersion;
    /**
     * Mirrors the receive_message preference; initView reads it to set the push switch.
     */
    boolean receiveMessage = true;
    /**
     * Holds one of the four status labels set below. onClick compares against the exact label
     * strings, so the labels in the switches and in onClick must stay identical.
     */
    String identityStatus;
    String identityMsg;
    private String bindPhone;
    /**
     * Stays true until onDestroy; both network callbacks check it before touching views.
     */
    boolean active = true;

    // Refreshes the identity state and the bound phone from the server
    private void requestUserInfo() {
        // The request parameters are built from VocApp.deviceId.
        Map<String, String> params = RequestParams.getInstance().userMainParams(VocApp.deviceId);
        NetBusiness.getInstance().post(params, new JsonCallback<UserHomeBean>(UserHomeBean.class) {
            @Override
            public void onSuccess(UserHomeBean bean) {
                if (!active) {
                    return;
                }
                // Only the first entry of paramo is used. A null bean or an empty list leaves the
                // screen as it was.
                if (bean != null && !CollectionUtils.isEmpty(bean.paramo)) {
                    FullUserBean user = bean.paramo.get(0);
                    identityMsg = user.authenticationMsg;
                    bindPhone = user.phoneNumber;

                    // Codes 1 (verified) and 3 (under review) disable the verification row. Code 0
                    // (unverified), code 2 (failed) and any unknown code keep it enabled, and
                    // unknown codes are labelled like 0.
                    switch (user.authentication) {
                        case 0:
                            identityStatus = "未认证";
                            rlIdentityAuthentication.setEnabled(true);
                            break;
                        case 1:
                            identityStatus = "已认证";
                            rlIdentityAuthentication.setEnabled(false);
                            break;
                        case 2:
                            identityStatus = "认证失败";
                            rlIdentityAuthentication.setEnabled(true);
                            break;
                        case 3:
                            identityStatus = "审核中";
                            rlIdentityAuthentication.setEnabled(false);
                            break;
                        default:
                            identityStatus = "未认证";
                            rlIdentityAuthentication.setEnabled(true);
                            break;
                    }
                    settingRlIdentityState.setText(identityStatus);
                    if (TextUtils.isEmpty(bindPhone)) {
                        settingTvBindPhone.setText("未绑定");
                    } else {
                        // Masks characters 3 to 6, so 13812345678 shows as 138****5678. A
                        // non-empty number shorter than seven characters makes substring throw.
                        settingTvBindPhone.setText(bindPhone.substring(0, 3) + "****" + bindPhone.substring(7));
                    }
                }
            }

            @Override
            public void onError(Call call, IOException e, String msg) {
                // The error is otherwise dropped, so the screen keeps the last state it showed.
                if (!active) {
                    return;
                }
            }
        }, "https://api.example:9181/bac_live_pt.action");
    }

    /**
     * Applies the listeners and the intent data again.
     */
    private void initAll() {
        initListener();
        initData();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tvTitle.setText("设置");
        imgRightBtn.setVisibility(View.GONE);
        // onCreate calls initAll too, so the listeners are attached and the extras are read more
        // than once.
        initAll();
        // Push counts as on when the preference was never stored.
        receiveMessage = PrefUtil.getBoolean("receive_message", true);
        // If this differs from the switch's current state, the listener attached by initAll fires,
        // storing the same value again and calling resumePush or stopPush to match.
        tbtnPushSwitch.setChecked(receiveMessage);
        settingTvVersion.setText("当前版本"+ AppUtils.getVersionName(SettingActivity.this));
        settingRlHelpAndFeedback.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        imgLeftBtn.setOnClickListener(this);
        settingTvLogOut.setOnClickListener(this);
        rlIdentityAuthentication.setOnClickListener(this);
        settingRlSecurityAccount.setOnClickListener(this);
        settingRlGetVersion.setOnClickListener(this);
        settingRlAbout.setOnClickListener(this);
        tbtnPushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is stored before JPush is resumed or stopped, so initView restores
                // the switch from it next time.
                PrefUtil.putBoolean("receive_message", isChecked);
                if (isChecked) {
                    JPushInterface.resumePush(SettingActivity.this);
                } else {
                    JPushInterface.stopPush(SettingActivity.this);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Missing extras default to state 0 and empty strings. getExtras() is dereferenced
        // directly, so the activity must be started with a Bundle.
        int identification_state = getIntent().getExtras().getInt("identification_state", 0);
        identityMsg = getIntent().getExtras().getString("identification_msg", "");
        // Uses the same code-to-label mapping as requestUserInfo but leaves the row's enabled
        // state untouched.
        switch (identification_state) {
            case 0:
                identityStatus = "未认证";
                break;
            case 1:
                identityStatus = "已认证";
                break;
            case 2:
                identityStatus = "认证失败";
                break;
            case 3:
                identityStatus = "审核中";
                break;
            default:
                identityStatus = "未认证";
                break;
        }
        settingRlIdentityState.setText(identityStatus);
        bindPhone = getIntent().getExtras().getString("bind_phone", "");
        if (TextUtils.isEmpty(bindPhone)) {
            settingTvBindPhone.setText("未绑定");
        } else {
            // Same masking as above, so a non-empty extra needs at least seven characters.
            settingTvBindPhone.setText(bindPhone.substring(0, 3) + "****" + bindPhone.substring(7));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left_btn:
                finish();
                break;
            case R.id.setting_tv_log_out:
                // Clears every preference and then writes is_first_enter_apps back as false. It
                // opens login and posts LogOutEvent so other subscribers can react, then finishes.
                PrefUtil.clear();
                PrefUtil.putBoolean("is_first_enter_apps", false);
                IntentUtil.startActivity(this, LoginActivity.class);
                EventBus.getDefault().post(new LogOutEvent());
                finish();
                break;
            case R.id.setting_rl_identity_authentication:
                // Only the unverified and failed labels open the verification screen; taps in the
                // verified and under-review states do nothing. The state is passed as its text
                // label under identification_state.
                if ("未认证".equals(identityStatus) || "认证失败".equals(identityStatus)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("identification_state", identityStatus);
                    bundle.putString("identification_msg", identityMsg);
                    IntentUtil.startActivity(this, IdentityAuthenticationActivity.class, bundle);
                }
                break;
            case R.id.setting_rl_security_account:
                Bundle bundle = new Bundle();
                // Passes whichever bindPhone is current, whether it came from the extras or from
                // the latest server reply.
                bundle.putString("bind_phone", bindPhone);
                IntentUtil.startActivity(this, SecurityAccountActivity.class, bundle);
                break;
            case R.id.setting_rl_get_version:
                UpdateChecker.getInstance(SettingActivity.this).checkUpdate(true);
                break;
            case R.id.setting_rl_about:
                IntentUtil.startActivity(this, AboutUsActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy.
        initAll();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy so that any requestUserInfo reply still in flight returns
        // early.
        active = false;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(BindPhoneEvent event) {
        // Only the label changes. bindPhone keeps its old value until the next requestUserInfo, so
        // the security screen opened before then still receives the previous number. The event's
        // phone needs at least seven characters.
        if (event != null) {
            settingTvBindPhone.setText(event.phone.substring(0, 3) + "****" + event.phone.substring(7));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after verification or phone binding
        // elsewhere, so the state shown is refreshed from the server.
        requestUserInfo();
    }
}
