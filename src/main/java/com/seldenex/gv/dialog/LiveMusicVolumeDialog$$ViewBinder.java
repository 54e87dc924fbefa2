/*
 * Binds four views of a LiveMusicVolumeDialog layout into the dialog's fields and returns an
 * Unbinder that nulls them again. bind looks up each required id in the source, casts the view to
 * the field's type and assigns it. unbind may be called once.
 */
package com.seldenex.gv.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class LiveMusicVolumeDialog$$ViewBinder<T extends LiveMusicVolumeDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        LiveMusicVolumeViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted description identifies the field in Finder's error message if the lookup or
        // cast fails.
        view = finder.findRequiredView(source, R.id.volume_music_size, "field 'volumeMusicSize'");
        target.volumeMusicSize = finder.castView(view, R.id.volume_music_size, "field 'volumeMusicSize'");
        view = finder.findRequiredView(source, R.id.volume_people_size, "field 'volumePeopleSize'");
        target.volumePeopleSize = finder.castView(view, R.id.volume_people_size, "field 'volumePeopleSize'");
        view = finder.findRequiredView(source, R.id.volume_tone_size, "field 'volumeToneSize'");
        target.volumeToneSize = finder.castView(view, R.id.volume_tone_size, "field 'volumeToneSize'");
        view = finder.findRequiredView(source, R.id.volume_confirm, "field 'volumeConfirm'");
        target.volumeConfirm = finder.castView(view, R.id.volume_confirm, "field 'volumeConfirm'");
        return unbinder;
    }

    /**
     * Protected hook so that a subclass binder can supply its own unbinder.
     */
    protected LiveMusicVolumeViewUnbinder<T> createUnbinder(T target){
        return new LiveMusicVolumeViewUnbinder<>(target);
    }

    protected static class LiveMusicVolumeViewUnbinder<T extends LiveMusicVolumeDialog> implements Unbinder {
        private T target;

        protected LiveMusicVolumeViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws instead of clearing
            // twice.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        /**
         * Nulls exactly the four fields that bind assigned.
         */
        protected void clearViews(T target){
            target.volumeMusicSize = null;
            target.volumePeopleSize = null;
            target.volumeToneSize = null;
            target.volumeConfirm = null;
        }
    }
}
