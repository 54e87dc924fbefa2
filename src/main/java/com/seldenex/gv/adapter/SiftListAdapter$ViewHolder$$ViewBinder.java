/*
 * Butter Knife view binder for SiftListAdapter.ViewHolder. bind finds six required views by id in
 * source, casts each one and stores it in the matching holder field. It then returns an unbinder
 * that nulls those same six fields. Butter Knife's findRequiredView throws if an id is missing
 * from the layout, so the row layout must contain every listed id.
 */
package com.seldenex.gv.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class SiftListAdapter$ViewHolder$$ViewBinder<T extends SiftListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any view is looked up. It keeps the target until unbind is
    // called.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each lookup. Each find is followed at once by a cast into the field with the same
    // id.
    View view;
    view = finder.findRequiredView(source, R.id.item_focus_tv_name, "field 'itemFocusTvName'");
    target.itemFocusTvName = finder.castView(view, R.id.item_focus_tv_name, "field 'itemFocusTvName'");
    view = finder.findRequiredView(source, R.id.item_focus_tv_more, "field 'itemFocusTvMore'");
    target.itemFocusTvMore = finder.castView(view, R.id.item_focus_tv_more, "field 'itemFocusTvMore'");
    view = finder.findRequiredView(source, R.id.item_focus_rl_now_live, "field 'itemFocusRlNowLive'");
    target.itemFocusRlNowLive = finder.castView(view, R.id.item_focus_rl_now_live, "field 'itemFocusRlNowLive'");
    view = finder.findRequiredView(source, R.id.item_focus_head_btn_go_index, "field 'itemFocusHeadBtnGoIndex'");
    target.itemFocusHeadBtnGoIndex = finder.castView(view, R.id.item_focus_head_btn_go_index, "field 'itemFocusHeadBtnGoIndex'");
    view = finder.findRequiredView(source, R.id.item_focus_head_rl_no_live, "field 'itemFocusHeadRlNoLive'");
    target.itemFocusHeadRlNoLive = finder.castView(view, R.id.item_focus_head_rl_no_live, "field 'itemFocusHeadRlNoLive'");
    view = finder.findRequiredView(source, R.id.item_focus_rcl, "field 'itemFocusRcl'");
    target.itemFocusRcl = finder.castView(view, R.id.item_focus_rcl, "field 'itemFocusRcl'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  protected static class ViewHolderUnbinder<T extends SiftListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once. A second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Clears exactly the six fields that bind set, in the same order.
     */
    protected void unbindFields(T target) {
      target.itemFocusTvName = null;
      target.itemFocusTvMore = null;
      target.itemFocusRlNowLive = null;
      target.itemFocusHeadBtnGoIndex = null;
      target.itemFocusHeadRlNoLive = null;
      target.itemFocusRcl = null;
    }
  }
}
