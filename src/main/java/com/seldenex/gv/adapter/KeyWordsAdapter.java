/*
 * Shows keyword search results as a RecyclerView list of users, one row per ParamoBean in items.
 * Each row is inflated from item_fans_and_attention, and ButterKnife binds its views in the
 * ViewHolder constructor. bindHolder fills those views from the bean at that position and sets a
 * click that opens UserHomeActivity for that user. setItems swaps the backing list and redraws
 * every row.
 */
package com.seldenex.gv.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.seldenex.gv.bean.KeyWordsSearchBean;
import com.seldenex.gv.util.IntentUtil;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class KeyWordsAdapter extends RecyclerView.Adapter<KeyWordsAdapter.ViewHolder> {

    /**
     * Backing list read by bindHolder and getItemCount; it must be non-null before the list is
     * laid out, since getItemCount calls size on it.
     */
    public List<KeyWordsSearchBean.ParamoBean> items = null;
    /**
     * Serves as the Glide context and as the caller that starts UserHomeActivity.
     */
    Activity activity;

    public KeyWordsAdapter(List<KeyWordsSearchBean.ParamoBean> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public KeyWordsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        return createHolder(parent, viewtype);
    }

    @Override
    public void onBindViewHolder(KeyWordsAdapter.ViewHolder holder, final int position) {
        bindHolder(holder, position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewtype) {
        // Inflating against parent with attach set to false gives the row its layout params and
        // leaves RecyclerView to add the view.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_and_attention, parent, false);
        return new ViewHolder(contentView);
    }

    public void bindHolder(ViewHolder holder, int position) {
        final KeyWordsSearchBean.ParamoBean item = items.get(position);
        // The avatar is cropped to a circle, and the same default head image shows while loading
        // and when the load fails.
        Glide.with(activity).load(items.get(position).imgUrl).bitmapTransform(new CropCircleTransformation(activity)).placeholder(R.drawable.hot_item_no_head).error(R.drawable.hot_item_no_head).crossFade().into(holder.fansAndAttentionIvHead);
        // 名称
        holder.fansAndAttentionTvName.setText(item.userName);
        // 拜托号
        holder.fansAndAttentionTvSignature.setText("拜托号：" + item.userNumber);
        // 性别图标
        int sexId = (item.gender == 0 ? R.drawable.ic_sex_boy : R.drawable.ic_sex_girl);
        // Only gender 0 gets the boy icon; any other value, such as 1 or 2, gets the girl icon.
        holder.fansAndAttentionIvSex.setImageResource(sexId);
        // V 加V图标(1-加V；0-非加V)
        boolean isV = (item.authentication == 0 ? false : true);
        // Any nonzero authentication shows the badge; GONE also frees its space, so the row lays
        // out as if the badge were absent.
        holder.fansAndAttentionIvV.setVisibility((isV ? View.VISIBLE : View.GONE));
        // The listener captures this row's bean, and rebinding a recycled row replaces it, so a
        // click always opens the user currently shown.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // userID is sent as text, for example 42 becomes "42".
                bundle.putString("user_bean", item.userID + "");
                IntentUtil.startActivity(activity, UserHomeActivity.class, bundle);
            }
        });
    }

    /**
     * Replaces the list reference, not its contents, then redraws all rows.
     */
    public void setItems(List<KeyWordsSearchBean.ParamoBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     当前 adapter 所使用的 ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        @BindView(R.id.fans_and_attention_iv_head)
        ImageView fansAndAttentionIvHead;
        @BindView(R.id.fans_and_attention_iv_v)
        ImageView fansAndAttentionIvV;
        @BindView(R.id.fans_and_attention_tv_name)
        EmojiconTextView fansAndAttentionTvName;
        @BindView(R.id.fans_and_attention_iv_sex)
        ImageView fansAndAttentionIvSex;
        @BindView(R.id.fans_and_attention_tv_signature)
        TextView fansAndAttentionTvSignature;
        @BindView(R.id.fans_and_attention_iv_mutual)
        ImageView fansAndAttentionIvMutual;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

    }

}
