/*
 * Binds the cover image, live label, user name and viewer count of one grid cell to a
 * SiftGridAdapter.ViewHolder, and returns an Unbinder that can null those four fields a single
 * time.
 */
package com.seldenex.gv.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class SiftGridAdapter$ViewHolder$$ViewBinder<T extends SiftGridAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        SiftGridViewHolderUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // Each lookup fails if the id is absent from the source; castView then converts the view
        // to the field's own type, so itemImgLive receives a TextView.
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

    protected SiftGridViewHolderUnbinder<T> createUnbinder(T target) {
        return new SiftGridViewHolderUnbinder<>(target);
    }

    /**
     * Holds the target between bind and unbind; a null target afterwards marks the bindings as
     * cleared.
     */
    protected static class SiftGridViewHolderUnbinder<T extends SiftGridAdapter.ViewHolder> implements Unbinder {
        private T target;


        protected SiftGridViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before target is dropped, so an override of unbind(T) still
            // receives the holder.
            unbind(target);
            target = null;
        }

        /**
         * Nulls the four fields set in bind.
         */
        protected void unbind(T target) {
            target.itemImgCover = null;
            target.itemImgLive = null;
            target.itemTvUserName = null;
            target.itemTvWatchingNumber = null;
        }
    }
}
