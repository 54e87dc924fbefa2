/*
 * Binds FocusFragment's recycler view and loading view by id from the given source. It returns an
 * Unbinder that later sets both fields back to null.
 */
package com.seldenex.gv.fragment;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class FocusFragment$$ViewBinder<T extends FocusFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FocusViewBinderUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView rejects a layout without this id and names the field in its error; castView
    // then checks the view's type.
    target.focusRecyclerview = finder.castView(finder.findRequiredView(source, R.id.focus_recyclerview, "field 'focusRecyclerview'"), R.id.focus_recyclerview, "field 'focusRecyclerview'");
    target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'"), R.id.loading_view, "field 'mLoadingView'");
    return unbinder;
  }

  protected FocusViewBinderUnbinder<T> createUnbinder(T target) {
    return new FocusViewBinderUnbinder<T>(target);
  }

  protected static class FocusViewBinderUnbinder<T extends FocusFragment> implements Unbinder {
    private T target;

    protected FocusViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.focusRecyclerview = null;
      target.mLoadingView = null;
    }
  }
}
