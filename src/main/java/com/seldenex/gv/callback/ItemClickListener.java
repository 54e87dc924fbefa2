/*
 * Callback that reports which item view was clicked and at what position.
 */
package com.seldenex.gv.callback;

import android.view.View;

/**
 * 点击事件回调
 */
public interface ItemClickListener{
    void onItemClick(View view, int position);
}
