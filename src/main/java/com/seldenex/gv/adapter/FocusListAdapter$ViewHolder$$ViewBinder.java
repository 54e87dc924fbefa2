/*
 * Binds the six view fields of a follow-page section row to child views of the source, and returns
 * an Unbinder that clears them. bind finds each view by resource id with the Finder and casts it
 * to the field's declared type, one of text view, button, relative layout or XRecyclerView. A
 * missing or wrongly typed view raises an exception that quotes the field name. The unbinder works
 * once: it clears the fields, drops its reference to the holder, and throws if called again.
 */
package com.seldenex.gv.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldenex.gv.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FocusListAdapter$ViewHolder$$ViewBinder<T extends FocusListAdapter.ViewHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so it captures the target. createUnbinder lets a
    // subclass supply its own unbinder.
    FocusListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_focus_tv_name, "field 'itemFocusTvName'");
    target.itemFocusTvName = finder.castView(view, R.id.item_focus_tv_name, "field 'itemFocusTvName'");
    view = finder.findRequiredView(source, R.id.item_focus_tv_more, "field 'itemFocusTvMore'");
    target.itemFocusTvMore = finder.castView(view, R.id.item_focus_tv_more, "field 'itemFocusTvMore'");
    view = finder.findRequiredView(source, R.id.item_focus_rl_now_live, "field 'itemFocusRlNowLive'");
    // This layout is looked up and kept, but nothing in the adapter reads it.
    target.itemFocusRlNowLive = finder.castView(view, R.id.item_focus_rl_now_live, "field 'itemFocusRlNowLive'");
    view = finder.findRequiredView(source, R.id.item_focus_head_btn_go_index, "field 'itemFocusHeadBtnGoIndex'");
    target.itemFocusHeadBtnGoIndex = finder.castView(view, R.id.item_focus_head_btn_go_index, "field 'itemFocusHeadBtnGoIndex'");
    view = finder.findRequiredView(source, R.id.item_focus_head_rl_no_live, "field 'itemFocusHeadRlNoLive'");
    target.itemFocusHeadRlNoLive = finder.castView(view, R.id.item_focus_head_rl_no_live, "field 'itemFocusHeadRlNoLive'");
    view = finder.findRequiredView(source, R.id.item_focus_rcl, "field 'itemFocusRcl'");
    target.itemFocusRcl = finder.castView(view, R.id.item_focus_rcl, "field 'itemFocusRcl'");
    return unbinder;
  }

  protected FocusListUnbinder<T> createUnbinder(T target) {
    return new FocusListUnbinder<T>(target);
  }

  protected static class FocusListUnbinder<T extends FocusListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected FocusListUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind sets target to null, so this check turns a second unbind into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * These must be the same six fields that bind sets. Any field skipped here keeps its view
     * reference after unbind.
     */
    protected void clearFields(T target) {
      target.itemFocusTvName = null;
      target.itemFocusTvMore = null;
      target.itemFocusRlNowLive = null;
      target.itemFocusHeadBtnGoIndex = null;
      target.itemFocusHeadRlNoLive = null;
      target.itemFocusRcl = null;
    }
  }
}
