/*
 * Runs a login screen that takes a phone number and an SMS code. Text watchers enable the get-code
 * button once the number has 11 characters, and the Enter button once there are also at least 4
 * code characters. Clicks check the number against a pattern and post either a send-code or a
 * verify-code request to the same endpoint. The flags sendingCode and loggingIn block repeat taps
 * while a request runs, countingDown keeps the code button disabled during a 60-second timer, and
 * active stops callbacks from touching the screen after onDestroy. The screen closes when a
 * LoginEvent arrives over EventBus.
 */
package com.seldenex.gv;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import okhttp3.Call;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.bean.BaseResp;
import com.seldenex.gv.bean.event.LoginEvent;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.net.RequestParams;
import com.seldenex.gv.util.AppUtils;
import com.seldenex.gv.util.LoginHelper;
import com.seldenex.gv.util.ToastUtils;

import java.io.IOException;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhoneLoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_left_btn)
    ImageView imgLeftBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right_btn)
    ImageView imgRightBtn;
    @BindView(R.id.img_right_tv)
    TextView imgRightTv;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.phone_login_phone_number)
    EditText phoneLoginPhoneNumber;
    @BindView(R.id.phone_login_get_phone_code)
    TextView phoneLoginGetPhoneCode;
    @BindView(R.id.phone_login_phone_code)
    EditText phoneLoginPhoneCode;
    @BindView(R.id.phone_login_enter)
    Button phoneLoginEnter;

    /**
     * phoneValid and codeValid hold each watcher's last result; each watcher reads the other's
     * flag, so Enter turns on only when both are true.
     */
    private boolean phoneValid;
    private boolean codeValid;
    /**
     * Set by the timer's ticks and cleared when it finishes; the number watcher reads it so typing
     * cannot re-enable the code button mid-countdown.
     */
    private boolean countingDown;
    /**
     * Both set in onClick before a request is sent and cleared on each outcome, so a second tap
     * while one is pending does nothing.
     */
    private boolean sendingCode;
    private boolean loggingIn;
    /**
     * Cleared in onDestroy; every network callback checks it before showing toasts or changing
     * views.
     */
    private boolean active = true;
    //请求验证码
    private void requestPhoneCode(String phone){
        // Posts the send-code parameters for this number; only a response with code 200 starts the
        // countdown, while errors, other codes and a null body show a toast and leave the button
        // usable.
        Map<String, String> params = RequestParams.getInstance().sendSmsParams(phone);
        NetBusiness.getInstance().post(params, new JsonCallback<BaseResp>(BaseResp.class) {
            @Override
            public void onError(Call httpCall, IOException e, String s) {
                // After the activity is destroyed the callback does nothing at all, not even
                // resetting sendingCode.
                if(active) {
                    ToastUtils.showActivityToast(PhoneLoginActivity.this, "请求失败，网络错误");
                    sendingCode = false;
                }
            }

            @Override
            public void onSuccess(BaseResp baseResp) {
                if(active) {
                    if (baseResp != null) {
                        if (baseResp.code == 200) {
                            countDownTimer.start();
                            sendingCode = false;
                        } else {
                            ToastUtils.showActivityToast(PhoneLoginActivity.this, "请检查手机号码是否正确");
                            sendingCode = false;
                        }
                    } else {
                        ToastUtils.showActivityToast(PhoneLoginActivity.this, "请求失败，网络错误");
                        sendingCode = false;
                    }
                }
            }
        }, "https://api.example:9181/live_pt.action");
    }
    //验证码登录
    private void loginWithCode(final String phone, String code){
        // Posts the phone and the typed code for verification; each branch shows its own toast,
        // except the success branch.
        Map<String, String> params = RequestParams.getInstance().authSmsParams(phone, code);
        NetBusiness.getInstance().post(params, new JsonCallback<BaseResp>(BaseResp.class) {
            @Override
            public void onError(Call httpCall, IOException e, String s) {
                if(active) {
                    ToastUtils.showActivityToast(PhoneLoginActivity.this, "请求失败，网络错误");
                    loggingIn = false;
                }
            }

            @Override
            public void onSuccess(BaseResp baseResp) {
                if(active) {
                    if (baseResp != null) {
                        // On success it passes registration parameters to LoginHelper.login: the
                        // phone, a fixed nickname prefix plus a random six-digit number
                        // (nextInt(899999) is 0 to 899998, plus 100000 gives 100000 to 999998),
                        // and fixed profile strings.
                        if (baseResp.code == 200) {
                            //登录成功
                            LoginHelper.login(RequestParams.getInstance().registerUserParams(2, 0, phone,
                                    "云雀用户" + (new Random().nextInt(899999) + 100000), "火星", "无个性不签名", ""),
                                    PhoneLoginActivity.this);
                            // loggingIn stays true for 5000 ms after success so Enter cannot
                            // resend while login proceeds; this delayed reset does not check
                            // active.
                            AppUtils.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loggingIn = false;
                                }
                            }, 5000);
                        } else {
                            ToastUtils.showActivityToast(PhoneLoginActivity.this, "验证码不匹配");
                            loggingIn = false;
                        }
                    } else {
                        ToastUtils.showActivityToast(PhoneLoginActivity.this, "请求失败，网络错误");
                        loggingIn = false;
                    }
                }
            }
        }, "https://api.example:9181/live_pt.action");
    }

    /**
     * Counts 60,000 ms in 1,000 ms steps; the label shows whole seconds left by integer division,
     * so 59,999 ms shows as 59.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            //没有计时完成
            countingDown = true;
            // Each tick re-applies the disabled state and grey background, overriding anything the
            // number watcher set.
            phoneLoginGetPhoneCode.setEnabled(false);
            phoneLoginGetPhoneCode.setBackground(getResources().getDrawable(R.drawable.bg_light_gray_round_corner));
            phoneLoginGetPhoneCode.setText(millisUntilFinished/1000+"s后重试");
        }

        @Override
        public void onFinish() {
            //倒计时结束后
            countingDown = false;
            // When the countdown ends the button is re-enabled with the active background and a
            // retry label, without looking at the number field.
            phoneLoginGetPhoneCode.setEnabled(true);
            phoneLoginGetPhoneCode.setBackground(getResources().getDrawable(R.drawable.bg_shape_get_phone_code_p));
            phoneLoginGetPhoneCode.setText("重新获取");
        }
    };

    @Override
    protected void initView() {
        // Views must be inflated before ButterKnife.bind can find them; both buttons start
        // disabled until the watchers see valid input.
        setContentView(R.layout.activity_phone_login);
        ButterKnife.bind(this);
        tvTitle.setText("手机登录");
        imgRightBtn.setVisibility(View.GONE);
        phoneLoginGetPhoneCode.setEnabled(false);
        phoneLoginEnter.setEnabled(false);
    }

    @Override
    protected void initListener() {
        imgLeftBtn.setOnClickListener(this);
        phoneLoginGetPhoneCode.setOnClickListener(this);
        phoneLoginEnter.setOnClickListener(this);

        phoneLoginPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Only the length is checked here (at least 11 characters); the number pattern is
                // applied on click. Anything shorter disables both buttons and clears phoneValid.
                if(TextUtils.isEmpty(s) || s.length() < 11){
                    phoneLoginGetPhoneCode.setBackground(getResources().getDrawable(R.drawable.bg_light_gray_round_corner));
                    phoneLoginGetPhoneCode.setEnabled(false);
                    phoneLoginEnter.setBackground(getResources().getDrawable(R.drawable.bg_shape_phone_enter_n));
                    phoneLoginEnter.setEnabled(false);
                    phoneValid = false;
                } else {
                    // While a countdown runs the code button stays disabled even though the number
                    // is long enough.
                    if (!countingDown) {
                        phoneLoginGetPhoneCode.setBackground(getResources().getDrawable(R.drawable.bg_shape_get_phone_code_p));
                        phoneLoginGetPhoneCode.setEnabled(true);
                    }
                    phoneValid = true;
                    // Enter turns on only if the code field already passed its own check.
                    if (codeValid){
                        phoneLoginEnter.setBackground(getResources().getDrawable(R.drawable.bg_shape_phone_enter_p));
                        phoneLoginEnter.setTextColor(getResources().getColor(R.color.white));
                        phoneLoginEnter.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        phoneLoginPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // A code shorter than 4 characters disables Enter and greys its text, whatever the
                // number field holds.
                if(TextUtils.isEmpty(s) || s.length() < 4){
                    phoneLoginEnter.setBackground(getResources().getDrawable(R.drawable.bg_shape_phone_enter_n));
                    phoneLoginEnter.setTextColor(getResources().getColor(R.color.black_shallow));
                    phoneLoginEnter.setEnabled(false);
                    codeValid = false;
                } else {
                    codeValid = true;
                    // Turning Enter on here mirrors the number watcher, so the button is enabled
                    // by whichever field becomes valid last.
                    if (phoneValid){
                        phoneLoginEnter.setBackground(getResources().getDrawable(R.drawable.bg_shape_phone_enter_p));
                        phoneLoginEnter.setTextColor(getResources().getColor(R.color.white));
                        phoneLoginEnter.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // The number is read and matched on every click, including Back, where it is unused.
        String phoneNumber = phoneLoginPhoneNumber.getText().toString();
        // Requires exactly 11 characters: a 1, one character from the bracket class, then nine
        // digits; for example 13812345678 matches.
        Pattern phonePattern = Pattern.compile("^1[3|4|5|7|8][0-9]\\d{8}$");
        Matcher phoneMatcher = phonePattern.matcher(phoneNumber);
        switch (view.getId()){
            case R.id.img_left_btn:
                finish();
                break;
            case R.id.phone_login_get_phone_code:
                // The flag is raised before validation so double taps are ignored, and lowered
                // again when the number fails the pattern.
                if (!sendingCode) {
                    sendingCode = true;
                    //先判断手机号是否正确
                    if (!phoneMatcher.matches()) {
                        ToastUtils.showActivityToast(this, "请输入正确的手机号码");
                        sendingCode = false;
                        break;
                    }
                    requestPhoneCode(phoneNumber);
                }
                break;
            case R.id.phone_login_enter:
                // Same guard as the code button: loggingIn stays raised until the verify request
                // finishes, or for 5 seconds after a success.
                if (!loggingIn) {
                    loggingIn = true;
                    if (!phoneMatcher.matches()) {
                        ToastUtils.showActivityToast(this, "请输入正确的手机号码");
                        loggingIn = false;
                        break;
                    }
                    // The code text is sent as typed; the watcher only ensured it has at least 4
                    // characters.
                    loginWithCode(phoneNumber, phoneLoginPhoneCode.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the LoginEvent subscription tied
        // to this activity's lifetime.
        initStatusBar();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // active is cleared and the timer cancelled so neither pending responses nor further ticks
        // change this screen's views after destruction.
        active = false;
        countDownTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any LoginEvent closes this screen, whatever its contents.
     */
    @Subscribe
    public void onEventMainThread(LoginEvent event){
        finish();
    }
}
