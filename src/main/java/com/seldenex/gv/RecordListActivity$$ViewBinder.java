package com.seldenex.gv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c_2;

import com.seldenex.gv.views.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecordListActivity$$ViewBinder<T extends RecordListActivity> implements c_2<T> {

    @Override
    public Unbinder a(b_2 finder, T target, Object source) {
        Binding unbinder = createBinding(target);
        View view;
        view = (View) finder.a(source, R.id.img_left_btn, "field 'imgLeftBtn'");
        target.imgLeftBtn = (ImageView) finder.a(view, R.id.img_left_btn, "field 'imgLeftBtn'");
        view = (View) finder.a(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.a(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.a(source, R.id.img_right_btn, "field 'imgRightBtn'");
        target.imgRightBtn = (ImageView) finder.a(view, R.id.img_right_btn, "field 'imgRightBtn'");
        view = (View) finder.a(source, R.id.record_list_rcv, "field 'recordListRcv'");
        target.recordListRcv = (XRecyclerView) finder.a(view, R.id.record_list_rcv, "field 'recordListRcv'");
        view = (View) finder.a(source, R.id.loading_view, "field 'mLoadingView'");
        target.mLoadingView = (LoadingView) finder.a(view, R.id.loading_view, "field 'mLoadingView'");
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
