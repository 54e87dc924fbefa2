/*
 * Supplies a ViewPager with two fixed pages, a daily contribution ranking and an overall ranking.
 * Both fragments are created once in the constructor and returned by index, and each title comes
 * from the matching slot in the titles array.
 */
package com.seldenex.gv.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.seldenex.gv.base.BaseFragment;
import com.seldenex.gv.fragment.ToDayRunkingFragment;
import com.seldenex.gv.fragment.TotalRunkingFragment;

import java.util.ArrayList;
import java.util.List;

public class FansRunkingPagerAdapter extends FragmentPagerAdapter {
    /**
     * pageCount, titles and fragments must keep the same length. getItem and getPageTitle index
     * them directly, so any position outside 0..1 throws.
     */
    public final int pageCount = 2;
    private String[] titles = {"贡献日榜", "贡献总榜"};
    private Context context;
    /**
     * These fragments are built eagerly, and getItem returns the same instances each time it is
     * called.
     */
    List<BaseFragment> fragments;
    public FansRunkingPagerAdapter(FragmentManager fm,Context context) {
        super(fm);
        this.context=context;
        fragments = new ArrayList<>();
        fragments.add(new ToDayRunkingFragment());
        fragments.add(new TotalRunkingFragment());
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
