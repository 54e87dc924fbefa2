/*
 * Binds the tab strip, the view pager and three title-bar views of a MyBillsActivity to views with
 * matching ids in the given source. It returns an unbinder that later nulls the same five fields.
 * Each lookup is required and cast to its field's type, and the unbinder keeps the target until
 * its first unbind.
 */
package com.seldenex.gv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyBillsActivity$$ViewBinder<T extends MyBillsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Made first, but returned only if all five lookups succeed.
    MyBillsActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.my_bils_tab_indicator, "field 'myBilsTabIndicator'");
    target.myBilsTabIndicator = finder.castView(view, R.id.my_bils_tab_indicator, "field 'myBilsTabIndicator'");
    view = finder.findRequiredView(source, R.id.my_bils_vp, "field 'myBilsVp'");
    target.myBilsVp = finder.castView(view, R.id.my_bils_vp, "field 'myBilsVp'");
    view = finder.findRequiredView(source, R.id.img_left_btn, "field 'imgLeftBtn'");
    target.imgLeftBtn = finder.castView(view, R.id.img_left_btn, "field 'imgLeftBtn'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_right_btn, "field 'imgRightBtn'");
    target.imgRightBtn = finder.castView(view, R.id.img_right_btn, "field 'imgRightBtn'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return its own unbinder.
   */
  protected MyBillsActivityUnbinder<T> createUnbinder(T target) {
    return new MyBillsActivityUnbinder<T>(target);
  }

  protected static class MyBillsActivityUnbinder<T extends MyBillsActivity> implements Unbinder {
    private T target;

    protected MyBillsActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Calling unbind again after the target was cleared throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind set.
     */
    protected void unbindViews(T target) {
      target.myBilsTabIndicator = null;
      target.myBilsVp = null;
      target.imgLeftBtn = null;
      target.tvTitle = null;
      target.imgRightBtn = null;
    }
  }
}
