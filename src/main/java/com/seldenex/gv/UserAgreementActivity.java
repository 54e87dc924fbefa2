/*
 * Shows the user agreement on a screen with a title bar whose left image closes it, and a WebView
 * that loads an HTML page bundled in the app's assets. initView sets the layout and binds the
 * views, and initListener then attaches the click handler to those bound views.
 */
package com.seldenex.gv;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity
        implements View.OnClickListener {

    @BindView(R.id.user_agreement_wbv)
    WebView userAgreementWbv;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_agreement);
        ButterKnife.bind(this);
        tvTitle.setText("用户协议");
        imgRightBtn.setVisibility(View.GONE);

        userAgreementWbv.loadUrl("file:///android_asset/UserAgreement.html");
    }

    @Override
    protected void initListener() {
        imgLeftBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Only imgLeftBtn gets this listener, so any click that arrives here closes the screen.
        finish();
    }
}
