/*
 * Shows a list of followed users as rows built from the item_fans_and_attention layout.
 * onBindViewHolder reads one FocusBean.ParamoBean per position. It fills the row with a round
 * avatar, the name, the signature, a gender icon and a verified badge. It also sets a row click
 * that opens UserHomeActivity for that user. setItems swaps the list that both onBindViewHolder
 * and getItemCount read, then refreshes every row.
 */
package com.seldenex.gv.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldenex.gv.R;
import com.seldenex.gv.UserHomeActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.FocusBean;
import com.seldenex.gv.util.IntentUtil;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class FocusListAdapter3 extends RecyclerView.Adapter<FocusListAdapter3.FocusViewHolder> {

    /**
     * Held by reference, not copied. setItems replaces it as a whole.
     */
    List<FocusBean.ParamoBean> items;
    Activity activity;
    String userId;

    public FocusListAdapter3(Activity activity, List<FocusBean.ParamoBean> items, String userId) {
        this.activity = activity;
        this.items = items;
        this.userId = userId;
    }

    @Override
    public FocusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the row's root are not turned into
        // layout params at this point.
        View view = View.inflate(activity, R.layout.item_fans_and_attention, null);
        return new FocusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FocusViewHolder holder, int position) {
        final FocusBean.ParamoBean bean = items.get(position);

        Glide.with(activity)
                .load(bean.portrait)
                .bitmapTransform(new CropCircleTransformation(activity))
                .placeholder(R.drawable.hot_item_no_head)
                .error(R.drawable.hot_item_no_head)
                .crossFade()
                .into(holder.headImage);

        holder.nameText.setText(bean.userName);
        holder.signatureText.setText(bean.signature);

        // Any value other than "0" maps to 1 and shows the girl icon, including null or an empty
        // string. For example, "0" gives the boy icon and "2" gives the girl icon.
        int gender = "0".equals(bean.gender) ? 0 : 1;
        switch (gender) {
            case 1:
                holder.sexIcon.setImageResource(R.drawable.ic_sex_girl);
                break;
            case 0:
                holder.sexIcon.setImageResource(R.drawable.ic_sex_boy);
                break;
        }

        // Both cases set the visibility on every bind, so a recycled row never keeps the badge
        // state of an earlier user. A null or "1" value shows the badge.
        int isVerified = "0".equals(bean.authentication) ? 0 : 1;
        switch (isVerified) {
            case 0:
                holder.verifiedIcon.setVisibility(View.GONE);
                break;
            case 1:
                holder.verifiedIcon.setVisibility(View.VISIBLE);
                break;
        }

        if (userId.equals(VocApp.deviceId)) {
        }

        // The listener is replaced on every bind. It captures this position's bean, so a tap
        // always opens the user who was bound last.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Concatenating with "" turns userID into a string, and a null value becomes
                // "null".
                bundle.putString("user_bean", bean.userID + "");
                IntentUtil.startActivity(activity, UserHomeActivity.class, bundle);

            }
        });

    }

    public void setItems(List<FocusBean.ParamoBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size() is called on it directly.
        return items.size();
    }

    public class FocusViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView headImage;
        ImageView verifiedIcon;
        EmojiconTextView nameText;
        ImageView sexIcon;
        TextView signatureText;
        ImageView mutualIcon;

        /**
         * Each view is looked up by id once, when the holder is created. Binds then reuse these
         * references.
         */
        public FocusViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            headImage = (ImageView) itemView.findViewById(R.id.fans_and_attention_iv_head);
            verifiedIcon = (ImageView) itemView.findViewById(R.id.fans_and_attention_iv_v);
            nameText = (EmojiconTextView) itemView.findViewById(R.id.fans_and_attention_tv_name);
            sexIcon = (ImageView) itemView.findViewById(R.id.fans_and_attention_iv_sex);
            signatureText = (TextView) itemView.findViewById(R.id.fans_and_attention_tv_signature);
            mutualIcon = (ImageView) itemView.findViewById(R.id.fans_and_attention_iv_mutual);
        }

    }

}
