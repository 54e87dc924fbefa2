/*
 * Binds six view fields of a MessageContentActivity, including the system message list and the
 * empty-data image, to views with matching ids in the given source. It returns an unbinder that
 * later nulls the same fields. Every lookup is required and cast to the field's type, and the
 * unbinder holds the target only until unbind is first called.
 */
package com.seldenex.gv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MessageContentActivity$$ViewBinder<T extends MessageContentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Made first, but returned only once every lookup has succeeded.
    MessageContentActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_left_btn, "field 'imgLeftBtn'");
    target.imgLeftBtn = finder.castView(view, R.id.img_left_btn, "field 'imgLeftBtn'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_right_btn, "field 'imgRightBtn'");
    target.imgRightBtn = finder.castView(view, R.id.img_right_btn, "field 'imgRightBtn'");
    view = finder.findRequiredView(source, R.id.img_right_tv, "field 'imgRightTv'");
    target.imgRightTv = finder.castView(view, R.id.img_right_tv, "field 'imgRightTv'");
    view = finder.findRequiredView(source, R.id.sys_message_rcl, "field 'sysMessageRcl'");
    target.sysMessageRcl = finder.castView(view, R.id.sys_message_rcl, "field 'sysMessageRcl'");
    view = finder.findRequiredView(source, R.id.iv_empty_data, "field 'ivEmptyData'");
    target.ivEmptyData = finder.castView(view, R.id.iv_empty_data, "field 'ivEmptyData'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return its own unbinder.
   */
  protected MessageContentActivityUnbinder<T> createUnbinder(T target) {
    return new MessageContentActivityUnbinder<T>(target);
  }

  protected static class MessageContentActivityUnbinder<T extends MessageContentActivity> implements Unbinder {
    private T target;

    protected MessageContentActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds the target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Clears the same six fields that bind set, so the two methods must list the same fields.
     */
    protected void unbindViews(T target) {
      target.imgLeftBtn = null;
      target.tvTitle = null;
      target.imgRightBtn = null;
      target.imgRightTv = null;
      target.sysMessageRcl = null;
      target.ivEmptyData = null;
    }
  }
}
