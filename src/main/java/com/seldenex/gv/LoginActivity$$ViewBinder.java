/*
 * Fills LoginActivity's five view fields from a layout and returns an unbinder that empties them
 * again. bind looks up each id through the Finder, casts the view to the field's type and assigns
 * it. The quoted field name goes into the exception Butter Knife raises when a view is absent or
 * has another type. The unbinder keeps the target until unbind is called once, and after that the
 * activity must stop using these fields.
 */
package com.seldenex.gv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sina.weibo.sdk.widget.LoginButton;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so it can be returned once all five fields are set; if any
        // lookup throws, no unbinder reaches the caller.
        LoginViewUnbinder<T> viewBinding = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.login_button_Weibo, "field 'loginButtonWeibo'");
        target.loginButtonWeibo = finder.castView(view, R.id.login_button_Weibo, "field 'loginButtonWeibo'");

        view = finder.findRequiredView(source, R.id.login_iv_WeiXin, "field 'loginButtonWeiXin'");
        target.loginButtonWeiXin = finder.castView(view, R.id.login_iv_WeiXin, "field 'loginButtonWeiXin'");

        view = finder.findRequiredView(source, R.id.login_iv_QQ, "field 'loginButtonQQ'");
        target.loginButtonQQ = finder.castView(view, R.id.login_iv_QQ, "field 'loginButtonQQ'");

        view = finder.findRequiredView(source, R.id.login_tv_user_agreement, "field 'loginTvUserAgreement'");
        target.loginTvUserAgreement = finder.castView(view, R.id.login_tv_user_agreement, "field 'loginTvUserAgreement'");

        view = finder.findRequiredView(source, R.id.login_iv_phone, "field 'loginIvPhone'");
        target.loginIvPhone = finder.castView(view, R.id.login_iv_phone, "field 'loginIvPhone'");
        return viewBinding;
    }

    protected LoginViewUnbinder<T> createUnbinder(T target) {
        return new LoginViewUnbinder<T>(target);
    }

    /**
     * A second call to unbind throws, because the target reference is dropped after the first
     * call.
     */
    protected static class LoginViewUnbinder<T extends LoginActivity> implements Unbinder {
        private T target;

        protected LoginViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Must name the same five fields that bind assigns; a field left out here keeps its view
         * after unbinding.
         */
        protected void clearFields(T target) {
            target.loginButtonWeibo = null;
            target.loginButtonWeiXin = null;
            target.loginButtonQQ = null;
            target.loginTvUserAgreement = null;
            target.loginIvPhone = null;
        }
    }
}
