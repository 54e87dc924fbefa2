/*
 * Binds the list view and the loading view of a ShowTimeFragment from its layout, and returns an
 * unbinder that clears both fields when unbind is called.
 */
package com.seldenex.gv.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class ShowTimeFragment$$ViewBinder<T extends ShowTimeFragment>
    implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ShowTimeUnbinder<T> unbinder = createUnbinder(target);
    target.focusRecyclerview = finder.castView(finder.findRequiredView(source, R.id.focus_recyclerview, "field 'focusRecyclerview'"), R.id.focus_recyclerview, "field 'focusRecyclerview'");
    target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'"), R.id.loading_view, "field 'mLoadingView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder with more fields to clear.
   */
  protected ShowTimeUnbinder<T> createUnbinder(T target) {
    return new ShowTimeUnbinder<>(target);
  }

  protected static class ShowTimeUnbinder<T extends ShowTimeFragment>
      implements Unbinder {
    private T target;

    protected ShowTimeUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after clearing, so a second unbind throws instead of clearing twice.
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
