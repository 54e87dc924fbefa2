/*
 * Abstract pager adapter that can auto-scroll, with a flag for subclasses; auto-scrolling is off
 * by default.
 */
package com.seldenex.gv.base;

import android.support.v4.view.PagerAdapter;

import com.seldenex.gv.views.autoscroll.AutoScrollable;

public abstract class BasePagerAdapter<T> extends PagerAdapter implements AutoScrollable {

    /**
     * 指示是否可自动滚动
     */
    protected boolean autoScrollEnabled = false;


}
