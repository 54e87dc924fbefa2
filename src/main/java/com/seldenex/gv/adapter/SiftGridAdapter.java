/*
 * Shows live streams as a grid of cells, one per ListBean in items, each inflated from
 * item_grid_focu and bound by ButterKnife in its ViewHolder. bindHolder loads a cover image, marks
 * the cell as live, and shows the viewer count and user name. A tap on the cover opens
 * WatchLiveActivity with the stream's details packed in a Bundle.
 */
package com.seldenex.gv.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class SiftGridAdapter extends RecyclerView.Adapter<SiftGridAdapter.ViewHolder> {

    /**
     * Public backing list; the adapter itself never notifies the grid when it changes.
     */
    public List<SiftBean.ParamoBean.ListBean> items = null;
    /**
     * Glide requests are tied to this fragment's lifecycle, and WatchLiveActivity is started
     * through it.
     */
    Fragment fragment;

    public SiftGridAdapter(List<SiftBean.ParamoBean.ListBean> items, Fragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public SiftGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        return createHolder(parent, viewtype);
    }

    @Override
    public void onBindViewHolder(SiftGridAdapter.ViewHolder holder, final int position) {
        bindHolder(holder, position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewtype) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_focu, parent, false);
        return new ViewHolder(contentView);
    }

    public void bindHolder(final ViewHolder holder, int position) {
        final SiftBean.ParamoBean.ListBean item = items.get(position);
        // The cover comes from portrait when present and falls back to picUrl, so an empty
        // portrait loads picUrl. Both branches cache on disk and show bg_no_img while loading or
        // on failure.
        if (TextUtils.isEmpty(items.get(position).portrait)) {
            Glide.with(fragment).load(items.get(position).picUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.bg_no_img).error(R.drawable.bg_no_img).centerCrop().crossFade().into(holder.itemImgCover);
        } else {
            Glide.with(fragment).load(items.get(position).portrait).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.bg_no_img).error(R.drawable.bg_no_img).centerCrop().crossFade().into(holder.itemImgCover);
        }
        // 在直播
        holder.itemImgLive.setVisibility(View.VISIBLE);
        // 观看人数
        holder.itemTvWatchingNumber.setText(items.get(position).curViewers + "人");
        // 用户名
        holder.itemTvUserName.setText(items.get(position).userName);
        // Only the cover reacts to taps, not the whole cell.
        holder.itemImgCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a stream with no playUrl does nothing.
                if (!TextUtils.isEmpty(item.playUrl)) {
                    Bundle bundle = new Bundle();
                    // Numeric ids travel as strings, so liveID 7 becomes "7"; by the same
                    // concatenation, a null portrait becomes "null".
                    bundle.putString("live_id", item.liveID + "");
                    bundle.putString("live_name", item.userName);
                    bundle.putString("live_url", item.playUrl);
                    bundle.putString("share_url", item.releaseUrl);
                    bundle.putString("live_user_id", item.userID + "");
                    bundle.putString("anchor_head", item.portrait + "");
                    bundle.putString("user_name", item.userName);
                    IntentUtil.startActivityFromFragment(fragment, WatchLiveActivity.class, bundle);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // items must be non-null here, since size is called on it directly.
        return items.size();
    }

    /**
     当前 adapter 所使用的 ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_img_cover)
        ImageView itemImgCover;
        @BindView(R.id.item_img_live)
        TextView itemImgLive;
        @BindView(R.id.item_tv_user_name)
        EmojiconTextView itemTvUserName;
        @BindView(R.id.item_tv_watching_number)
        TextView itemTvWatchingNumber;

        /**
         * ButterKnife fills the four annotated fields from rootView during construction.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

    }

}
