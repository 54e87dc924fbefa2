/*
 * Binds the five view fields of a RecordListActivity to views found by resource id, and clears
 * them on unbind. bind assigns each field from a required lookup and returns a one-shot Binding
 * that nulls the same fields when unbind is called.
 */
package com.seldenex.gv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;


public class RecordListActivity$$ViewBinder<T extends RecordListActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The Binding is created first so the returned Unbinder holds the target; subclasses can
        // override createBinding.
        Binding unbinder = createBinding(target);
        View view;
        // Each lookup fails if the id is missing or the view is not the field's type; the quoted
        // text names the field in that error.
        view = finder.findRequiredView(source, R.id.img_left_btn, "field 'imgLeftBtn'");
        target.imgLeftBtn = finder.castView(view, R.id.img_left_btn, "field 'imgLeftBtn'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.img_right_btn, "field 'imgRightBtn'");
        target.imgRightBtn = finder.castView(view, R.id.img_right_btn, "field 'imgRightBtn'");
        view = finder.findRequiredView(source, R.id.record_list_rcv, "field 'recordListRcv'");
        target.recordListRcv = finder.castView(view, R.id.record_list_rcv, "field 'recordListRcv'");
        view = finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.loading_view, "field 'mLoadingView'");
        return unbinder;
    }

    protected Binding<T> createBinding(T target) {
        return new Binding<>(target);
    }

    protected static class Binding<T extends RecordListActivity> implements Unbinder {
        private T target;

        protected Binding(T target){
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws because the first one set target to null.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        /**
         * Clears exactly the fields assigned in bind; the two lists must stay in step.
         */
        protected void clearFields(T target){
            target.imgLeftBtn = null;
            target.tvTitle = null;
            target.imgRightBtn = null;
            target.recordListRcv = null;
            target.mLoadingView = null;
        }
    }
}
