/*
 * Copies the two views a SiftFragment uses, its refreshable list and its loading view, out of an
 * inflated view tree into the fragment's fields. It then returns an unbinder that clears those
 * fields again. Both lookups are required, so a layout lacking either id fails at bind time.
 */
package com.seldenex.gv.fragment;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class SiftFragment$$ViewBinder<T extends SiftFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
      FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.focusRecyclerview = finder.castView(finder.findRequiredView(source, R.id.focus_recyclerview, "field 'focusRecyclerview'"), R.id.focus_recyclerview, "field 'focusRecyclerview'");
    target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'"), R.id.loading_view, "field 'mLoadingView'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  /** Simple unbinder that just nulls-out all views in the target. */
  protected static class FragmentUnbinder<T extends SiftFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws rather than repeating.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbindFields(target);

      // Dropping the reference releases the fragment and arms the check above.
      target = null;
    }

    protected void unbindFields(T target) {
      target.focusRecyclerview = null;
      target.mLoadingView = null;
    }
  }
}
