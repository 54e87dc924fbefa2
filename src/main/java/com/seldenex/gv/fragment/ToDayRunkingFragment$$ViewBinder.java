/*
 * Copies the ToDayRunkingFragment's loading view and ranking list out of an inflated view tree
 * into its fields. It then returns an unbinder that clears both again. Each lookup is required, so
 * a layout missing either id fails at bind time.
 */
package com.seldenex.gv.fragment;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class ToDayRunkingFragment$$ViewBinder<T extends ToDayRunkingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
      FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
    target.followRecyclerview = finder.castView(finder.findRequiredView(source, R.id.follow_recyclerview, "field 'followRecyclerview'"), R.id.follow_recyclerview, "field 'followRecyclerview'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  /** Simple unbinder that just nulls-out all views in the target. */
  protected static class FragmentUnbinder<T extends ToDayRunkingFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; a second call throws rather than repeating.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbindFields(target);

      // Releases the fragment and arms the check above for any repeat call.
      target = null;
    }

    protected void unbindFields(T target) {
      target.loadingView = null;
      target.followRecyclerview = null;
    }
  }
}
