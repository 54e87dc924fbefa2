/*
 * Binds the six view fields of a fans-ranking row holder to child views of the given source, and
 * returns an Unbinder that later clears the same fields. For each field, bind asks the Finder for
 * the view with the matching resource id and then casts it to the field's type. The quoted field
 * name goes into the exception the Finder raises when a view is missing or has the wrong type. The
 * returned unbinder keeps a reference to the holder until unbind is called, and unbind can succeed
 * only once.
 */
package com.seldenex.gv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldenex.gv.R;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class FansRankingAdapter$ViewHolder$$ViewBinder<T extends FansRankingAdapter.ViewHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it captures the target; createUnbinder is
    // the hook a subclass can override to return its own unbinder.
    FansRankingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fans_bills_ranking_top, "field 'fansBillsRankingTop'");
    target.fansBillsRankingTop = finder.castView(view, R.id.fans_bills_ranking_top, "field 'fansBillsRankingTop'");
    view = finder.findRequiredView(source, R.id.fans_bills_ranking_number, "field 'fansBillsRankingNumber'");
    target.fansBillsRankingNumber = finder.castView(view, R.id.fans_bills_ranking_number, "field 'fansBillsRankingNumber'");
    view = finder.findRequiredView(source, R.id.fans_bills_fans_head, "field 'fansBillsFansHead'");
    target.fansBillsFansHead = finder.castView(view, R.id.fans_bills_fans_head, "field 'fansBillsFansHead'");
    view = finder.findRequiredView(source, R.id.fans_bills_fans_v, "field 'fansBillsFansV'");
    target.fansBillsFansV = finder.castView(view, R.id.fans_bills_fans_v, "field 'fansBillsFansV'");
    view = finder.findRequiredView(source, R.id.fans_bills_fans_name, "field 'fansBillsFansName'");
    target.fansBillsFansName = finder.castView(view, R.id.fans_bills_fans_name, "field 'fansBillsFansName'");
    view = finder.findRequiredView(source, R.id.fans_bills_number, "field 'fansBillsNumber'");
    target.fansBillsNumber = finder.castView(view, R.id.fans_bills_number, "field 'fansBillsNumber'");
    return unbinder;
  }

  protected FansRankingUnbinder<T> createUnbinder(T target) {
    return new FansRankingUnbinder<T>(target);
  }

  protected static class FansRankingUnbinder<T extends FansRankingAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected FansRankingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first call nulls target, so a second call throws here and does not quietly succeed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * This method must name exactly the fields that bind assigns. A field set in bind but left out
     * here would keep its view reference after unbind.
     */
    protected void clearFields(T target) {
      target.fansBillsRankingTop = null;
      target.fansBillsRankingNumber = null;
      target.fansBillsFansHead = null;
      target.fansBillsFansV = null;
      target.fansBillsFansName = null;
      target.fansBillsNumber = null;
    }
  }
}
