/*
 * Supplies the three-page bills ViewPager for received gifts, sent gifts and top-up records, with
 * each page's fragment paired by index to its title.
 */
package com.seldenex.gv.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.seldenex.gv.base.BaseFragment;
import com.seldenex.gv.fragment.GiveGiftsFragment;
import com.seldenex.gv.fragment.ReceiveGiftsFragment;
import com.seldenex.gv.fragment.TopUpRecordsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc : 我的账单的 ViewPager
 */
public class MyBillsPagerAdapter extends FragmentPagerAdapter {
    public final int pageCount = 3;

    private String[] titles = new String[]{"收到礼物", "送出礼物","充值记录"};
    private Context context;
    /**
     * Built once in the constructor in the same order as titles, so position 1 gives
     * GiveGiftsFragment and the title at index 1.
     */
    List<BaseFragment> fragments;

    public MyBillsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        fragments = new ArrayList<>();
        fragments.add(new ReceiveGiftsFragment());
        fragments.add(new GiveGiftsFragment());
        fragments.add(new TopUpRecordsFragment());
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than a new one.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
