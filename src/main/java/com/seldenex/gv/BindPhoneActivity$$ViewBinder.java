package com.seldenex.gv;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Assigns each bound view field of BindPhoneActivity and returns an unbinder that clears them
 * again.
 */
public class BindPhoneActivity$$ViewBinder <T extends BindPhoneActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {

        BindPhoneViewUnbinder<T> unbinder = createUnbinder(target);
        // Each view is required. A missing id or wrong view type fails at bind time, and the error
        // names the field from the description string.
        target.imgLeftBtn = finder.castView(finder.findRequiredView(source,R.id.img_left_btn,"field 'imgLeftBtn'"),R.id.img_left_btn,"field 'imgLeftBtn'");
        target.tvTitle = finder.castView(finder.findRequiredView(source,R.id.tv_title,"field 'tvTitle'"),R.id.tv_title,"field 'tvTitle'");
        target.imgRightBtn = finder.castView(finder.findRequiredView(source,R.id.img_right_btn,"field 'imgRightBtn'"),R.id.img_right_btn,"field 'imgRightBtn'");
        target.bindPhoneTvCountry = finder.castView(finder.findRequiredView(source,R.id.bind_phone_tv_country,"field 'bindPhoneTvCountry'"),R.id.bind_phone_tv_country,"field 'bindPhoneTvCountry'");
        target.bindPhoneEtPhone = finder.castView(finder.findRequiredView(source,R.id.bind_phone_et_phone,"field 'bindPhoneEtPhone'"),R.id.bind_phone_et_phone,"field 'bindPhoneEtPhone'");
        target.bindPhoneIvClear = finder.castView(finder.findRequiredView(source,R.id.bind_phone_iv_clear,"field 'bindPhoneIvClear'"),R.id.bind_phone_iv_clear,"field 'bindPhoneIvClear'");
        target.bindPhoneBtnSubmit = finder.castView(finder.findRequiredView(source,R.id.bind_phone_btn_submit,"field 'bindPhoneBtnSubmit'"),R.id.bind_phone_btn_submit,"field 'bindPhoneBtnSubmit'");
        return unbinder;
    }

    /**
     * Kept as a separate protected factory so a subclass binder can supply its own unbinder.
     */
    protected BindPhoneViewUnbinder<T> createUnbinder(T target) {
        return new BindPhoneViewUnbinder<T>(target);
    }

    /**
     * Holds the target only until unbind, so the cleared activity is no longer referenced
     * afterwards.
     */
    protected static class BindPhoneViewUnbinder<T extends BindPhoneActivity> implements Unbinder {
        private T target;

        protected BindPhoneViewUnbinder(T target) {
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
         * Must null every field assigned in bind, so adding a bound view means adding a line here
         * as well.
         */
        protected void clearFields(T target) {

            target.imgLeftBtn = null;
            target.tvTitle = null;
            target.imgRightBtn = null;
            target.bindPhoneTvCountry = null;
            target.bindPhoneEtPhone = null;
            target.bindPhoneIvClear = null;
            target.bindPhoneBtnSubmit = null;
        }
    }
}
