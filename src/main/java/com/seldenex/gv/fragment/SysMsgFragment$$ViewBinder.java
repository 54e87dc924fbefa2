/*
 * Copies the SysMsgFragment's loading view out of an inflated view tree into its field and returns
 * an unbinder that clears that field again. The lookup is required, so a layout without that id
 * fails when binding.
 */
package com.seldenex.gv.fragment;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class SysMsgFragment$$ViewBinder<T extends SysMsgFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
      FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  /** Simple unbinder that just nulls-out all views in the target. */
  protected static class FragmentUnbinder<T extends SysMsgFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbindFields(target);

      // Releasing the fragment here is what the check above detects.
      target = null;
    }

    protected void unbindFields(T target) {
      target.loadingView = null;
    }
  }
}
