/*
 * Binds GiveGiftsFragment's loading view and recycler view by id from the given source. The
 * returned Unbinder later clears both fields.
 */
package com.seldenex.gv.fragment;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class GiveGiftsFragment$$ViewBinder<T extends GiveGiftsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    GiveGiftsViewBinderUnbinder<T> unbinder = createUnbinder(target);
    // Each view is required, so a layout missing either id fails here with the field name in the
    // error, and castView checks the view's type.
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
    target.followRecyclerview = finder.castView(finder.findRequiredView(source, R.id.follow_recyclerview, "field 'followRecyclerview'"), R.id.follow_recyclerview, "field 'followRecyclerview'");
    return unbinder;
  }

  protected GiveGiftsViewBinderUnbinder<T> createUnbinder(T target) {
    return new GiveGiftsViewBinderUnbinder<T>(target);
  }

  protected static class GiveGiftsViewBinderUnbinder<T extends GiveGiftsFragment> implements Unbinder {
    private T target;

    protected GiveGiftsViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed once; target is nulled afterwards, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.loadingView = null;
      target.followRecyclerview = null;
    }
  }
}
