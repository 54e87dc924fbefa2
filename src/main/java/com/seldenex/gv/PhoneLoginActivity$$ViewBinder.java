/*
 * Binds the nine view fields of a PhoneLoginActivity to views looked up by resource id, and clears
 * them again on unbind. bind looks up each required view, casts it to the field's declared type
 * and assigns it to the target. It then returns a Binding that remembers the target. Calling
 * unbind on that Binding nulls every field it set and drops the target, so the Binding can be used
 * only once.
 */
package com.seldenex.gv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PhoneLoginActivity$$ViewBinder<T extends PhoneLoginActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The Binding is created before any lookup so the returned Unbinder holds this target;
        // createBinding is a protected hook, so a subclass can return its own Binding.
        Binding unbinder = createBinding(target);
        View view;
        // Each pair finds the view by id in the source and casts it to the field's type; the
        // quoted text names the field if the lookup or the cast fails.
        view = finder.findRequiredView(source, R.id.img_left_btn, "field 'imgLeftBtn'");
        target.imgLeftBtn = finder.castView(view, R.id.img_left_btn, "field 'imgLeftBtn'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.img_right_btn, "field 'imgRightBtn'");
        target.imgRightBtn = finder.castView(view, R.id.img_right_btn, "field 'imgRightBtn'");
        view = finder.findRequiredView(source, R.id.img_right_tv, "field 'imgRightTv'");
        target.imgRightTv = finder.castView(view, R.id.img_right_tv, "field 'imgRightTv'");
        view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
        target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
        view = finder.findRequiredView(source, R.id.phone_login_phone_number, "field 'phoneLoginPhoneNumber'");
        target.phoneLoginPhoneNumber = finder.castView(view, R.id.phone_login_phone_number, "field 'phoneLoginPhoneNumber'");
        view = finder.findRequiredView(source, R.id.phone_login_get_phone_code, "field 'phoneLoginGetPhoneCode'");
        target.phoneLoginGetPhoneCode = finder.castView(view, R.id.phone_login_get_phone_code, "field 'phoneLoginGetPhoneCode'");
        view = finder.findRequiredView(source, R.id.phone_login_phone_code, "field 'phoneLoginPhoneCode'");
        target.phoneLoginPhoneCode = finder.castView(view, R.id.phone_login_phone_code, "field 'phoneLoginPhoneCode'");
        view = finder.findRequiredView(source, R.id.phone_login_enter, "field 'phoneLoginEnter'");
        target.phoneLoginEnter = finder.castView(view, R.id.phone_login_enter, "field 'phoneLoginEnter'");
        return unbinder;
    }

    protected Binding<T> createBinding(T target) {
        return new Binding<>(target);
    }

    /**
     * Holds the bound target between bind and unbind; target is null once unbound.
     */
    protected static class Binding<T extends PhoneLoginActivity> implements Unbinder {
        private T target;

        protected Binding(T target){
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws instead of clearing twice.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        /**
         * Must null exactly the fields that bind assigns; a field added to bind but not here keeps
         * its view after unbind.
         */
        protected void clearFields(T target){
            target.imgLeftBtn = null;
            target.tvTitle = null;
            target.imgRightBtn = null;
            target.imgRightTv = null;
            target.rlHead = null;
            target.phoneLoginPhoneNumber = null;
            target.phoneLoginGetPhoneCode = null;
            target.phoneLoginPhoneCode = null;
            target.phoneLoginEnter = null;
        }
    }
}
