/*
 * Shows whether a phone number is bound to the account and the security grade that follows from
 * it. The number arrives as the bind_phone extra. initData draws either the unbound state, whose
 * row opens BindPhoneActivity, or the bound state with a masked number. A BindPhoneEvent from the
 * default EventBus later switches the screen to the bound state. The activity registers with the
 * bus in initView and unregisters in onDestroy.
 */
package com.seldenex.gv;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.bean.event.BindPhoneEvent;
import com.seldenex.gv.util.IntentUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 账号与安全
 */
public class SecurityAccountActivity extends BaseActivity {
    @BindView(R.id.img_left_btn)
    ImageView imgLeftBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right_btn)
    ImageView imgRightBtn;
    @BindView(R.id.bind_phone_iv_img)
    ImageView bindPhoneIvImg;
    @BindView(R.id.bind_phone_tv_grade)
    TextView bindPhoneTvGrade;
    @BindView(R.id.bind_phone_iv_right)
    ImageView bindPhoneIvRight;
    @BindView(R.id.bind_phone_tv_phone_number)
    TextView bindPhoneTvPhoneNumber;
    @BindView(R.id.bind_phone_rl_bind)
    RelativeLayout bindPhoneRlBind;
    @BindView(R.id.bind_phone_tv)
    TextView bindPhoneTv;
    @BindView(R.id.bind_phone_view)
    View bindPhoneView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_security_account);
        ButterKnife.bind(this);
        tvTitle.setText("账号与安全");
        imgRightBtn.setVisibility(View.GONE);
        // The subscriber below writes to bound views, so registration comes after
        // ButterKnife.bind; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        imgLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This only has an effect while no number is bound, because the bound branches disable
        // this row.
        bindPhoneRlBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(SecurityAccountActivity.this, BindPhoneActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // A missing bind_phone extra falls back to the empty string, which selects the unbound
        // branch, low grade with the bind prompt shown; getExtras() is used directly, so the
        // activity must be started with a Bundle.
        String bindPhone = getIntent().getExtras().getString("bind_phone", "");
        if (TextUtils.isEmpty(bindPhone)) {
            bindPhoneIvImg.setImageResource(R.drawable.safe_n);
            bindPhoneIvRight.setVisibility(View.VISIBLE);
            bindPhoneTvPhoneNumber.setText("未绑定");
            bindPhoneTvGrade.setText("安全等级：低");
            bindPhoneTv.setVisibility(View.VISIBLE);
            bindPhoneView.setVisibility(View.VISIBLE);
        } else {
            // A disabled row no longer delivers clicks, so once a number is bound the tap can no
            // longer open BindPhoneActivity.
            bindPhoneRlBind.setEnabled(false);
            bindPhoneIvImg.setImageResource(R.drawable.safe_p);
            bindPhoneIvRight.setVisibility(View.GONE);
            // Keeps the first three characters and everything from index 7 on, hiding characters 3
            // to 6. For example, 13812345678 becomes 138****5678. The value needs at least seven
            // characters, or substring throws.
            bindPhoneTvPhoneNumber.setText(bindPhone.substring(0, 3) + "****" + bindPhone.substring(7));
            bindPhoneTvGrade.setText("安全等级：高");
            bindPhoneTv.setVisibility(View.GONE);
            bindPhoneView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views were bound by initView; listeners and data are applied again.
        initAll();
    }

    private void initAll() {
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(BindPhoneEvent event) {
        // The event's phone is masked as in initData and needs at least seven characters. The
        // remaining steps mirror the bound branch there: row disabled, high grade, prompt hidden.
        if (event != null) {
            bindPhoneRlBind.setEnabled(false);
            bindPhoneIvImg.setImageResource(R.drawable.safe_p);
            bindPhoneIvRight.setVisibility(View.GONE);
            bindPhoneTvPhoneNumber.setText(event.phone.substring(0, 3) + "****" + event.phone.substring(7));
            bindPhoneTvGrade.setText("安全等级：高");
            bindPhoneTv.setVisibility(View.GONE);
            bindPhoneView.setVisibility(View.GONE);
        }
    }
}
