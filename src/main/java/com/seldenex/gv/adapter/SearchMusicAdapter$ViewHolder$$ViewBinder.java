/*
 * Binds the five views of one music search row to a SearchMusicAdapter.ViewHolder and returns an
 * Unbinder that nulls those five fields once. bind looks up each view by id in the source, casts
 * it to the field's type and assigns it.
 */
package com.seldenex.gv.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class SearchMusicAdapter$ViewHolder$$ViewBinder<T extends SearchMusicAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder holds this target from now on and is handed back only after all five fields
        // are set.
        SearchMusicViewHolderUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // A missing id makes findRequiredView fail, and the quoted field name appears only in that
        // error.
        view = finder.findRequiredView(source, R.id.item_search_music_name, "field 'itemSearchMusicName'");
        target.itemSearchMusicName = finder.castView(view, R.id.item_search_music_name, "field 'itemSearchMusicName'");
        view = finder.findRequiredView(source, R.id.item_search_music_author, "field 'itemSearchMusicAuthor'");
        target.itemSearchMusicAuthor = finder.castView(view, R.id.item_search_music_author, "field 'itemSearchMusicAuthor'");
        view = finder.findRequiredView(source, R.id.item_search_music_btn, "field 'itemSearchMusicBtn'");
        target.itemSearchMusicBtn = finder.castView(view, R.id.item_search_music_btn, "field 'itemSearchMusicBtn'");
        view = finder.findRequiredView(source, R.id.item_search_music_time, "field 'itemSearchMusicTime'");
        target.itemSearchMusicTime = finder.castView(view, R.id.item_search_music_time, "field 'itemSearchMusicTime'");
        view = finder.findRequiredView(source, R.id.item_search_music_roundpb, "field 'itemSearchMusicRoundpb'");
        target.itemSearchMusicRoundpb = finder.castView(view, R.id.item_search_music_roundpb, "field 'itemSearchMusicRoundpb'");

        return unbinder;
    }

    /**
     * Overridable hook for supplying a different unbinder subtype.
     */
    protected SearchMusicViewHolderUnbinder<T> createUnbinder(T target) {
        return new SearchMusicViewHolderUnbinder<>(target);
    }

    protected static class SearchMusicViewHolderUnbinder<T extends SearchMusicAdapter.ViewHolder> implements Unbinder {
        private T target;


        protected SearchMusicViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Must clear the same five fields that bind sets.
         */
        protected void unbind(T target) {
            target.itemSearchMusicName = null;
            target.itemSearchMusicAuthor = null;
            target.itemSearchMusicBtn = null;
            target.itemSearchMusicTime = null;
            target.itemSearchMusicRoundpb = null;
        }
    }
}
