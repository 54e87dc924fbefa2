/*
 * Binds the six views of one keyword-search row to the fields of a KeyWordsAdapter.ViewHolder and
 * returns an Unbinder that later nulls the same six fields. bind fills the fields one by one from
 * the source view, and the returned unbinder keeps the holder until unbind is called.
 */
package com.seldenex.gv.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class KeyWordsAdapter$ViewHolder$$ViewBinder<T extends KeyWordsAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first but returned only after every field is set, so a lookup
        // that fails leaves the caller with no unbinder.
        KeyWordsViewHolderUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails when the source has no view with this id, and the quoted field
        // name appears only in that error message; castView then casts the view to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.fans_and_attention_iv_head, "field 'fansAndAttentionIvHead'");
        target.fansAndAttentionIvHead = finder.castView(view, R.id.fans_and_attention_iv_head, "field 'fansAndAttentionIvHead'");
        view = finder.findRequiredView(source, R.id.fans_and_attention_iv_v, "field 'fansAndAttentionIvV'");
        target.fansAndAttentionIvV = finder.castView(view, R.id.fans_and_attention_iv_v, "field 'fansAndAttentionIvV'");
        view = finder.findRequiredView(source, R.id.fans_and_attention_tv_name, "field 'fansAndAttentionTvName'");
        target.fansAndAttentionTvName = finder.castView(view, R.id.fans_and_attention_tv_name, "field 'fansAndAttentionTvName'");
        view = finder.findRequiredView(source, R.id.fans_and_attention_iv_sex, "field 'fansAndAttentionIvSex'");
        target.fansAndAttentionIvSex = finder.castView(view, R.id.fans_and_attention_iv_sex, "field 'fansAndAttentionIvSex'");
        view = finder.findRequiredView(source, R.id.fans_and_attention_tv_signature, "field 'fansAndAttentionTvSignature'");
        target.fansAndAttentionTvSignature = finder.castView(view, R.id.fans_and_attention_tv_signature, "field 'fansAndAttentionTvSignature'");
        view = finder.findRequiredView(source, R.id.fans_and_attention_iv_mutual, "field 'fansAndAttentionIvMutual'");
        target.fansAndAttentionIvMutual = finder.castView(view, R.id.fans_and_attention_iv_mutual, "field 'fansAndAttentionIvMutual'");

        return unbinder;
    }

    /**
     * Protected so a subclass can return its own unbinder subtype.
     */
    protected KeyWordsViewHolderUnbinder<T> createUnbinder(T target) {
        return new KeyWordsViewHolderUnbinder<>(target);
    }

    protected static class KeyWordsViewHolderUnbinder<T extends KeyWordsAdapter.ViewHolder> implements Unbinder {
        private T target;


        protected KeyWordsViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target null and throws, so each binding can be cleared
            // only once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the six fields set in bind; a field added to bind must be nulled here
         * too.
         */
        protected void unbind(T target) {
            target.fansAndAttentionIvHead = null;
            target.fansAndAttentionIvV = null;
            target.fansAndAttentionTvName = null;
            target.fansAndAttentionIvSex = null;
            target.fansAndAttentionTvSignature = null;
            target.fansAndAttentionIvMutual = null;
        }
    }
}
