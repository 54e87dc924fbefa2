/*
 * Binds the fourteen view fields of the personal data screen and returns a holder that clears them
 * again. These are the row and label views plus the three title bar views. bind finds each view by
 * resource id in the source, casts it to the field's declared type and assigns it to the target.
 * The holder keeps the target until unbind nulls the same fields. The binder and the holder share
 * nothing beyond that target reference, and unbind works once per bind.
 */
package com.seldenex.gv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;


public class EditPersonalDataActivity$$ViewBinder<T extends EditPersonalDataActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // createUnbinder runs first, so the returned holder refers to the same target whose fields
        // are assigned below.
        EditPersonalDataActivity$$ViewBinder.BindingHolder bindingHolder = (EditPersonalDataActivity$$ViewBinder.BindingHolder) this.createUnbinder(target);
        View view;
        // Each description string names the field it fills, for the message given when that view
        // cannot be found.
        view = finder.findRequiredView(source, R.id.edit_data_iv_myhead, "field \'editDataIvMyhead\'");
        target.editDataIvMyhead = finder.castView(view, R.id.edit_data_iv_myhead, "field \'editDataIvMyhead\'");
        view = finder.findRequiredView(source, R.id.edit_data_rl_set_head, "field \'editDataRlSetHead\'");
        target.editDataRlSetHead = finder.castView(view, R.id.edit_data_rl_set_head, "field \'editDataRlSetHead\'");
        view = finder.findRequiredView(source, R.id.edit_data_tv_nickname, "field \'editDataTvNickname\'");
        target.editDataTvNickname = finder.castView(view, R.id.edit_data_tv_nickname, "field \'editDataTvNickname\'");
        view = finder.findRequiredView(source, R.id.edit_data_rl_set_nickname, "field \'editDataRlSetNickname\'");
        target.editDataRlSetNickname = finder.castView(view, R.id.edit_data_rl_set_nickname, "field \'editDataRlSetNickname\'");
        view = finder.findRequiredView(source, R.id.edit_data_tv_sex, "field \'editDataTvSex\'");
        target.editDataTvSex = finder.castView(view, R.id.edit_data_tv_sex, "field \'editDataTvSex\'");
        view = finder.findRequiredView(source, R.id.edit_data_rl_set_sex, "field \'editDataRlSetSex\'");
        target.editDataRlSetSex = finder.castView(view, R.id.edit_data_rl_set_sex, "field \'editDataRlSetSex\'");
        view = finder.findRequiredView(source, R.id.edit_data_tv_id, "field \'editDataTvId\'");
        target.editDataTvId = finder.castView(view, R.id.edit_data_tv_id, "field \'editDataTvId\'");
        view = finder.findRequiredView(source, R.id.edit_data_tv_city, "field \'editDataTvCity\'");
        target.editDataTvCity = finder.castView(view, R.id.edit_data_tv_city, "field \'editDataTvCity\'");
        view = finder.findRequiredView(source, R.id.edit_data_rl_set_city, "field \'editDataRlSetCity\'");
        target.editDataRlSetCity = finder.castView(view, R.id.edit_data_rl_set_city, "field \'editDataRlSetCity\'");
        view = finder.findRequiredView(source, R.id.edit_data_tv_signature, "field \'editDataTvSignature\'");
        target.editDataTvSignature = finder.castView(view, R.id.edit_data_tv_signature, "field \'editDataTvSignature\'");
        view = finder.findRequiredView(source, R.id.edit_data_rl_set_signature, "field \'editDataRlSetSignature\'");
        target.editDataRlSetSignature = finder.castView(view, R.id.edit_data_rl_set_signature, "field \'editDataRlSetSignature\'");
        // The title bar views are bound last. Each lookup stands alone, so the order of these
        // pairs does not change the result.
        view = finder.findRequiredView(source, R.id.img_left_btn, "field \'imgLeftBtn\'");
        target.imgLeftBtn = finder.castView(view, R.id.img_left_btn, "field \'imgLeftBtn\'");
        view = finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
        view = finder.findRequiredView(source, R.id.img_right_btn, "field \'imgRightBtn\'");
        target.imgRightBtn = finder.castView(view, R.id.img_right_btn, "field \'imgRightBtn\'");
        return bindingHolder;
    }

    /**
     * Every bind call gets its own holder for the target it was given.
     */
    protected EditPersonalDataActivity$$ViewBinder.BindingHolder<T> createUnbinder(T target) {
        return new EditPersonalDataActivity$$ViewBinder.BindingHolder(target);
    }

    protected static class BindingHolder<T extends EditPersonalDataActivity> implements Unbinder {
        private T target;

        protected BindingHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is null only after an earlier unbind, so repeating the call throws
            // IllegalStateException.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // The fields are cleared before the reference is dropped, because clearFields
                // needs the target.
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Mirrors bind field for field, so a view added to one list must be added to the other.
         */
        protected void clearFields(T target) {
            target.editDataIvMyhead = null;
            target.editDataRlSetHead = null;
            target.editDataTvNickname = null;
            target.editDataRlSetNickname = null;
            target.editDataTvSex = null;
            target.editDataRlSetSex = null;
            target.editDataTvId = null;
            target.editDataTvCity = null;
            target.editDataRlSetCity = null;
            target.editDataTvSignature = null;
            target.editDataRlSetSignature = null;
            target.imgLeftBtn = null;
            target.tvTitle = null;
            target.imgRightBtn = null;
        }
    }
}
