/*
 * Shows gifts in a RecyclerView, each cell holding the gift image, a radio button that mirrors the
 * bean's is_choosen flag, a toggle icon and the price. Every bind resets the toggle icon to its
 * unselected image and tag 0. A click handler is attached only when a listener has already been
 * set through setGiftListener. That handler flips the icon and tag between 0 and 1 and then passes
 * the icon view and position to the listener. Cells bound before setGiftListener is called get no
 * handler until they are bound again.
 */
package com.seldenex.gv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenex.gv.R;
import com.seldenex.gv.bean.GiftBean;
import com.seldenex.gv.callback.ItemClickListener;
import com.seldenex.gv.util.AppUtil;
import com.seldenex.gv.util.CollectionUtils;
import com.seldenex.gv.util.GlideUtils;

import java.util.List;

public class GiftListAdapter2 extends RecyclerView.Adapter {

    private Context context;
    private List<GiftBean> gifts;
    /**
     * When null at bind time, cells are bound without a click handler.
     */
    private ItemClickListener giftListener;
    AbsListView.LayoutParams layoutParams;

    public GiftListAdapter2(Context context, List<GiftBean> gifts, int page) {
        this.context = context;
        this.gifts = gifts;
        layoutParams = new AbsListView.LayoutParams(AppUtil.getScreenWidth(), AppUtil.dp2px(30f));
    }

    public GiftViewHolder createItemView(ViewGroup parent, final int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false);
        GiftViewHolder holder = new GiftViewHolder(v);
        return holder;
    }

    public void bindItem(final GiftViewHolder holder, final int position) {
        final GiftBean bean = this.gifts.get(position);
        // An empty or null giftImg skips the load entirely, so the image view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(bean.giftImg)) {
            GlideUtils.loadTransparentImage(context,bean.giftImg,holder.giftImage);
        }
        // Both branches set the radio so a recycled cell never keeps the previous gift's checked
        // state.
        if (bean.is_choosen) {
            holder.choosenRadio.setChecked(true);
        } else {
            holder.choosenRadio.setChecked(false);
        }
        // The tag holds the toggle state that the click handler reads: 0 is unselected and 1 is
        // selected. Because it is reset on every bind, the toggle does not survive recycling.
        holder.choosenIcon.setTag(0);
        holder.choosenIcon.setImageResource(R.drawable.icon_continue_gift);
        // The price is the giveCurrencyValue followed by a fixed unit label.
        holder.priceText.setText(bean.giveCurrencyValue + "音符");

        if (null != giftListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    synchronized (this) {
                        // The tag was set as an Integer, so this cast unboxes it. Image and tag
                        // are flipped together to keep them in step.
                        if((int)holder.choosenIcon.getTag() == 0){
                            holder.choosenIcon.setImageResource(R.drawable.icon_continue_gift_chosen);
                            holder.choosenIcon.setTag(1);
                        } else {
                            holder.choosenIcon.setImageResource(R.drawable.icon_continue_gift);
                            holder.choosenIcon.setTag(0);
                        }
                        // The listener runs after the flip, so reading the icon's tag there gives
                        // the new state, for example 1 after the first tap.
                        giftListener.onItemClick(holder.choosenIcon, position);
                    }
                }
            });
        }
    }

    public void setGiftListener(ItemClickListener listener) {
        this.giftListener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever CollectionUtils.isEmpty reports the list as empty; otherwise it
        // returns the list size.
        return CollectionUtils.isEmpty(gifts) ? 0 : gifts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((GiftViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    /**
     * Static, so holders keep no reference to the adapter; each one looks up the cell's children
     * once.
     */
    public static class GiftViewHolder extends RecyclerView.ViewHolder{

        public RelativeLayout rootLayout;
        public ImageView giftImage;
        public RadioButton choosenRadio;
        public ImageView choosenIcon;
        public TextView priceText;

        public GiftViewHolder(View view) {
            super(view);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rl_root);
            giftImage = (ImageView) view.findViewById(R.id.iv_gift_img);
            choosenRadio = (RadioButton) view.findViewById(R.id.rbtn_choosen);
            choosenIcon = (ImageView) view.findViewById(R.id.iv_choosen);
            priceText = (TextView) view.findViewById(R.id.tv_gift_price);
        }
    }
}
