package com.seldenex.gv;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.base.BaseActivity;

/**
 * Screen with only a back button and a fixed title. The right-hand button is hidden.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.img_left_btn)
    ImageView imgLeftBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right_btn)
    ImageView imgRightBtn;
    @BindView(R.id.img_right_tv)
    TextView imgRightTv;


    @Override
    protected void initView() {
        // The layout must be set before binding, because bind looks the views up in it.
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        imgRightBtn.setVisibility(View.GONE);
        tvTitle.setText("关于");
    }

    @Override
    protected void initListener() {
        // The left button is the back control and closes this screen.
        imgLeftBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }
}
