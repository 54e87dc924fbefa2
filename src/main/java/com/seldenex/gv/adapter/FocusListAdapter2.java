/*
 * Lists followed broadcasters as cards in a RecyclerView, each with a round avatar, a name, a
 * verified badge, a city, a viewer count whose number is tinted, a live or offline label and a
 * cover image. onCreateViewHolder inflates the card through createItemView, and onBindViewHolder
 * passes the cast holder to bindItem, which reads the entry at that position from the shared
 * focuses list. setData replaces that list and redraws every card; getItemCount reads its size, so
 * the list must not be null. Tapping the cover opens the live-watching screen with the stream
 * details in a Bundle, and tapping the avatar opens the user's home screen. Both handlers first
 * drop taps that AppUtil.isQuickClick reports.
 */
package com.seldenex.gv.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldenex.gv.R;
import com.seldenex.gv.UserHomeActivity;
import com.seldenex.gv.WatchLiveActivity;
import com.seldenex.gv.bean.FocusBean;
import com.seldenex.gv.util.AppUtil;
import com.seldenex.gv.util.IntentUtil;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class FocusListAdapter2 extends RecyclerView.Adapter {


    /**
     * Public and replaced wholesale by setData; bindItem and getItemCount read it directly each
     * time.
     */
    public List<FocusBean.ParamoBean> focuses = null;

    Activity activity;

    public FocusListAdapter2(List<FocusBean.ParamoBean> focuses, Activity activity) {
        this.focuses = focuses;

        this.activity=activity;
    }

    /**
     * Inflating against the parent with attachToRoot false applies the card's XML layout params
     * while leaving the attaching to the RecyclerView.
     */
    public FocusViewHolder createItemView(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_list, parent, false);
        FocusViewHolder viewHolder = new FocusViewHolder(v);
        return viewHolder;
    }


    public void bindItem(FocusViewHolder holder, int position) {
        // Final so both click listeners can capture it; each bind replaces the listeners left on a
        // recycled card.
        final FocusBean.ParamoBean item = focuses.get(position);
        Glide.with(activity)
                .load(this.focuses.get(position).portrait)
                .bitmapTransform(new CropCircleTransformation(activity))
                .placeholder(R.drawable.hot_item_no_head)
                .error(R.drawable.hot_item_no_head)
                .crossFade()
                .into(holder.headImage);
        holder.nameText.setText(this.focuses.get(position).userName);
        // The badge shows only when authentication is exactly "1"; null or any other value hides
        // it.
        if (!"1".equals(this.focuses.get(position).authentication)) {
            holder.verifiedIcon.setVisibility(View.GONE);
        } else {
            holder.verifiedIcon.setVisibility(View.VISIBLE);
        }

        // The else branch clears a city left over from a recycled card.
        if (!TextUtils.isEmpty(this.focuses.get(position).city)) {
            holder.locationText.setText(this.focuses.get(position).city);
        } else {
            holder.locationText.setText("");
        }
        // The count is followed by a fixed two-character suffix. For onlineUsers 35 the text has
        // length 4, so the span runs from 0 to 2 and covers only the digits "35".
        String viewCountStr = this.focuses.get(position).onlineUsers + "在看";
        SpannableStringBuilder spanableInfo = new SpannableStringBuilder(viewCountStr);
        ForegroundColorSpan span = new ForegroundColorSpan(0xfffdd100); //需要改变的部分字体颜色
        spanableInfo.setSpan(span, 0, viewCountStr.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.viewerCountText.setText(spanableInfo);

        // live state: 1, on live
        if (this.focuses.get(position).liveStatus.equals("1")) {
            holder.liveStateText.setText("直播");
        } else {
            holder.liveStateText.setText("离线");
        }

        // Without a cover URL the avatar stands in as the cover, and the two branches use
        // different placeholders. DiskCacheStrategy.ALL keeps both the source image and the
        // resized result on disk.
        if (TextUtils.isEmpty(item.picUrl)) {
            Glide.with(activity)
                    .load(this.focuses.get(position).portrait)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.bg_no_img)
                    .error(R.drawable.bg_no_img)
                    .centerCrop()
                    .crossFade()
                    .into(holder.coverImage);
        } else {
            Glide.with(activity)
                    .load(this.focuses.get(position).picUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.hot_item_no_data)
                    .error(R.drawable.hot_item_no_data)
                    .centerCrop()
                    .crossFade()
                    .into(holder.coverImage);
        }
        holder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns before building anything when the tap comes too soon after the last one,
                // so one burst of taps opens the screen only once.
                if(AppUtil.isQuickClick())return;
                Bundle bundle=new Bundle();
                bundle.putString("live_id",""+item.liveID);
                bundle.putString("live_name",item.userName);
                bundle.putString("live_url",item.playUrl);
                bundle.putString("share_url",item.releaseAddr);
                // Uses the same fallback as the cover image: the avatar when picUrl is empty.
                bundle.putString("live_pic", TextUtils.isEmpty(item.picUrl) ? item.portrait : item.picUrl);
                bundle.putString("live_user_id", "" + item.userID);
                bundle.putString("anchor_head", "" + item.portrait);
                // liveStatus is parsed to an int only at tap time, so a non-numeric value throws
                // NumberFormatException then rather than while binding.
                bundle.putInt("live_state",Integer.parseInt(item.liveStatus));
                bundle.putString("user_name",item.userName);
                IntentUtil.startActivity(activity, WatchLiveActivity.class,bundle);
            }
        });
        // Opens the broadcaster's home screen with the user ID as text under user_bean, guarded
        // against quick repeat taps like the cover.
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppUtil.isQuickClick())return;
                Bundle bundle=new Bundle();
                bundle.putString("user_bean", "" + item.userID);
                IntentUtil.startActivity(activity, UserHomeActivity.class,bundle);
            }
        });
    }

    public void setData(List<FocusBean.ParamoBean> focuses) {
        this.focuses = focuses;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return focuses.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((FocusViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }


    /**
     * Caches the card's child views once so that binding only sets their content.
     */
    public class FocusViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView headImage;
        public EmojiconTextView nameText;
        public TextView locationText;
        public TextView viewerCountText;
        public TextView liveStateText;
        public ImageView coverImage;
        public ImageView verifiedIcon;

        public FocusViewHolder(View view) {
            super(view);
            rootView = view;
            headImage = (ImageView) view.findViewById(R.id.hot_item_img_head);
            nameText = (EmojiconTextView) view.findViewById(R.id.hot_item_tv_name);
            locationText = (TextView) view.findViewById(R.id.hot_item_tv_location);
            viewerCountText = (TextView) view.findViewById(R.id.hot_item_tv_look_at);
            liveStateText = (TextView) view.findViewById(R.id.hot_item_tv_state);
            coverImage = (ImageView) view.findViewById(R.id.hot_item_img_cover);
            verifiedIcon = (ImageView) view.findViewById(R.id.hot_item_img_v);
        }
    }

}
