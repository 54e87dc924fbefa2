/*
 * Shows one of two tabbed pagers chosen by the "bills_flag" extra, with the title bar set to
 * match. initView turns the flag into a title, and initData then compares that title to choose the
 * pager adapter, so the title strings act as the mode. A missing or unknown flag leaves the title
 * empty and sets no adapter.
 */
package com.seldenex.gv;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.seldenex.gv.adapter.FansRunkingPagerAdapter;
import com.seldenex.gv.adapter.MyBillsPagerAdapter;
import com.seldenex.gv.base.BaseActivity;

public class MyBillsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts empty and stays that way unless the flag is "fans" or "personal".
     */
    String title = "";

    @BindView(R.id.my_bils_tab_indicator)
    TabLayout myBilsTabIndicator;

    @BindView(R.id.my_bils_vp)
    ViewPager myBilsVp;

    @BindView(R.id.img_left_btn)
    ImageView imgLeftBtn;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.img_right_btn)
    ImageView imgRightBtn;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_bills);
        butterknife.ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // getString gives null for a missing key, and the literal-first equals calls then just
            // fail to match.
            String flag = bundle.getString("bills_flag");
            if ("fans".equals(flag)) {
                title = "粉丝贡献";
            } else if ("personal".equals(flag)) {
                title = "我的账单";
            }
        }

        tvTitle.setText(title);

        imgRightBtn.setVisibility(View.GONE);

    }

    @Override
    protected void initListener() {
        imgLeftBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // These literals must match the ones assigned in initView exactly, or no pager is set up.
        if ("我的账单".equals(title)) {
            setupTabs();
        } else if ("粉丝贡献".equals(title)) {
            setupFansTabs();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left_btn:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getStatusBarHelper().enable();
        // Status bar handling is enabled on the line above, before its color is set here.
        setStatusBarColor(R.color.app_color);
    }


    private void setupTabs() {

        MyBillsPagerAdapter adapter = new MyBillsPagerAdapter(getSupportFragmentManager(), this);
        // Keeps up to three pages on each side of the current one alive.
        myBilsVp.setOffscreenPageLimit(3);
        myBilsVp.setAdapter(adapter);
        myBilsTabIndicator.setupWithViewPager(myBilsVp);
        myBilsTabIndicator.setTabGravity(TabLayout.GRAVITY_FILL);
        myBilsTabIndicator.setTabMode(TabLayout.MODE_FIXED);


    }

    private void setupFansTabs() {
        FansRunkingPagerAdapter adapter = new FansRunkingPagerAdapter(getSupportFragmentManager(), this);
        // Two pages are kept on each side here, against three for the bills pager.
        myBilsVp.setOffscreenPageLimit(2);
        myBilsVp.setAdapter(adapter);
        myBilsTabIndicator.setupWithViewPager(myBilsVp);
        myBilsTabIndicator.setTabGravity(TabLayout.GRAVITY_FILL);
        myBilsTabIndicator.setTabMode(TabLayout.MODE_FIXED);
    }


}
