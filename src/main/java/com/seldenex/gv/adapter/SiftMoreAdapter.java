/*
 * Shows a grid of live streams, one SiftBean.ParamoBean.ListBean per cell, using the
 * item_grid_focu layout. onBindViewHolder loads a cover image, shows the viewer count and user
 * name, and sets a cover click. The click opens WatchLiveActivity with the stream's details, but
 * only when the stream has a play URL. setItems swaps the list read by binding and by
 * getItemCount, then refreshes all cells.
 */
package com.seldenex.gv.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldenex.gv.R;
import com.seldenex.gv.WatchLiveActivity;
import com.seldenex.gv.bean.SiftBean;
import com.seldenex.gv.util.IntentUtil;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

/**
 * 直播更多
 */

public class SiftMoreAdapter extends RecyclerView.Adapter<SiftMoreAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount, so it must not be null.
     */
    public List<SiftBean.ParamoBean.ListBean> items = null;
    Activity activity;

    public SiftMoreAdapter(List<SiftBean.ParamoBean.ListBean> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_grid_focu, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured for the click listener. The later items.get(position) calls return this same
        // element.
        SiftBean.ParamoBean.ListBean item = items.get(position);

        // TextUtils.isEmpty treats null and "" alike, so picUrl is used only when portrait is
        // missing. Both branches use the same placeholder, error image and full disk caching.
        if (TextUtils.isEmpty(items.get(position).portrait))
            Glide.with(activity).load(items.get(position).picUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.bg_no_img)
                    .error(R.drawable.bg_no_img)
                    .crossFade()
                    .into(holder.itemImgCover);
        else
            Glide.with(activity).load(items.get(position).portrait)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.bg_no_img)
                    .error(R.drawable.bg_no_img)
                    .crossFade()
                    .into(holder.itemImgCover);

        // Shown on every cell, whatever the item holds.
        holder.itemImgLive.setVisibility(View.VISIBLE);
        // The count is followed by a fixed suffix. For example, 12 viewers becomes "12" plus that
        // suffix.
        holder.itemTvWatchingNumber.setText(items.get(position).curViewers + "人");
        holder.itemTvUserName.setText(items.get(position).userName);
        holder.itemImgCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no play URL, tapping the cover does nothing.
                if (!TextUtils.isEmpty(item.playUrl)) {
                    Bundle bundle = new Bundle();
                    // Number-like fields are turned into strings with + "". A null portrait is
                    // passed as "null" under anchor_head.
                    bundle.putString("live_id", item.liveID + "");
                    bundle.putString("live_name", item.userName);
                    bundle.putString("live_url", item.playUrl);
                    bundle.putString("share_url", item.releaseUrl);
                    bundle.putString("live_user_id", item.userID + "");
                    bundle.putString("anchor_head", item.portrait + "");
                    bundle.putString("user_name", item.userName);
                    IntentUtil.startActivity(activity, WatchLiveActivity.class, bundle);
                }
            }
        });
    }


    /**
     * Replaces the list reference and redraws every cell.
     */
    public void setItems(List<SiftBean.ParamoBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_img_cover)
        ImageView itemImgCover;
        @BindView(R.id.item_img_live)
        TextView itemImgLive;
        @BindView(R.id.item_tv_user_name)
        EmojiconTextView itemTvUserName;
        @BindView(R.id.item_tv_watching_number)
        TextView itemTvWatchingNumber;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }
}
