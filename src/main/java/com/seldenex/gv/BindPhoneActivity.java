package com.seldenex.gv;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import okhttp3.Call;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.StateBean;
import com.seldenex.gv.bean.event.BindPhoneEvent;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.net.RequestParams;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.util.AppUtils;
import com.seldenex.gv.util.ToastUtils;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Lets the user enter a phone number and bind it to this device's id. On success it closes itself.
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_left_btn)
    ImageView imgLeftBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right_btn)
    ImageView imgRightBtn;
    @BindView(R.id.bind_phone_tv_country)
    TextView bindPhoneTvCountry;
    @BindView(R.id.bind_phone_et_phone)
    EditText bindPhoneEtPhone;
    @BindView(R.id.bind_phone_iv_clear)
    ImageView bindPhoneIvClear;
    @BindView(R.id.bind_phone_btn_submit)
    Button bindPhoneBtnSubmit;


    /**
     * Set to false in onDestroy. The request callbacks check it so they do not toast on a
     * destroyed screen.
     */
    private boolean alive=true;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        tvTitle.setText("手机绑定");
        imgRightBtn.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        imgLeftBtn.setOnClickListener(this);
        bindPhoneBtnSubmit.setOnClickListener(this);
        bindPhoneIvClear.setOnClickListener(this);
        bindPhoneTvCountry.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left_btn:
                finish();
                break;
            case R.id.bind_phone_iv_clear:
                bindPhoneEtPhone.setText("");
                // After clearing, the text length is 0, so the cursor is placed at the start of
                // the empty field.
                bindPhoneEtPhone.setSelection(bindPhoneEtPhone.getText().toString().length());
                break;
            case R.id.bind_phone_btn_submit:
                // Anchored pattern for 11 characters: "1", one character from the bracket class,
                // then 9 digits. For example, "13812345678" matches and "12812345678" does not.
                String verifiy="^1[3|4|5|7|8][0-9]\\d{8}$";
                Matcher matcher = Pattern.compile(verifiy).matcher(bindPhoneEtPhone.getText().toString());
                // replaceAll resets the matcher, and matches() checks the whole input again from
                // the start, so the check below is unaffected.
                AppLog.info("BindPhone","onClick: "+matcher.replaceAll("").trim()+matcher.matches());
                if (matcher.matches()) {
                    final String phone = bindPhoneEtPhone.getText().toString();
                    Map<String, String> params = RequestParams.getInstance().editPhoneParams(VocApp.deviceId,
                            phone);
                    NetBusiness.getInstance().post(params, new JsonCallback<StateBean>(StateBean.class) {
                        @Override
                        public void onError(Call call, IOException e, String message) {
                            if (alive) {
                                ToastUtils.showActivityToast(BindPhoneActivity.this, "请求失败，网络错误");
                            }
                        }

                        @Override
                        public void onSuccess(StateBean stateBean) {
                            if(alive) {
                                // Only result code "01" counts as success. A null body or any
                                // other code shows the already-registered message.
                                if (stateBean != null && stateBean.resultCode.equals("01")) {
                                    ToastUtils.showActivityToast(BindPhoneActivity.this, "绑定手机成功");
                                    // The event carries the number that was sent, whatever the field
                                    // holds now.
                                    EventBus.getDefault().post(new BindPhoneEvent(phone));
                                    // Closing waits 2000 ms so the success toast is seen first.
                                    AppUtils.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 2000L);
                                } else {
                                    ToastUtils.showActivityToast(BindPhoneActivity.this, "该手机号已被注册");
                                }
                            }
                        }
                    }, "https://api.example:9181/live_pt.action");
                } else {
                    ToastUtils.showActivityToast(this, "请输入正确的手机号码");
                    return;
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        alive=false;
    }
}
