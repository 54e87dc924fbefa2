/*
 * Binds seven view fields of the nickname screen from its layout and returns an object that can
 * clear them again. bind looks up each view by resource id in the given source, casts it to the
 * field's type and stores it on the target. The holder it returns keeps that target so unbind can
 * null the same seven fields. unbind works once per bind, because it drops its reference to the
 * target after clearing.
 */
package com.seldenex.gv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;


public class EditNicknameActivity$$ViewBinder<T extends EditNicknameActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is created before any lookup, and the target it keeps is the same object
        // whose fields are filled below.
        EditNicknameActivity$$ViewBinder.BindingHolder bindingHolder = (EditNicknameActivity$$ViewBinder.BindingHolder) this.createUnbinder(target);
        View view;
        // The quoted description names the field being filled, for the message reported if that
        // view cannot be found.
        view = finder.findRequiredView(source, R.id.img_left_btn, "field \'imgLeftBtn\'");
        target.imgLeftBtn = finder.castView(view, R.id.img_left_btn, "field \'imgLeftBtn\'");
        view = finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
        view = finder.findRequiredView(source, R.id.img_right_btn, "field \'imgRightBtn\'");
        target.imgRightBtn = finder.castView(view, R.id.img_right_btn, "field \'imgRightBtn\'");
        view = finder.findRequiredView(source, R.id.img_right_tv, "field \'imgRightTv\'");
        target.imgRightTv = finder.castView(view, R.id.img_right_tv, "field \'imgRightTv\'");
        view = finder.findRequiredView(source, R.id.edit_nikname_et_text, "field \'editNiknameEtText\'");
        target.editNiknameEtText = finder.castView(view, R.id.edit_nikname_et_text, "field \'editNiknameEtText\'");
        view = finder.findRequiredView(source, R.id.edit_nikname_img_clear, "field \'editNiknameImgClear\'");
        target.editNiknameImgClear = finder.castView(view, R.id.edit_nikname_img_clear, "field \'editNiknameImgClear\'");
        view = finder.findRequiredView(source, R.id.edit_nikname_tv_number, "field \'editNiknameTvNumber\'");
        target.editNiknameTvNumber = finder.castView(view, R.id.edit_nikname_tv_number, "field \'editNiknameTvNumber\'");
        return bindingHolder;
    }

    /**
     * Every bind call gets a fresh holder tied to the target it was given.
     */
    protected EditNicknameActivity$$ViewBinder.BindingHolder<T> createUnbinder(T target) {
        return new EditNicknameActivity$$ViewBinder.BindingHolder(target);
    }

    protected static class BindingHolder<T extends EditNicknameActivity> implements Unbinder {
        private T target;

        protected BindingHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run, so a second call throws instead of
            // clearing twice.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls exactly the fields bind assigns, so a view added to one list must be added to the
         * other.
         */
        protected void clearFields(T target) {
            target.imgLeftBtn = null;
            target.tvTitle = null;
            target.imgRightBtn = null;
            target.imgRightTv = null;
            target.editNiknameEtText = null;
            target.editNiknameImgClear = null;
            target.editNiknameTvNumber = null;
        }
    }
}
