/*
 * Binds the four view fields of a followed-user grid cell to child views of the source, and
 * returns an Unbinder that clears them again. bind looks up each view by resource id through the
 * Finder and casts it to the field's type. The quoted field name shows up in the exception if a
 * view is missing or has the wrong type. The unbinder holds the holder until unbind is called, and
 * a second call throws.
 */
package com.seldenex.gv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldenex.gv.R;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class FocusGridAdapter$ViewHolder$$ViewBinder<T extends FocusGridAdapter.ViewHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
    // The unbinder is made first so it holds the target. Subclasses can swap it out by overriding
    // createUnbinder.
    FocusGridUnbinder<T> unbinder = createUnbinder(target);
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

  protected FocusGridUnbinder<T> createUnbinder(T target) {
    return new FocusGridUnbinder<T>(target);
  }

  protected static class FocusGridUnbinder<T extends FocusGridAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected FocusGridUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After a successful unbind, target is null, so a repeated call fails here loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * This list must match the fields assigned in bind, or a stale view reference survives unbind.
     */
    protected void clearFields(T target) {
      target.itemImgCover = null;
      target.itemImgLive = null;
      target.itemTvUserName = null;
      target.itemTvWatchingNumber = null;
    }
  }
}
