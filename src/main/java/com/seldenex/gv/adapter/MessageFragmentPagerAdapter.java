/*
 * Supplies a one-page ViewPager for the message center; its only page is a system-message fragment
 * whose title comes from titles.
 */
package com.seldenex.gv.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.seldenex.gv.fragment.SysMsgFragment;

/**
 * Desc : 消息中心的 ViewPager
 */
public class MessageFragmentPagerAdapter extends FragmentPagerAdapter {
    public final int pageCount = 1;

    private String[] titles = new String[]{"系统消息"};
    private Context context;

    public MessageFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns a new fragment on every call; FragmentPagerAdapter asks only when the manager
        // holds none for this position.
        return new SysMsgFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
