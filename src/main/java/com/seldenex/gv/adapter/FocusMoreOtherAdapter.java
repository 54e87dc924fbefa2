/*
 * Fills a grid of followed users, one FocusBean.ParamoBean per cell. Each cell shows the portrait
 * (loaded with Glide), the name, a status label and, for live streams, a viewer count. The mode
 * given at construction picks both the label text and what a tap on the cover opens. Mode 0 opens
 * WatchLiveActivity with the stream details in a Bundle; mode 1 opens UserHomeActivity with the
 * user id. setItems swaps in a new list and redraws; items must be non-null whenever the
 * RecyclerView asks for its count.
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
import com.seldenex.gv.R;
import com.seldenex.gv.UserHomeActivity;
import com.seldenex.gv.WatchLiveActivity;
import com.seldenex.gv.bean.FocusBean;
import com.seldenex.gv.util.IntentUtil;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

public class FocusMoreOtherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by getItemCount and onBinder on every layout pass; a null list makes getItemCount
     * throw.
     */
    public List<FocusBean.ParamoBean> items = null;
    /**
     * 0  关注的直播，点击进入直播间
     * 1  离线用户，点击进入用户主页
     */
    int mode;
    /**
     * Serves as Glide's request owner and as the context for starting the next activity.
     */
    Activity activity;

    public FocusMoreOtherAdapter(List<FocusBean.ParamoBean> items, Activity activity, int mode) {
        this.items = items;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the cell the grid's layout params
        // without adding it to the parent here.
        View itemView= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_focu, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        onBinder((ViewHolder) holder, position);
    }
    public void onBinder(ViewHolder holder, int pos) {
        final FocusBean.ParamoBean item = items.get(pos);
        // Placeholder and error use the same drawable, so a missing or failed portrait looks the
        // same as one still loading.
        Glide.with(activity).load(item.portrait).placeholder(R.drawable.bg_no_img).error(R.drawable.bg_no_img).centerCrop().crossFade().into(holder.itemImgCover);
        // Every mode other than 1 takes the live branch for the labels. For example, onlineUsers
        // 1200 shows "1200人", while the tap handler below acts only on 0 or 1.
        if(mode==1){//离线用户
            holder.itemImgLive.setText("离线");
            // mode never changes for an adapter, so in an offline grid every recycled holder keeps
            // the count hidden, and the live branch need not make it visible again.
            holder.itemTvWatchingNumber.setVisibility(View.GONE);
        }else{//关注的直播

            holder.itemImgLive.setText("直播");
            holder.itemTvWatchingNumber.setText(item.onlineUsers+"人");
        }
        // Each bind attaches a new listener that captures this row's item, replacing the one left
        // over from the holder's previous row.
        holder.itemImgCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mode==0){//关注的直播
                    // Without a play URL the tap does nothing, since there is no stream to hand to
                    // the player.
                    if (!TextUtils.isEmpty(item.playUrl)) {
                        Bundle bundle = new Bundle();
                        // Numeric ids are turned into text by concatenation so that every extra in
                        // the bundle is a String.
                        bundle.putString("live_id",""+item.liveID);
                        bundle.putString("live_name",item.liveName);
                        bundle.putString("live_url", item.playUrl);
                        bundle.putString("share_url",item.releaseAddr);
                        bundle.putString("live_user_id",""+item.userID);
                        bundle.putString("anchor_head", ""+item.portrait);
                        IntentUtil.startActivity(activity, WatchLiveActivity.class, bundle);
                    }
                }else if(mode==1){//用户主页
                    Bundle bundle=new Bundle();
                    // The extra under key "user_bean" carries only the user id as text.
                    bundle.putString("user_bean",""+item.userID);
                    IntentUtil.startActivity(activity,UserHomeActivity.class,bundle);
                }
            }
        });
        holder.itemTvUserName.setText(item.userName);
    }

    /**
     * Replaces the list reference rather than its contents; notifyDataSetChanged then makes the
     * RecyclerView rebind every visible cell.
     */
    public void setItems(List<FocusBean.ParamoBean> items) {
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
            // Fills the four annotated fields from itemView by id; they stay null until this call
            // returns.
            ButterKnife.bind(this, itemView);
        }



    }

}
