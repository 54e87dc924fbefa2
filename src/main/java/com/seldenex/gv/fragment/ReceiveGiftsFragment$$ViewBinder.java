/*
 * Binds the loading view and the gift list view of a ReceiveGiftsFragment from its layout, and
 * returns an unbinder that clears both later. bind looks up each id as a required view, casts it
 * to the field's type and stores it on the target. The unbinder holds that target until unbind
 * runs.
 */
package com.seldenex.gv.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class ReceiveGiftsFragment$$ViewBinder<T extends ReceiveGiftsFragment>
    implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ReceiveGiftsUnbinder<T> unbinder = createUnbinder(target);
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
    target.followRecyclerview = finder.castView(finder.findRequiredView(source, R.id.follow_recyclerview, "field 'followRecyclerview'"), R.id.follow_recyclerview, "field 'followRecyclerview'");
    return unbinder;
  }

  protected ReceiveGiftsUnbinder<T> createUnbinder(T target) {
    return new ReceiveGiftsUnbinder<>(target);
  }

  protected static class ReceiveGiftsUnbinder<T extends ReceiveGiftsFragment>
      implements Unbinder {
    private T target;

    protected ReceiveGiftsUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after clearing, so calling unbind a second time throws instead of
      // clearing twice.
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
