/*
 * Binds the two views TopUpRecordsFragment needs from an inflated layout and returns an unbinder
 * that nulls them again. bind looks up each id, casts the view to the field's type and stores it
 * on the target. The returned TopUpRecordsUnbinder keeps the target until unbind is called.
 */
package com.seldenex.gv.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;
import com.seldenex.gv.views.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TopUpRecordsFragment$$ViewBinder<T extends TopUpRecordsFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        TopUpRecordsUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field description is what ButterKnife puts in its error if the id is missing;
        // lookups run in order, so a missing second view leaves loadingView already set.
        view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.follow_recyclerview, "field 'followRecyclerview'");
        target.followRecyclerview = finder.castView(view, R.id.follow_recyclerview, "field 'followRecyclerview'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder that clears more fields.
     */
    protected TopUpRecordsUnbinder<T> createUnbinder(T target) {
        return new TopUpRecordsUnbinder<T>(target);
    }

    protected static class TopUpRecordsUnbinder<T extends TopUpRecordsFragment> implements Unbinder {
        private T target;

        protected TopUpRecordsUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbind works only once: the first call nulls target, so a second call throws instead
            // of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.loadingView = null;
            target.followRecyclerview = null;
        }
    }

}
