/*
 * Connects the layout views of a SecurityAccountActivity to its fields and later clears them
 * again. bind looks up each view by resource id in the source through the Finder, casts it to the
 * field's declared type and stores it on the target, then returns an unbinder that holds that
 * target. Calling unbind on that unbinder nulls the same ten fields. bind must run before any
 * field is read, and unbind can succeed only once.
 */
package com.seldenex.gv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SecurityAccountActivity$$ViewBinder<T extends SecurityAccountActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder comes from createUnbinder, which is protected, so a subclass can return its
        // own unbinder that clears further fields.
        SecurityAccountUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The same local view is reused for every lookup. findRequiredView fails when the id is
        // missing from the source, and the quoted field description names the field in that
        // failure; castView then converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.img_left_btn, "field 'imgLeftBtn'");
        target.imgLeftBtn = finder.castView(view, R.id.img_left_btn, "field 'imgLeftBtn'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.img_right_btn, "field 'imgRightBtn'");
        target.imgRightBtn = finder.castView(view, R.id.img_right_btn, "field 'imgRightBtn'");
        view = finder.findRequiredView(source, R.id.bind_phone_iv_img, "field 'bindPhoneIvImg'");
        target.bindPhoneIvImg = finder.castView(view, R.id.bind_phone_iv_img, "field 'bindPhoneIvImg'");
        view = finder.findRequiredView(source, R.id.bind_phone_tv_grade, "field 'bindPhoneTvGrade'");
        target.bindPhoneTvGrade = finder.castView(view, R.id.bind_phone_tv_grade, "field 'bindPhoneTvGrade'");
        view = finder.findRequiredView(source, R.id.bind_phone_iv_right, "field 'bindPhoneIvRight'");
        target.bindPhoneIvRight = finder.castView(view, R.id.bind_phone_iv_right, "field 'bindPhoneIvRight'");
        view = finder.findRequiredView(source, R.id.bind_phone_tv_phone_number, "field 'bindPhoneTvPhoneNumber'");
        target.bindPhoneTvPhoneNumber = finder.castView(view, R.id.bind_phone_tv_phone_number, "field 'bindPhoneTvPhoneNumber'");
        view = finder.findRequiredView(source, R.id.bind_phone_rl_bind, "field 'bindPhoneRlBind'");
        target.bindPhoneRlBind = finder.castView(view, R.id.bind_phone_rl_bind, "field 'bindPhoneRlBind'");
        view = finder.findRequiredView(source, R.id.bind_phone_tv, "field 'bindPhoneTv'");
        target.bindPhoneTv = finder.castView(view, R.id.bind_phone_tv, "field 'bindPhoneTv'");
        // bindPhoneView is a plain View, so the found view is stored directly with no cast step.
        target.bindPhoneView = finder.findRequiredView(source, R.id.bind_phone_view, "field 'bindPhoneView'");
        return unbinder;
    }

    protected SecurityAccountUnbinder<T> createUnbinder(T target) {
        return new SecurityAccountUnbinder<>(target);
    }

    protected static class SecurityAccountUnbinder<T extends SecurityAccountActivity> implements Unbinder {
        private T target;

        protected SecurityAccountUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that was already used, so a second unbind throws
            // instead of silently doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            // Dropping the reference after clearing lets the activity be collected, and it also
            // arms the guard above.
            target = null;
        }

        protected void clearFields(T target) {
            target.imgLeftBtn = null;
            target.tvTitle = null;
            target.imgRightBtn = null;
            target.bindPhoneIvImg = null;
            target.bindPhoneTvGrade = null;
            target.bindPhoneIvRight = null;
            target.bindPhoneTvPhoneNumber = null;
            target.bindPhoneRlBind = null;
            target.bindPhoneTv = null;
            target.bindPhoneView = null;
        }
    }
}
