/*
 * Connects the thirteen layout views of a SettingActivity to its fields and clears them again
 * later. bind resolves each resource id in the source with the Finder, casts the view to the
 * field's declared type, such as ToggleButton for the push switch, and writes it onto the target.
 * The returned unbinder keeps the target, and on unbind it nulls those same thirteen fields. Every
 * lookup is required, so a layout lacking any of these ids makes binding fail before the activity
 * can use the fields.
 */
package com.seldenex.gv;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is protected, so a subclass may return an unbinder that also clears its
        // own extra fields.
        SettingUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // view is reused for each lookup. The quoted text names the field in the failure raised
        // when the id is not found.
        view = finder.findRequiredView(source, R.id.setting_tv_log_out, "field 'settingTvLogOut'");
        target.settingTvLogOut = finder.castView(view, R.id.setting_tv_log_out, "field 'settingTvLogOut'");
        view = finder.findRequiredView(source, R.id.img_left_btn, "field 'imgLeftBtn'");
        target.imgLeftBtn = finder.castView(view, R.id.img_left_btn, "field 'imgLeftBtn'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.img_right_btn, "field 'imgRightBtn'");
        target.imgRightBtn = finder.castView(view, R.id.img_right_btn, "field 'imgRightBtn'");
        // The field name drops the setting_ prefix that the id has, and the description string
        // follows the field name, not the id.
        view = finder.findRequiredView(source, R.id.setting_rl_identity_authentication, "field 'rlIdentityAuthentication'");
        target.rlIdentityAuthentication = finder.castView(view, R.id.setting_rl_identity_authentication, "field 'rlIdentityAuthentication'");
        view = finder.findRequiredView(source, R.id.setting_tv_bind_phone, "field 'settingTvBindPhone'");
        target.settingTvBindPhone = finder.castView(view, R.id.setting_tv_bind_phone, "field 'settingTvBindPhone'");
        view = finder.findRequiredView(source, R.id.setting_rl_security_account, "field 'settingRlSecurityAccount'");
        target.settingRlSecurityAccount = finder.castView(view, R.id.setting_rl_security_account, "field 'settingRlSecurityAccount'");
        // This id is bound to a TextView field. castView takes its target type from the field, not
        // from the id's naming.
        view = finder.findRequiredView(source, R.id.setting_rl_identity_state, "field 'settingRlIdentityState'");
        target.settingRlIdentityState = finder.castView(view, R.id.setting_rl_identity_state, "field 'settingRlIdentityState'");
        view = finder.findRequiredView(source, R.id.tbtn_push_switch, "field 'tbtnPushSwitch'");
        target.tbtnPushSwitch = finder.castView(view, R.id.tbtn_push_switch, "field 'tbtnPushSwitch'");
        view = finder.findRequiredView(source, R.id.setting_rl_help_and_feedback, "field 'settingRlHelpAndFeedback'");
        target.settingRlHelpAndFeedback = finder.castView(view, R.id.setting_rl_help_and_feedback, "field 'settingRlHelpAndFeedback'");
        view = finder.findRequiredView(source, R.id.setting_rl_about, "field 'settingRlAbout'");
        target.settingRlAbout = finder.castView(view, R.id.setting_rl_about, "field 'settingRlAbout'");
        view = finder.findRequiredView(source, R.id.setting_rl_get_version, "field 'settingRlGetVersion'");
        target.settingRlGetVersion = finder.castView(view, R.id.setting_rl_get_version, "field 'settingRlGetVersion'");
        view = finder.findRequiredView(source, R.id.setting_tv_version, "field 'settingTvVersion'");
        target.settingTvVersion = finder.castView(view, R.id.setting_tv_version, "field 'settingTvVersion'");
        return unbinder;
    }

    protected SettingUnbinder<T> createUnbinder(T target) {
        return new SettingUnbinder<>(target);
    }

    protected static class SettingUnbinder<T extends SettingActivity> implements Unbinder {
        private T target;

        protected SettingUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, and calling it again throws
            // IllegalStateException.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            target = null;
        }

        /**
         * This must list the same fields that bind sets; any field left out would keep holding its
         * view after unbind.
         */
        protected void clearFields(T target) {
            target.settingTvLogOut = null;
            target.imgLeftBtn = null;
            target.tvTitle = null;
            target.imgRightBtn = null;
            target.rlIdentityAuthentication = null;
            target.settingTvBindPhone = null;
            target.settingRlSecurityAccount = null;
            target.settingRlIdentityState = null;
            target.tbtnPushSwitch = null;
            target.settingRlHelpAndFeedback = null;
            target.settingRlAbout = null;
            target.settingRlGetVersion = null;
            target.settingTvVersion = null;
        }
    }
}
