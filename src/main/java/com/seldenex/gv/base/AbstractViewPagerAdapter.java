/*
 * Empty generic base for pager adapters that adds nothing to PagerAdapter.
 */
package com.seldenex.gv.base;

import android.support.v4.view.PagerAdapter;

public abstract class AbstractViewPagerAdapter<T> extends PagerAdapter {
}
