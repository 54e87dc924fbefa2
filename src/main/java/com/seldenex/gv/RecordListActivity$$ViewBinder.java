package com.seldenex.gv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.views.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecordListActivity$$ViewBinder<T extends RecordListActivity> implements ViewBinder<T> {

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
        view = (View) finder.findRequiredView(source, R.id.record_list_rcv, "field 'recordListRcv'");
        target.recordListRcv = (XRecyclerView) finder.castView(view, R.id.record_list_rcv, "field 'recordListRcv'");
        view = (View) finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
        target.mLoadingView = (LoadingView) finder.castView(view, R.id.loading_view, "field 'mLoadingView'");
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
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target){
            target.imgLeftBtn = null;
            target.tvTitle = null;
            target.imgRightBtn = null;
            target.recordListRcv = null;
            target.mLoadingView = null;
        }
    }
}
