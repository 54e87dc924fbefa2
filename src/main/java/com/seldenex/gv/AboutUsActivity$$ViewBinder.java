package com.seldenex.gv;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Assigns each bound view field of AboutUsActivity and returns an unbinder that clears them again.
 */
public class AboutUsActivity$$ViewBinder <T extends AboutUsActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {

        AboutUsViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails if the id is missing from the layout, and castView fails if the
        // view has the wrong type. The description string names the field in that error.
        target.imgLeftBtn = finder.castView(finder.findRequiredView(source, R.id.img_left_btn, "field 'imgLeftBtn'"),
                R.id.img_left_btn,"field 'imgLeftBtn'");
        target.tvTitle = finder.castView(finder.findRequiredView(source,R.id.tv_title,"field 'tvTitle'"),R.id.tv_title,"field 'tvTitle'");
        target.imgRightBtn = finder.castView(finder.findRequiredView(source,R.id.img_right_btn,"field 'imgRightBtn'"),R.id.img_right_btn,"field 'imgRightBtn'");
        target.imgRightTv = finder.castView(finder.findRequiredView(source,R.id.img_right_tv,"field 'imgRightTv'"),R.id.img_right_tv,"field 'imgRightTv'");
        return unbinder;
    }

    protected AboutUsViewUnbinder<T> createUnbinder(T target) {
        return new AboutUsViewUnbinder<T>(target);
    }

    protected static class AboutUsViewUnbinder<T extends AboutUsActivity> implements Unbinder {
        private T target;

        protected AboutUsViewUnbinder(T target) {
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
         * Every field assigned in bind must be nulled here, so a new bound field needs a line in
         * both places.
         */
        protected void clearFields(T target) {

            target.imgLeftBtn = null;
            target.tvTitle = null;
            target.imgRightBtn = null;
            target.imgRightTv = null;
        }
    }
}
