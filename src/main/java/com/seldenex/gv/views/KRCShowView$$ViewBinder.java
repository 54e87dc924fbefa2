/*
 * Binds five views from the inflated layout onto the fields of a KRCShowView and returns a handle
 * that later clears them. bind looks up each view by resource id through the Finder, casts it to
 * the field's type and stores it. The returned Holder keeps the target until unbind nulls the same
 * five fields.
 */
package com.seldenex.gv.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class KRCShowView$$ViewBinder<T extends KRCShowView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The holder is created before any lookup and returned once every field is set;
        // createHolder is protected, so a subclass can supply its own Holder.
        Holder<T> unbinder = createHolder(target);
        // Each pair looks up a view that must exist under this id, passing a field description for
        // the failure message, then casts it to the field's type: KRCTextView for the two lyric
        // lines and TextView for the rest.
        View viewLrcTv1 = finder.findRequiredView(source, R.id.lrcTv1, "field 'lrcTv1'");
        target.lrcTv1 = finder.castView(viewLrcTv1, R.id.lrcTv1, "field 'lrcTv1'");
        View viewLrcTv2 = finder.findRequiredView(source, R.id.lrcTv2, "field 'lrcTv2'");
        target.lrcTv2 = finder.castView(viewLrcTv2, R.id.lrcTv2, "field 'lrcTv2'");
        View viewLiveTvMusicEffet = finder.findRequiredView(source, R.id.live_tv_music_effet, "field 'liveTvMusicEffet'");
        target.liveTvMusicEffet = finder.castView(viewLiveTvMusicEffet, R.id.live_tv_music_effet, "field 'liveTvMusicEffet'");
        View viewLiveTvMusicStop = finder.findRequiredView(source, R.id.live_tv_music_stop, "field 'liveTvMusicStop'");
        target.liveTvMusicStop = finder.castView(viewLiveTvMusicStop, R.id.live_tv_music_stop, "field 'liveTvMusicStop'");
        View viewLiveTvMusicTime = finder.findRequiredView(source, R.id.live_tv_music_time, "field 'liveTvMusicTime'");
        target.liveTvMusicTime = finder.castView(viewLiveTvMusicTime, R.id.live_tv_music_time, "field 'liveTvMusicTime'");
        return unbinder;
    }

    protected Holder<T> createHolder(T target) {
        return new Holder<T>(target);
    }

    /**
     * Holds the target so its bound views can be cleared when unbind is called.
     */
    protected static class Holder<T extends KRCShowView> implements Unbinder {
        private T target;

        protected Holder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of passing silently, because target is nulled at the
            // end of the first call.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbindFields(this.target);
            this.target = null;
        }

        /**
         * Nulls every field set in bind, so the view no longer holds its child views after
         * unbinding.
         */
        protected void unbindFields(T target) {
            target.lrcTv1 = null;
            target.lrcTv2 = null;
            target.liveTvMusicEffet = null;
            target.liveTvMusicStop = null;
            target.liveTvMusicTime = null;
        }
    }
}
