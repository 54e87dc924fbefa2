/*
 * Fills the fifteen view fields of a UserInfoDialog from its layout and returns an Unbinder that
 * clears them. bind walks the ids in a fixed order: close area, avatar, name, sex icon, id,
 * location icon and text, signature, four counters and three buttons. It looks each one up as
 * required and casts it to the field's declared type, so a failed lookup ends bind before the
 * later fields are set. The Unbinder holds the dialog until unbind runs once.
 */
package com.seldenex.gv.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class UserInfoDialog$$ViewBinder<T extends UserInfoDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any lookup, and this same instance is returned once every field is
        // assigned.
        UserInfoViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted description names the target field in Finder's error text when the lookup or
        // the cast fails.
        view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
        // castView infers the type from the field, so changing the layout to a different widget
        // class fails here rather than at first use.
        target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
        target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
        view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
        target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
        view = finder.findRequiredView(source, R.id.iv_loc, "field 'ivLoc'");
        target.ivLoc = finder.castView(view, R.id.iv_loc, "field 'ivLoc'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.tv_personal_sign, "field 'tvPersonalSign'");
        target.tvPersonalSign = finder.castView(view, R.id.tv_personal_sign, "field 'tvPersonalSign'");
        view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
        target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
        view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'");
        target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
        view = finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'");
        target.tvGift = finder.castView(view, R.id.tv_gift, "field 'tvGift'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.btn_focus, "field 'btnFocus'");
        target.btnFocus = finder.castView(view, R.id.btn_focus, "field 'btnFocus'");
        view = finder.findRequiredView(source, R.id.btn_report, "field 'btnReport'");
        target.btnReport = finder.castView(view, R.id.btn_report, "field 'btnReport'");
        view = finder.findRequiredView(source, R.id.btn_homepage, "field 'btnHomepage'");
        target.btnHomepage = finder.castView(view, R.id.btn_homepage, "field 'btnHomepage'");
        return unbinder;
    }

    /**
     * Protected factory so that a subclass binder can return its own Unbinder subtype.
     */
    protected UserInfoViewUnbinder<T> createUnbinder(T target){
        return new UserInfoViewUnbinder<>(target);
    }

    protected static class UserInfoViewUnbinder<T extends UserInfoDialog> implements Unbinder {
        private T target;

        protected UserInfoViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is nulled after clearing, a second unbind throws
            // IllegalStateException instead of running clearViews on a null target.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        /**
         * Nulls the same fifteen fields that bind assigned, dropping the dialog's references to
         * its views.
         */
        protected void clearViews(T target){
            target.rlClose = null;
            target.ivHead = null;
            target.tvName = null;
            target.ivSex = null;
            target.tvId = null;
            target.ivLoc = null;
            target.tvLocation = null;
            target.tvPersonalSign = null;
            target.tvFocus = null;
            target.tvFans = null;
            target.tvGift = null;
            target.tvMoney = null;
            target.btnFocus = null;
            target.btnReport = null;
            target.btnHomepage = null;
        }
    }
}
