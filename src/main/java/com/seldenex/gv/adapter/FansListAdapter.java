/*
 * Shows a list of users in a RecyclerView, each row holding a round avatar, a name, a signature, a
 * gender icon and a verified badge. onCreateViewHolder delegates to createItemView, which inflates
 * the row and caches its child views in a FansViewHolder. onBindViewHolder casts the holder back
 * and hands it to bindItem, which fills the views from the list entry at that position. The fans
 * list is shared state: setData swaps it and redraws every row, and getItemCount reads its size,
 * so it must not be null. Tapping a row opens that user's home screen.
 */
package com.seldenex.gv.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldenex.gv.R;
import com.seldenex.gv.UserHomeActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.FansListBean;
import com.seldenex.gv.util.IntentUtil;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class FansListAdapter extends RecyclerView.Adapter {
    Activity activity;
    List<FansListBean.ParamoBean> fans;
    /**
     * Compared against VocApp.deviceId in bindItem by calling equals on this value, so it must be
     * non-null.
     */
    String pageType;

    public FansListAdapter(Activity activity, List<FansListBean.ParamoBean> fans, String pageType) {
        this.activity = activity;
        this.fans = fans;
        this.pageType = pageType;
    }



    /**
     * The position parameter actually receives the view type from onCreateViewHolder and is not
     * read. Inflating with a null parent means the row root's own layout params from the XML are
     * not applied.
     */
    public FansViewHolder createItemView(ViewGroup parent, int position) {
        View view = View.inflate(activity,R.layout.item_fans_and_attention,null);
        return new FansViewHolder(view);
    }

    public void bindItem(FansViewHolder holder, int position) {
        // Final so the click listener below can capture it; every bind attaches a new listener,
        // which replaces the one left on a recycled row.
        final FansListBean.ParamoBean item = fans.get(position);
        // The avatar is cropped to a circle, and the same default head drawable shows both while
        // loading and when loading fails.
        Glide.with(activity)
                .load(item.portrait)
                .bitmapTransform(new CropCircleTransformation(activity))
                .placeholder(R.drawable.hot_item_no_head)
                .error(R.drawable.hot_item_no_head)
                .crossFade()
                .into(holder.headImage);

        holder.nameText.setText(item.userName);

        // Setting empty text clears a signature left over from a recycled row.
        if (!TextUtils.isEmpty(item.signature)) {
            holder.signatureText.setText(item.signature);
        } else {
            holder.signatureText.setText("");
        }

        // Only gender "0" picks the boy icon; any other value, null included, picks the girl icon.
        int sexRes = "0".equals(item.gender) ? R.drawable.ic_sex_boy : R.drawable.ic_sex_girl;
        holder.genderIcon.setImageResource(sexRes);

        // Only an authentication value of exactly "0" hides the badge; any other value, null
        // included, shows it. Both branches set visibility so recycled rows never keep a stale
        // badge.
        int authentication = "0".equals(item.authentication) ? 0 : 1;
        if (authentication == 0) {
            holder.verifiedIcon.setVisibility(View.GONE);
        } else {
            holder.verifiedIcon.setVisibility(View.VISIBLE);
        }

        if(pageType.equals(VocApp.deviceId)){
            if("1".equals(item.isFollow)){
            }
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The user ID is sent as text under the user_bean key, whatever its field type.
                bundle.putString("user_bean", "" + item.userID);
                IntentUtil.startActivity(activity, UserHomeActivity.class,bundle);
            }
        });
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes to that list show on the
     * next bind; notifyDataSetChanged redraws every row.
     */
    public void setData(List<FansListBean.ParamoBean> fans) {
        this.fans = fans;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return fans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FansViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public class FansViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        ImageView headImage;
        ImageView verifiedIcon;
        EmojiconTextView nameText;
        ImageView genderIcon;
        TextView signatureText;
        ImageView mutualIcon;

        /**
         * Each child is looked up once here so later binds do not search the layout again.
         */
        public FansViewHolder(View view) {
            super(view);
            rootView = view;
            headImage = (ImageView) view.findViewById(R.id.fans_and_attention_iv_head);
            verifiedIcon = (ImageView) view.findViewById(R.id.fans_and_attention_iv_v);
            nameText = (EmojiconTextView) view.findViewById(R.id.fans_and_attention_tv_name);
            genderIcon = (ImageView) view.findViewById(R.id.fans_and_attention_iv_sex);
            signatureText = (TextView) view.findViewById(R.id.fans_and_attention_tv_signature);
            mutualIcon = (ImageView) view.findViewById(R.id.fans_and_attention_iv_mutual);
        }
    }

}
