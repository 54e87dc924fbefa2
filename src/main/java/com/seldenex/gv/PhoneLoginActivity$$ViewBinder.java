package com.seldenex.gv;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PhoneLoginActivity$$ViewBinder<T extends PhoneLoginActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Binding unbinder = createBinding(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_left_btn, "field 'imgLeftBtn'");
        target.imgLeftBtn = (ImageView) finder.castView(view, R.id.img_left_btn, "field 'imgLeftBtn'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.img_right_btn, "field 'imgRightBtn'");
        target.imgRightBtn = (ImageView) finder.castView(view, R.id.img_right_btn, "field 'imgRightBtn'");
        view = (View) finder.findRequiredView(source, R.id.img_right_tv, "field 'imgRightTv'");
        target.imgRightTv = (TextView) finder.castView(view, R.id.img_right_tv, "field 'imgRightTv'");
        view = (View) finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
        target.rlHead = (RelativeLayout) finder.castView(view, R.id.rl_head, "field 'rlHead'");
        view = (View) finder.findRequiredView(source, R.id.phone_login_phone_number, "field 'phoneLoginPhoneNumber'");
        target.phoneLoginPhoneNumber = (EditText) finder.castView(view, R.id.phone_login_phone_number, "field 'phoneLoginPhoneNumber'");
        view = (View) finder.findRequiredView(source, R.id.phone_login_get_phone_code, "field 'phoneLoginGetPhoneCode'");
        target.phoneLoginGetPhoneCode = (TextView) finder.castView(view, R.id.phone_login_get_phone_code, "field 'phoneLoginGetPhoneCode'");
        view = (View) finder.findRequiredView(source, R.id.phone_login_phone_code, "field 'phoneLoginPhoneCode'");
        target.phoneLoginPhoneCode = (EditText) finder.castView(view, R.id.phone_login_phone_code, "field 'phoneLoginPhoneCode'");
        view = (View) finder.findRequiredView(source, R.id.phone_login_enter, "field 'phoneLoginEnter'");
        target.phoneLoginEnter = (Button) finder.castView(view, R.id.phone_login_enter, "field 'phoneLoginEnter'");
        return unbinder;
    }

    protected Binding<T> createBinding(T target) {
        return new Binding<>(target);
    }

    protected static class Binding<T extends PhoneLoginActivity> implements Unbinder {
        private T target;

        protected Binding(T target){
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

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
