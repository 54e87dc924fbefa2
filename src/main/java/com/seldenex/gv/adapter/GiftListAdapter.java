/*
 * Lists gift records, one GiftListBean.ParamoBean per row. Each row shows an avatar clipped to a
 * circle, the gift image, the count, the gift name and the formatted send time. The isReceive
 * flag, fixed in the constructor, decides whether the avatar and name come from the receiving or
 * the giving user, and whether the state label is written. Images load through GlideUtils tied to
 * the fragment, so requests follow that fragment's lifecycle.
 */
package com.seldenex.gv.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.R;
import com.seldenex.gv.bean.GiftListBean;
import com.seldenex.gv.util.GlideUtils;
import com.seldenex.gv.util.TimeUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.List;

public class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBinder; it must be non-null before the list is shown.
     */
    public List<GiftListBean.ParamoBean> items=null;

    boolean isReceive;//true 显示收礼人，false 显示送礼人
    /**
     * Owner passed to every GlideUtils call, and the source of the activity context for the circle
     * transformation.
     */
    Fragment fragment;

    public GiftListAdapter(List<GiftListBean.ParamoBean> items, Fragment fragment,boolean isReceive) {
        this.items = items;
        this.fragment = fragment;
        this.isReceive=isReceive;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gift_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBinder((ViewHolder) holder, position);
    }
    public void onBinder(final ViewHolder holder, int pos) {
         // The avatar and the name are picked by separate checks of the same flag, so both always
         // come from the same side of the gift.
         if(!isReceive){
            GlideUtils.loadImageWithTransforms(fragment, items.get(pos).giveUserImgUrl, holder.giftListItemIvHead,new CropCircleTransformation(fragment.getActivity()));
        }else{
            GlideUtils.loadImageWithTransforms(fragment, items.get(pos).receiveUserImgUrl, holder.giftListItemIvHead,new CropCircleTransformation(fragment.getActivity()));
        }
        // The gift image loads without a transformation, unlike the circular avatar.
        GlideUtils.loadImage(fragment,items.get(pos).giftImg,holder.giftListItemIvGiftImage);
         if(isReceive){
            holder.giftListItemTvName.setText(items.get(pos).receiveUserName);
         }else{
            holder.giftListItemTvName.setText(items.get(pos).giveUserName);
         }

         // Appends the counter character to the count; for example, giftCount 3 shows "3个".
         holder.giftListItemTvNumber.setText(items.get(pos).giftCount+"个");
         holder.giftListItemTvGiftName.setText(items.get(pos).giftName);
         // TimeUtils.formatTime turns the stored giveTime into the text shown in the row.
         String time= TimeUtils.formatTime(items.get(pos).giveTime);
         holder.giftListItemTvTime.setText(time);

        // Only the giver-side list writes "收到" (received) into the state label. In a receiver list
        // the flag never changes, so the label keeps the layout's text on every row.
        if(!isReceive){
            holder.giftListItemTvState.setText("收到");
         }

    }

    @Override
    public int getItemCount() {
        // Throws if items is null; an empty list simply shows no rows.
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gift_list_item_iv_head)
        ImageView giftListItemIvHead;
        @BindView(R.id.gift_list_item_tv_state)
        TextView giftListItemTvState;
        @BindView(R.id.gift_list_item_tv_name)
        TextView giftListItemTvName;
        @BindView(R.id.gift_list_item_tv_number)
        TextView giftListItemTvNumber;
        @BindView(R.id.gift_list_item_tv_gift_name)
        TextView giftListItemTvGiftName;
        @BindView(R.id.gift_list_item_tv_time)
        TextView giftListItemTvTime;
        @BindView(R.id.gift_list_item_iv_gift_image)
        ImageView giftListItemIvGiftImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
