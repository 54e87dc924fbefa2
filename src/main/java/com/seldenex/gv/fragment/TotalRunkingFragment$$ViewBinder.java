/*
 * Binds the loading view and the recycler view from an inflated layout onto a
 * TotalRunkingFragment, casting each to its field type, and returns a TotalRunkingUnbinder. That
 * unbinder holds the fragment until unbind, which sets both fields back to null and drops the
 * reference.
 */
package com.seldenex.gv.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;
import com.seldenex.gv.views.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TotalRunkingFragment$$ViewBinder<T extends TotalRunkingFragment> implements ViewBinder<T> {

        @Override
        public Unbinder bind(Finder finder, T target, Object source) {
            TotalRunkingUnbinder<T> unbinder = createUnbinder(target);
            View view;
            // Each id is looked up and assigned before the next one, so a missing recycler view
            // leaves loadingView already set; the quoted text names the field in the error.
            view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
            target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
            view = finder.findRequiredView(source, R.id.follow_recyclerview, "field 'followRecyclerview'");
            target.followRecyclerview = finder.castView(view, R.id.follow_recyclerview, "field 'followRecyclerview'");
            return unbinder;
        }

        /**
         * A subclass binder can override this to hand back an unbinder that clears more fields.
         */
        protected TotalRunkingUnbinder<T> createUnbinder(T target) {
            return new TotalRunkingUnbinder<T>(target);
        }

        protected static class TotalRunkingUnbinder<T extends TotalRunkingFragment> implements Unbinder {
            private T target;

            protected TotalRunkingUnbinder(T target) {
                this.target = target;
            }

            @Override
            public final void unbind() {
                // target doubles as a used-once flag: after the first unbind it is null and any
                // further call throws.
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
