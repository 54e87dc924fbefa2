/*
 * Binds six view fields of a MessageActivity to the views with matching ids in the given source,
 * and returns an unbinder that later sets those same fields back to null. bind looks up each view
 * as required and casts it to its field's type. The unbinder keeps the target only until its first
 * unbind call.
 */
package com.seldenex.gv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, but it only reaches the caller if all six lookups
    // succeed.
    MessageActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_left_btn, "field 'imgLeftBtn'");
    target.imgLeftBtn = finder.castView(view, R.id.img_left_btn, "field 'imgLeftBtn'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_right_btn, "field 'imgRightBtn'");
    target.imgRightBtn = finder.castView(view, R.id.img_right_btn, "field 'imgRightBtn'");
    view = finder.findRequiredView(source, R.id.iv_empty_data, "field 'ivEmptyData'");
    target.ivEmptyData = finder.castView(view, R.id.iv_empty_data, "field 'ivEmptyData'");
    view = finder.findRequiredView(source, R.id.img_right_tv, "field 'imgRightTv'");
    target.imgRightTv = finder.castView(view, R.id.img_right_tv, "field 'imgRightTv'");
    view = finder.findRequiredView(source, R.id.message_rcl, "field 'messageRcl'");
    target.messageRcl = finder.castView(view, R.id.message_rcl, "field 'messageRcl'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can supply an unbinder that clears further fields.
   */
  protected MessageActivityUnbinder<T> createUnbinder(T target) {
    return new MessageActivityUnbinder<T>(target);
  }

  protected static class MessageActivityUnbinder<T extends MessageActivity> implements Unbinder {
    private T target;

    protected MessageActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is cleared after the first call, so unbinding twice throws here rather than
      // nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.imgLeftBtn = null;
      target.tvTitle = null;
      target.imgRightBtn = null;
      target.ivEmptyData = null;
      target.imgRightTv = null;
      target.messageRcl = null;
    }
  }
}
