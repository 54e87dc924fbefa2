/*
 * Binds the three login-option TextViews of a UserActivity by resource id and clears them again
 * through the returned unbinder. bind must run before the fields are read. unbind nulls the three
 * fields and can succeed only once; a second call throws IllegalStateException.
 */
package com.seldenex.gv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class UserActivity$$ViewBinder<T extends UserActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        UserUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
        target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        view = finder.findRequiredView(source, R.id.tv_weixin_login, "field 'tvWeixinLogin'");
        target.tvWeixinLogin = finder.castView(view, R.id.tv_weixin_login, "field 'tvWeixinLogin'");
        view = finder.findRequiredView(source, R.id.tv_sina_login, "field 'tvSinaLogin'");
        target.tvSinaLogin = finder.castView(view, R.id.tv_sina_login, "field 'tvSinaLogin'");
        return unbinder;
    }

    protected UserUnbinder<T> createUnbinder(T target) {
        return new UserUnbinder<>(target);
    }

    protected static class UserUnbinder<T extends UserActivity> implements Unbinder {
        private T target;

        protected UserUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already been used.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            target = null;
        }

        /**
         * Clears exactly the fields that bind sets.
         */
        protected void clearFields(T target) {
            target.tvLogin = null;
            target.tvWeixinLogin = null;
            target.tvSinaLogin = null;
        }
    }
}
