/*
 * Looks up each of the six views that UserAgreementActivity declares by resource id in the given
 * source, casts each to its field's type and stores it on the target, then returns an unbinder
 * that nulls those same six fields. bind must run before the fields are read, and the unbinder
 * works only once.
 */
package com.seldenex.gv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class UserAgreementActivity$$ViewBinder<T extends UserAgreementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable factory below, so a subclass binder's unbinder is
    // what bind returns.
    UserAgreementActivity$$ViewBinder.UserAgreementUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // field name goes into its error message.
    view = finder.findRequiredView(source, R.id.user_agreement_wbv, "field 'userAgreementWbv'");
    target.userAgreementWbv = finder.castView(view, R.id.user_agreement_wbv, "field 'userAgreementWbv'");
    view = finder.findRequiredView(source, R.id.img_left_btn, "field 'imgLeftBtn'");
    target.imgLeftBtn = finder.castView(view, R.id.img_left_btn, "field 'imgLeftBtn'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_right_btn, "field 'imgRightBtn'");
    target.imgRightBtn = finder.castView(view, R.id.img_right_btn, "field 'imgRightBtn'");
    view = finder.findRequiredView(source, R.id.img_right_tv, "field 'imgRightTv'");
    target.imgRightTv = finder.castView(view, R.id.img_right_tv, "field 'imgRightTv'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own unbinder subclass.
   */
  protected UserAgreementActivity$$ViewBinder.UserAgreementUnbinder<T> createUnbinder(T target) {
    return new UserAgreementActivity$$ViewBinder.UserAgreementUnbinder<T>(target);
  }

  protected static class UserAgreementUnbinder<T extends UserAgreementActivity> implements Unbinder {
    private T target;

    protected UserAgreementUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, so a second call fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Clears the same six fields bind set, so the activity holds no view references after
     * unbinding.
     */
    protected void unbindFields(T target) {
      target.userAgreementWbv = null;
      target.imgLeftBtn = null;
      target.tvTitle = null;
      target.imgRightBtn = null;
      target.imgRightTv = null;
      target.rlHead = null;
    }
  }
}
