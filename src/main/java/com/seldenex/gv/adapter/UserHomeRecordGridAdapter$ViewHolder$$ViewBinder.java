/*
 * Butter Knife view binder for UserHomeRecordGridAdapter.ViewHolder. bind finds four required
 * views by id in source, casts each one and stores it in the holder. It returns an unbinder that
 * nulls those fields. rootView is not part of this binding, because the holder sets it itself.
 */
package com.seldenex.gv.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class UserHomeRecordGridAdapter$ViewHolder$$ViewBinder<T extends UserHomeRecordGridAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first. It keeps the target until unbind is called.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_img_cover, "field 'itemImgCover'");
    target.itemImgCover = finder.castView(view, R.id.item_img_cover, "field 'itemImgCover'");
    view = finder.findRequiredView(source, R.id.item_img_live, "field 'itemImgLive'");
    target.itemImgLive = finder.castView(view, R.id.item_img_live, "field 'itemImgLive'");
    view = finder.findRequiredView(source, R.id.item_tv_user_name, "field 'itemTvUserName'");
    target.itemTvUserName = finder.castView(view, R.id.item_tv_user_name, "field 'itemTvUserName'");
    view = finder.findRequiredView(source, R.id.item_tv_watching_number, "field 'itemTvWatchingNumber'");
    target.itemTvWatchingNumber = finder.castView(view, R.id.item_tv_watching_number, "field 'itemTvWatchingNumber'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that clears additional fields.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  protected static class ViewHolderUnbinder<T extends UserHomeRecordGridAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind. After the first call target is null, so a repeat call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Clears the same four fields bind set. rootView is left as it is.
     */
    protected void unbindFields(T target) {
      target.itemImgCover = null;
      target.itemImgLive = null;
      target.itemTvUserName = null;
      target.itemTvWatchingNumber = null;
    }
  }
}
