/*
 * Wires the seven widgets of a gift-record row to its holder's fields, and clears them again on
 * request. bind runs a lookup-then-cast for each field: it finds the required view by its id in
 * source, casts it to the field's declared type and assigns it to target. When all seven are set
 * it returns the unbinder from createUnbinder, which keeps that same target. Calling unbind once
 * nulls the seven fields and releases the target; a second call throws IllegalStateException, so
 * each bind allows exactly one unbind.
 */
package com.seldenex.gv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldenex.gv.R;

public class GiftListAdapter$ViewHolder$$ViewBinder<T extends GiftListAdapter.ViewHolder> implements butterknife.internal.ViewBinder<T> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and keeps the target until unbind; a subclass
        // overriding createUnbinder can supply its own type.
        GiftListAdapter$ViewHolder$$ViewBinder.GiftListViewHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each description string names the field so that a missing view, or one of the wrong
        // type, fails with a message pointing at that field.
        view = finder.findRequiredView(source, R.id.gift_list_item_iv_head, "field 'giftListItemIvHead'");
        target.giftListItemIvHead = finder.castView(view, R.id.gift_list_item_iv_head, "field 'giftListItemIvHead'");
        view = finder.findRequiredView(source, R.id.gift_list_item_tv_state, "field 'giftListItemTvState'");
        target.giftListItemTvState = finder.castView(view, R.id.gift_list_item_tv_state, "field 'giftListItemTvState'");
        view = finder.findRequiredView(source, R.id.gift_list_item_tv_name, "field 'giftListItemTvName'");
        target.giftListItemTvName = finder.castView(view, R.id.gift_list_item_tv_name, "field 'giftListItemTvName'");
        view = finder.findRequiredView(source, R.id.gift_list_item_tv_number, "field 'giftListItemTvNumber'");
        target.giftListItemTvNumber = finder.castView(view, R.id.gift_list_item_tv_number, "field 'giftListItemTvNumber'");
        view = finder.findRequiredView(source, R.id.gift_list_item_tv_gift_name, "field 'giftListItemTvGiftName'");
        target.giftListItemTvGiftName = finder.castView(view, R.id.gift_list_item_tv_gift_name, "field 'giftListItemTvGiftName'");
        view = finder.findRequiredView(source, R.id.gift_list_item_tv_time, "field 'giftListItemTvTime'");
        target.giftListItemTvTime = finder.castView(view, R.id.gift_list_item_tv_time, "field 'giftListItemTvTime'");
        view = finder.findRequiredView(source, R.id.gift_list_item_iv_gift_image, "field 'giftListItemIvGiftImage'");
        target.giftListItemIvGiftImage = finder.castView(view, R.id.gift_list_item_iv_gift_image, "field 'giftListItemIvGiftImage'");
        // Only reached when all seven lookups succeeded, so the returned unbinder always matches a
        // fully bound holder.
        return unbinder;
    }

    protected GiftListAdapter$ViewHolder$$ViewBinder.GiftListViewHolderUnbinder<T> createUnbinder(T target) {
        return new GiftListAdapter$ViewHolder$$ViewBinder.GiftListViewHolderUnbinder<T>(target);
    }

    protected static class GiftListViewHolderUnbinder<T extends GiftListAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected GiftListViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings already cleared, which turns a double unbind into an
            // error instead of a no-op.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        /**
         * Clears exactly the seven fields that bind assigned, so the holder stops referencing the
         * row's views; a subclass may extend this.
         */
        protected void unbindViews(T target) {
            target.giftListItemIvHead = null;
            target.giftListItemTvState = null;
            target.giftListItemTvName = null;
            target.giftListItemTvNumber = null;
            target.giftListItemTvGiftName = null;
            target.giftListItemTvTime = null;
            target.giftListItemIvGiftImage = null;
        }
    }
}
