/*
 * Copies the views of the identity form's layout into the sixteen view fields of
 * IdentityAuthenticationActivity, and later empties those fields again. bind looks up each view by
 * id in the source, casts it to its field's type and stores it. It then returns the
 * ActivityUnbinder made by createUnbinder, whose unbind nulls the same sixteen fields, and may run
 * only once. A view field added to or removed from the activity must be changed in both bind and
 * clearFields, so the two lists keep matching.
 */
package com.seldenex.gv;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * The type bound lets a subclass of the activity reuse this binder for the fields it inherits.
 */
public class IdentityAuthenticationActivity$$ViewBinder<T extends IdentityAuthenticationActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder helper, final T target, Object source) {
        // The unbinder is made before any lookup but is returned only after all sixteen lookups
        // succeed; if one throws, the caller gets no unbinder.
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the id is absent from source, and castView throws when the
        // view is not of the field's type; both use the quoted field text in the message. So a
        // layout mismatch stops binding at the first bad field, and the fields assigned before it
        // keep their views.
        target.imgLeftBtn = (ImageView) helper.castView((View) helper.findRequiredView(source, R.id.img_left_btn,
                "field \'imgLeftBtn\'"), R.id.img_left_btn, "field \'imgLeftBtn\'");
        target.tvTitle = (TextView) helper.castView((View) helper.findRequiredView(source, R.id.tv_title,
                "field \'tvTitle\'"), R.id.tv_title, "field \'tvTitle\'");
        target.imgRightBtn = (ImageView) helper.castView((View) helper.findRequiredView(source, R.id.img_right_btn,
                "field \'imgRightBtn\'"), R.id.img_right_btn, "field \'imgRightBtn\'");
        target.identityAuthenticationEtName = (EditText) helper.castView((View) helper.findRequiredView(source, R.id.identity_authentication_et_name,
                "field \'identityAuthenticationEtName\'"), R.id.identity_authentication_et_name, "field \'identityAuthenticationEtName\'");
        target.identityAuthenticationEtPhone = (EditText) helper.castView((View) helper.findRequiredView(source, R.id.identity_authentication_et_phone,
                "field \'identityAuthenticationEtPhone\'"), R.id.identity_authentication_et_phone, "field \'identityAuthenticationEtPhone\'");
        target.identityAuthenticationEtVerificationCode = (EditText) helper.castView((View) helper.findRequiredView(source, R.id.identity_authentication_et_verification_code,
                "field \'identityAuthenticationEtVerificationCode\'"), R.id.identity_authentication_et_verification_code, "field \'identityAuthenticationEtVerificationCode\'");
        target.identityAuthenticationBtnObtainCode = (Button) helper.castView((View) helper.findRequiredView(source, R.id.identity_authentication_btn_obtain_code,
                "field \'identityAuthenticationBtnObtainCode\'"), R.id.identity_authentication_btn_obtain_code, "field \'identityAuthenticationBtnObtainCode\'");
        target.identityAuthenticationEtIDCard = (EditText) helper.castView((View) helper.findRequiredView(source, R.id.identity_authentication_et_ID_card,
                "field \'identityAuthenticationEtIDCard\'"), R.id.identity_authentication_et_ID_card, "field \'identityAuthenticationEtIDCard\'");
        target.identityAuthenticationIvIDOne = (ImageView) helper.castView((View) helper.findRequiredView(source, R.id.identity_authentication_iv_ID_one,
                "field \'identityAuthenticationIvIDOne\'"), R.id.identity_authentication_iv_ID_one, "field \'identityAuthenticationIvIDOne\'");
        target.identityAuthenticationIvIDTwo = (ImageView) helper.castView((View) helper.findRequiredView(source, R.id.identity_authentication_iv_ID_two,
                "field \'identityAuthenticationIvIDTwo\'"), R.id.identity_authentication_iv_ID_two, "field \'identityAuthenticationIvIDTwo\'");
        target.identityAuthenticationEtDescribe = (EditText) helper.castView((View) helper.findRequiredView(source, R.id.identity_authentication_et_describe,
                "field \'identityAuthenticationEtDescribe\'"), R.id.identity_authentication_et_describe, "field \'identityAuthenticationEtDescribe\'");
        target.identityAuthenticationBtnSubmit = (Button) helper.castView((View) helper.findRequiredView(source, R.id.identity_authentication_btn_submit,
                "field \'identityAuthenticationBtnSubmit\'"), R.id.identity_authentication_btn_submit, "field \'identityAuthenticationBtnSubmit\'");
        target.identityAuthenticationEtApplyNumber = (EditText) helper.castView((View) helper.findRequiredView(source, R.id.identity_authentication_et_apply_number,
                "field \'identityAuthenticationEtApplyNumber\'"), R.id.identity_authentication_et_apply_number, "field \'identityAuthenticationEtApplyNumber\'");
        target.identityAuthenticationTvCity = (TextView) helper.castView((View) helper.findRequiredView(source, R.id.identity_authentication_tv_city,
                "field \'identityAuthenticationTvCity\'"), R.id.identity_authentication_tv_city, "field \'identityAuthenticationTvCity\'");
        // The city row must stay a LinearLayout (or subclass) in the layout, or this cast fails at
        // bind time.
        target.identityAuthenticationLlSelectCity = (LinearLayout) helper.castView((View) helper.findRequiredView(source, R.id.identity_authentication_ll_select_city,
                "field \'identityAuthenticationLlSelectCity\'"), R.id.identity_authentication_ll_select_city, "field \'identityAuthenticationLlSelectCity\'");
        target.identityAuthenticationTvMsg = (TextView) helper.castView((View) helper.findRequiredView(source, R.id.identity_authentication_tv_msg,
                "field \'identityAuthenticationTvMsg\'"), R.id.identity_authentication_tv_msg, "field \'identityAuthenticationTvMsg\'");
        return unbinder;
    }

    /**
     * This is a protected hook, so a subclass binder can return its own unbinder that also clears
     * its extra fields; by default it just wraps the target.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }

    /**
     * Holds the bound activity until unbind, so clearing touches exactly the instance that bind
     * filled.
     */
    protected static class ActivityUnbinder<T extends IdentityAuthenticationActivity>
            implements Unbinder {

        /**
         * A null value marks the bindings as already cleared.
         */
        private T target;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                // A second unbind call fails loudly instead of passing silently.
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Fields are cleared while the reference is still held; nulling the target first would
            // leave nothing to clear.
            clearFields(target);

            // Dropping the reference also means this unbinder no longer keeps the activity
            // reachable.
            target = null;
        }

        /**
         * A subclass can override this, call super, and then null its own fields; every field
         * assigned in bind is reset here.
         */
        protected void clearFields(T target) {
            target.imgLeftBtn = null;
            target.tvTitle = null;
            target.imgRightBtn = null;
            target.identityAuthenticationEtName = null;
            target.identityAuthenticationEtPhone = null;
            target.identityAuthenticationEtVerificationCode = null;
            target.identityAuthenticationBtnObtainCode = null;
            target.identityAuthenticationEtIDCard = null;
            target.identityAuthenticationIvIDOne = null;
            target.identityAuthenticationIvIDTwo = null;
            target.identityAuthenticationEtDescribe = null;
            target.identityAuthenticationBtnSubmit = null;
            target.identityAuthenticationEtApplyNumber = null;
            target.identityAuthenticationTvCity = null;
            target.identityAuthenticationLlSelectCity = null;
            target.identityAuthenticationTvMsg = null;
        }
    }
}
