package com.seldenex.gv;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Assigns each bound view field of AttentionListActivity and returns an unbinder that clears them
 * again.
 */
public class AttentionListActivity$$ViewBinder <T extends AttentionListActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {

        AttentionListViewUnbinder<T> unbinder = createUnbinder(target);
        // Each view is required. A missing id or wrong view type fails here, and the error names
        // the field from the description string.
        target.imgLeftBtn = finder.castView(finder.findRequiredView(source, R.id.img_left_btn, "field 'imgLeftBtn'"),
                R.id.img_left_btn,"field 'imgLeftBtn'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.imgRightBtn = finder.castView(finder.findRequiredView(source, R.id.img_right_btn, "field 'imgRightBtn'"),
                R.id.img_right_btn, "field 'imgRightBtn'");
        target.attentionFansRcv = finder.castView(finder.findRequiredView(source, R.id.attention_fans_rcv, "field " +
                "'attentionFansRcv'"), R.id.attention_fans_rcv, "field 'attentionFansRcv'");
        target.mLoadingView = finder.castView(finder.findRequiredView(source,R.id.loading_view,"field 'mLoadingView'"),R.id.loading_view,"field 'mLoadingView'");
        return unbinder;
    }

    protected AttentionListViewUnbinder<T> createUnbinder(T target) {
        return new AttentionListViewUnbinder<T>(target);
    }

    /**
     * Holds the target only until unbind, so the cleared activity is no longer referenced
     * afterwards.
     */
    protected static class AttentionListViewUnbinder<T extends AttentionListActivity> implements Unbinder {
        private T target;

        protected AttentionListViewUnbinder(T target) {
            this.target = target;
        }


        @Override
        public final void unbind() {
            // A second unbind call throws instead of silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            clearFields(this.target);
            this.target = null;

        }

        /**
         * Mirrors bind exactly. Every field assigned there must be nulled here, including the
         * recycler and the loading view.
         */
        protected void clearFields(T target) {

            target.imgLeftBtn = null;
            target.tvTitle = null;
            target.imgRightBtn = null;
            target.attentionFansRcv = null;
            target.mLoadingView = null;
        }
    }
}
