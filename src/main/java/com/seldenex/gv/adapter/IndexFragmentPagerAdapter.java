/*
 * Supplies the four tabs of the index pager, pairing each position from 0 to 3 with a new fragment
 * and a title string. getCount and the titles array must agree, because getPageTitle indexes the
 * array directly.
 */
package com.seldenex.gv.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.seldenex.gv.fragment.FocusFragment;
import com.seldenex.gv.fragment.HotFragment;
import com.seldenex.gv.fragment.ShowTimeFragment;
import com.seldenex.gv.fragment.SiftFragment;

public class IndexFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must equal titles.length; a larger count would make getPageTitle read past the end of the
     * array.
     */
    public final int tabCount=4;
    private Context context;
    /**
     * Titles in tab order: hot, following, auditions and artists, matching the switch cases in
     * getItem.
     */
    private String[] titles = { "热门", "关注", "海选", "艺人" };

    public IndexFragmentPagerAdapter(FragmentManager mgr, Context context) {
        super(mgr);
        this.context=context;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // FragmentPagerAdapter calls getItem only when it has no fragment yet for a position, so
        // each case builds a new instance. Any position outside 0 to 3 returns null.
        switch (position) {
            case 0:
                fragment = new HotFragment();
                break;
            case 1:

                fragment = new FocusFragment();
                break;
            case 2:
                fragment = new ShowTimeFragment();
                break;
            case 3:
                fragment = new SiftFragment();
                break;

         }
        return fragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


}
