/*
 * Binds the four text views of a bill list row to a ViewHolder's fields by resource id, and hands
 * back an unbinder that nulls those fields again. bind looks up each view as required, casts it to
 * the field's type and assigns it. The description string passed with each lookup names the field
 * in ButterKnife's error when the view is absent. createUnbinder is protected so a subclass can
 * supply its own unbinder, and that unbinder keeps the target only until its single allowed unbind
 * call.
 */
package com.seldenex.gv.adapter;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class BillListAdapter$ViewHolder$$ViewBinder<T extends BillListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any field is assigned; it only keeps the target reference.
    BillListAdapter$ViewHolder$$ViewBinder.BillListViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.billListItemTvState = finder.castView(finder.findRequiredView(source, R.id.bill_list_item_tv_state, "field 'billListItemTvState'"), R.id.bill_list_item_tv_state, "field 'billListItemTvState'");
    target.billListItemTvNumber = finder.castView(finder.findRequiredView(source, R.id.bill_list_item_tv_number, "field 'billListItemTvNumber'"), R.id.bill_list_item_tv_number, "field 'billListItemTvNumber'");
    target.billListItemTvTime = finder.castView(finder.findRequiredView(source, R.id.bill_list_item_tv_time, "field 'billListItemTvTime'"), R.id.bill_list_item_tv_time, "field 'billListItemTvTime'");
    target.billListItemTvFlag = finder.castView(finder.findRequiredView(source, R.id.bill_list_item_tv_flag, "field 'billListItemTvFlag'"), R.id.bill_list_item_tv_flag, "field 'billListItemTvFlag'");
    return unbinder;
  }

  protected BillListViewHolderUnbinder<T> createUnbinder(T target) {
    return new BillListViewHolderUnbinder<T>(target);
  }

  protected static class BillListViewHolderUnbinder<T extends BillListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected BillListViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind call throws
      // instead of silently doing nothing.
      if(target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the target releases the holder and arms the double-unbind check above.
      target = null;
    }

    protected void clearViews(T target) {
      target.billListItemTvState = null;
      target.billListItemTvNumber = null;
      target.billListItemTvTime = null;
      target.billListItemTvFlag = null;
    }
  }
}
