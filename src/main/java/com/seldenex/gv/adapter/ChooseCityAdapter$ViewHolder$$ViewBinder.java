/*
 * Binds the city row's check image and name text to a ViewHolder's fields by resource id, and
 * returns an unbinder that later sets both fields back to null. Each view is fetched as required
 * and cast to the field's type. The unbinder holds the holder only until unbind, which may run
 * only once.
 */
package com.seldenex.gv.adapter;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class ChooseCityAdapter$ViewHolder$$ViewBinder<T extends ChooseCityAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChooseCityAdapter$ViewHolder$$ViewBinder.ChooseCityViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.chooseCityImg = finder.castView(finder.findRequiredView(source, R.id.choose_city_img, "field 'chooseCityImg'"), R.id.choose_city_img, "field 'chooseCityImg'");
    target.chooseCityName = finder.castView(finder.findRequiredView(source, R.id.choose_city_name, "field 'chooseCityName'"), R.id.choose_city_name, "field 'chooseCityName'");
    return unbinder;
  }

  protected ChooseCityViewHolderUnbinder<T> createUnbinder(T target) {
    return new ChooseCityViewHolderUnbinder<T>(target);
  }

  protected static class ChooseCityViewHolderUnbinder<T extends ChooseCityAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ChooseCityViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Null target means unbind already ran; calling it twice throws.
      if(target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.chooseCityImg = null;
      target.chooseCityName = null;
    }
  }
}
