/*
 * Copies six views from a layout into a SearchActivity's fields and returns an unbinder that
 * clears them again. bind looks up each id through the Finder, casts the view to the field's
 * declared type and assigns it. The quoted field name is what the Finder reports if the id is
 * absent or the view has the wrong type. The returned BindingsUnbinder keeps the target until
 * unbind, which nulls the same six fields and may be called only once.
 */
package com.seldenex.gv;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target,
      Object source) {
    BindingsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.search_iv_back, "field 'searchIvBack'");
    target.searchIvBack = finder.castView(view, R.id.search_iv_back, "field 'searchIvBack'");
    view = finder.findRequiredView(source, R.id.search_et_text, "field 'searchEtText'");
    target.searchEtText = finder.castView(view, R.id.search_et_text, "field 'searchEtText'");
    view = finder.findRequiredView(source, R.id.search_iv_start, "field 'searchIvStart'");
    target.searchIvStart = finder.castView(view, R.id.search_iv_start, "field 'searchIvStart'");
    view = finder.findRequiredView(source, R.id.search_iv_clean, "field 'searchIvClean'");
    target.searchIvClean = finder.castView(view, R.id.search_iv_clean, "field 'searchIvClean'");
    view = finder.findRequiredView(source, R.id.search_lv_match_words, "field 'searchLvMatchWords'");
    target.searchLvMatchWords = finder.castView(view, R.id.search_lv_match_words, "field 'searchLvMatchWords'");
    view = finder.findRequiredView(source, R.id.search_iv_no_words, "field 'searchIvNoWords'");
    target.searchIvNoWords = finder.castView(view, R.id.search_iv_no_words, "field 'searchIvNoWords'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder that also clears fields of its own.
   */
  protected BindingsUnbinder<T> createUnbinder(T target) {
    return new BindingsUnbinder<T>(target);
  }

  protected static class BindingsUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    protected BindingsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call lands here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.searchIvBack = null;
      target.searchEtText = null;
      target.searchIvStart = null;
      target.searchIvClean = null;
      target.searchLvMatchWords = null;
      target.searchIvNoWords = null;
    }
  }
}
