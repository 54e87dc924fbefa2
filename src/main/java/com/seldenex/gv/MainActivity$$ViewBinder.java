/*
 * Fills MainActivity's six view fields from its layout and wires the live tab's click to
 * bottomClick. Each view is found by id and cast to its field type, and the quoted description
 * appears in Butter Knife's error if the view is absent or has the wrong type. The tab_live view
 * is also kept on the unbinder, so unbind can detach its click listener before nulling every
 * field. A second call to unbind throws.
 */
package com.seldenex.gv;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        MainViewUnbinder<T> viewBinding = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.id_content, "field 'idContent'");
        target.idContent = finder.castView(view, R.id.id_content, "field 'idContent'");

        // The description names both the field and the method because this one view serves both
        // bindings.
        view = finder.findRequiredView(source, R.id.tab_live, "field 'tabLive' and method 'bottomClick'");
        target.tabLive = finder.castView(view, R.id.tab_live, "field 'tabLive'");
        // Kept so that clearFields can remove the click listener, since the target's own tabLive
        // field is nulled in the same step.
        viewBinding.liveTabView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks and passes the rest to
        // bottomClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tab_hot, "field 'tabHot'");
        target.tabHot = finder.castView(view, R.id.tab_hot, "field 'tabHot'");

        view = finder.findRequiredView(source, R.id.tab_personal, "field 'tabPersonal'");
        target.tabPersonal = finder.castView(view, R.id.tab_personal, "field 'tabPersonal'");

        view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");

        view = finder.findRequiredView(source, R.id.tab_group, "field 'tabGroup'");
        target.tabGroup = finder.castView(view, R.id.tab_group, "field 'tabGroup'");
        return viewBinding;
    }

    protected MainViewUnbinder<T> createUnbinder(T target) {
        return new MainViewUnbinder<T>(target);
    }

    protected static class MainViewUnbinder<T extends MainActivity> implements Unbinder {
        private T target;

        View liveTabView;

        protected MainViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Depends on bind having finished, because liveTabView is dereferenced without a check.
         */
        protected void clearFields(T target) {
            target.idContent = null;
            liveTabView.setOnClickListener(null);
            target.tabLive = null;
            target.tabHot = null;
            target.tabPersonal = null;
            target.coordinatorLayout = null;
            target.tabGroup = null;
        }
    }
}
