/*
 * Wires the four widgets of a followed-user grid cell to its holder's fields, and clears them
 * again on request. bind looks up each required view by id in the source, casts it to the field's
 * type and stores it on the target. It then returns the unbinder that createUnbinder made for that
 * target. Calling unbind on it nulls the same four fields and drops the target, so a second unbind
 * throws.
 */
package com.seldenex.gv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldenex.gv.R;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class FocusMoreOtherAdapter$ViewHolder$$ViewBinder<T extends FocusMoreOtherAdapter.ViewHolder> implements butterknife.internal.ViewBinder<T> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
        // The unbinder is made before any lookup and keeps the target until unbind runs; its exact
        // type comes from the overridable createUnbinder.
        FocusMoreOtherAdapter$ViewHolder$$ViewBinder.FocusViewHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted text that comes with each id names the field; the finder uses it in its error
        // when the view is missing or has the wrong type.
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

    protected FocusMoreOtherAdapter$ViewHolder$$ViewBinder.FocusViewHolderUnbinder<T> createUnbinder(T target) {
        return new FocusMoreOtherAdapter$ViewHolder$$ViewBinder.FocusViewHolderUnbinder<T>(target);
    }

    protected static class FocusViewHolderUnbinder<T extends FocusMoreOtherAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected FocusViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call fails loudly instead of
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        /**
         * Nulls exactly the fields that bind set, so the holder no longer keeps the cell's views
         * alive; it is protected so a subclass can clear more.
         */
        protected void unbindViews(T target) {
            target.itemImgCover = null;
            target.itemImgLive = null;
            target.itemTvUserName = null;
            target.itemTvWatchingNumber = null;
        }
    }
}
