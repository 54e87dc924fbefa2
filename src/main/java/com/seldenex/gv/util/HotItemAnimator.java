package com.seldenex.gv.util;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator of the gift pages.
 */
public class HotItemAnimator extends DefaultItemAnimator {
}
