/*
 * Fills grid cells for followed users, one item_grid_focu cell per list entry, each showing a
 * cover image, the user name and a status label. The mode value fixed in the constructor decides
 * both the label and what a tap does. In mode 0 the label reads "直播" with a viewer count, and a
 * tap on the cover opens WatchLiveActivity, but only when a play URL exists. In mode 1 the label
 * reads "离线", the count is hidden, and a tap opens UserHomeActivity.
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
import com.seldenex.gv.R;
import com.seldenex.gv.UserHomeActivity;
import com.seldenex.gv.WatchLiveActivity;
import com.seldenex.gv.bean.FocusBean;
import com.seldenex.gv.util.IntentUtil;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;

public class FocusGridAdapter extends RecyclerView.Adapter {
    public ArrayList<FocusBean.ParamoBean> items = null;
    Fragment fragment;
    /**
     * Only 0 and 1 change what a tap does. Any other value shows the live label but ignores taps.
     */
    int mode;//0 直播间，1 用户主页

    public FocusGridAdapter(ArrayList<FocusBean.ParamoBean> items, Fragment fragment, int mode) {
        this.items = items;
        this.fragment = fragment;
        this.mode = mode;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_focu, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public void fillHolder(ViewHolder holder, int position) {
        // The cover image is the user's portrait, and the same default image serves as both
        // placeholder and error image.
        final FocusBean.ParamoBean bean = items.get(position);
        //加载项目封面图
        Glide.with(fragment)
                .load(bean.portrait)
                .placeholder(R.drawable.bg_no_img)
                .error(R.drawable.bg_no_img)
                .centerCrop()
                .crossFade()
                .into(holder.itemImgCover);
        // The mode 0 branch never sets the count to VISIBLE, so the count depends on the cell
        // layout's default visibility.
        if (mode == 1) {
            holder.itemImgLive.setText("离线");
            holder.itemTvWatchingNumber.setVisibility(View.GONE);
        } else {
            holder.itemImgLive.setText("直播");
            // For example, onlineUsers 12 shows "12人".
            holder.itemTvWatchingNumber.setText(bean.onlineUsers + "人");
        }
        holder.itemImgCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == 0) {
                    // A null or empty playUrl turns the tap into a no-op, so offline entries can't
                    // open the player.
                    if (!TextUtils.isEmpty(bean.playUrl)) {
                        Bundle bundle = new Bundle();
                        // Numeric IDs become strings by joining them with an empty string. The
                        // receiving activity reads every extra as a String.
                        bundle.putString("live_id", "" + bean.liveID);
                        bundle.putString("live_name", bean.liveName);
                        bundle.putString("live_url", bean.playUrl);
                        bundle.putString("share_url", bean.releaseAddr);
                        bundle.putString("live_user_id", "" + bean.userID);
                        bundle.putString("anchor_head", bean.portrait);
                        bundle.putString("user_name", bean.userName);
                        IntentUtil.startActivity(fragment, WatchLiveActivity.class, bundle);
                    }
                } else if (mode == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_bean", "" + bean.userID);
                    IntentUtil.startActivity(fragment, UserHomeActivity.class, bundle);
                }
            }
        });

        holder.itemTvUserName.setText(bean.userName);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null. FocusListAdapter always passes a fresh list, which is
        // never null.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        fillHolder(vh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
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

        /**
         * The grid layout manager is not set here. The parent list gives this adapter's
         * RecyclerView a two-column grid.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
