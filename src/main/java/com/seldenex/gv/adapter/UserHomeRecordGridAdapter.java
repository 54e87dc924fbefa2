/*
 * Shows a grid of a user's recorded videos, one MyVideosResp.VodNodeBean per cell. Each cell gets
 * a cover image, a play count, a formatted creation time and a tap that opens WatchVideoActivity.
 * The cover source is chosen from three URLs in a fixed order of preference. The creation time is
 * parsed with the pattern "yyyy-MM-dd HH:mm:ss" and reformatted by TimeUtils. setItems swaps the
 * list shared by binding and getItemCount.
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

import com.seldenex.gv.R;
import com.seldenex.gv.WatchVideoActivity;
import com.seldenex.gv.bean.MyVideosResp;
import com.seldenex.gv.util.GlideUtils;
import com.seldenex.gv.util.IntentUtil;
import com.seldenex.gv.util.TimeUtils;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.text.ParseException;
import java.util.List;

public class UserHomeRecordGridAdapter extends RecyclerView.Adapter<UserHomeRecordGridAdapter.ViewHolder> {

    public List<MyVideosResp.VodNodeBean> items = null;
    Activity activity;
    /**
     * The second choice for the cover. It is used only when a node has no live_pic_url.
     */
    String defaultPicUrl;

    public UserHomeRecordGridAdapter(List<MyVideosResp.VodNodeBean> items, Activity activity, String defaultPicUrl) {
        this.items = items;
        this.activity = activity;
        this.defaultPicUrl = defaultPicUrl;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_user_home_grid, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyVideosResp.VodNodeBean node = items.get(position);
        // The first non-empty URL wins, in this order: live_pic_url, then defaultPicUrl, then
        // vod_capture_pic_url. When all three are null or empty, no load is started on this bind.
        if (!TextUtils.isEmpty(node.live_pic_url)) {
            GlideUtils.loadImage(activity, node.live_pic_url, holder.itemImgCover);
        } else if (!TextUtils.isEmpty(defaultPicUrl)) {
            GlideUtils.loadImage(activity, defaultPicUrl, holder.itemImgCover);
        } else if (!TextUtils.isEmpty(node.vod_capture_pic_url)) {
            GlideUtils.loadImage(activity, node.vod_capture_pic_url, holder.itemImgCover);
        }

        // The play count is followed by a fixed suffix.
        holder.itemTvWatchingNumber.setText(node.vod_playcount + "看过");

        // When creat_time is null or empty, the date label is not set on this bind.
        if (!TextUtils.isEmpty(node.creat_time)) {
            try {
                // The text must match "yyyy-MM-dd HH:mm:ss" to parse. Otherwise the ParseException
                // branch below runs.
                String date = TimeUtils.formatDate(TimeUtils.parseDate(node.creat_time, "yyyy-MM-dd HH:mm:ss"));
                holder.itemTvUserName.setText(date);
            } catch (ParseException e) {
                e.printStackTrace();
                // fall back to the raw text without the year and the seconds
                holder.itemTvUserName.setText(node.creat_time.substring(5, node.creat_time.length() - 3));
            }
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                // Appending "" turns a null play URL into the string "null".
                extras.putString("video_url", node.vod_play_url + "");
                // The last 15 characters of vod_name are dropped, e.g. a 20-character name keeps
                // its first 5. A name shorter than 15 characters is passed whole.
                extras.putString("video_name", node.vod_name.length() >= 15 ? node.vod_name.substring(0, node.vod_name.length() - 15) : node.vod_name);
                IntentUtil.startActivity(activity, WatchVideoActivity.class, extras);
            }
        });
    }


    public void setItems(List<MyVideosResp.VodNodeBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Called directly on items, so the list must be non-null.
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
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Kept so the click listener can cover the whole cell, not just one bound view.
            rootView = itemView;
        }

    }
}
