/*
 * Shows a ranked list of contributors in a RecyclerView, with one item_fans_bills row per list
 * entry. onCreateViewHolder and onBindViewHolder hand off to inflateViewHolder and fillHolder.
 * fillHolder chooses a look by position: the first three rows get a medal image, a 70dp avatar and
 * a 15dp badge, and later rows get a "NO.n" label, a 50dp avatar and a 10dp badge. Avatars load
 * through Glide and are cropped to a circle, and a tap on a row opens UserHomeActivity for that
 * user. setItems swaps the list and rebinds every row.
 */
package com.seldenex.gv.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldenex.gv.R;
import com.seldenex.gv.UserHomeActivity;
import com.seldenex.gv.bean.RunkingListbean;
import com.seldenex.gv.util.AppUtil;
import com.seldenex.gv.util.IntentUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

public class FansRankingAdapter extends RecyclerView.Adapter {

    /**
     * This list can be null, and getItemCount then reports 0. fillHolder reads it without a check,
     * so the position must fall inside the current list.
     */
    public List<RunkingListbean.ParamsBean.ListBean> items = null;
    /**
     * This fragment scopes the Glide requests and starts UserHomeActivity, and its activity is the
     * context for the circle crop.
     */
    Fragment fragment;

    public FansRankingAdapter(List<RunkingListbean.ParamsBean.ListBean> items, Fragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_bills, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    /**
     * Each branch sets every visibility, size and badge parameter it touches because holders are
     * reused. A top-three holder rebound at position 5 would otherwise keep its medal and 70dp
     * avatar.
     */
    public void fillHolder(ViewHolder holder, int position) {
        final RunkingListbean.ParamsBean.ListBean bean = items.get(position);
        // Positions 0 to 2 are the top three. For example, position 1 hides the number text and
        // shows the no_2 medal.
        if (position < 3) {
            holder.fansBillsRankingNumber.setVisibility(View.GONE);
            holder.fansBillsRankingTop.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holder.fansBillsFansHead.getLayoutParams();
            layoutParams.width = AppUtil.dp2px(70);
            layoutParams.height = AppUtil.dp2px(70);
            holder.fansBillsFansHead.setLayoutParams(layoutParams);

            // The current badge width and height are copied into a plain MarginLayoutParams, the
            // margins are set, and the result is wrapped in new RelativeLayout.LayoutParams.
            // Because of this route, no RelativeLayout rules from the layout XML reach the badge.
            ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(holder.fansBillsFansV.getLayoutParams());
            margin.setMargins(AppUtil.dp2px(108), AppUtil.dp2px(60), 0, 0);
            RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(margin);
            badgeParams.width = AppUtil.dp2px(15);
            badgeParams.height = AppUtil.dp2px(15);
            holder.fansBillsFansV.setLayoutParams(badgeParams);

            if (position == 0) {
                holder.fansBillsRankingTop.setImageResource(R.drawable.no_1);
            }
            if (position == 1) {
                holder.fansBillsRankingTop.setImageResource(R.drawable.no_2);
            }
            if (position == 2) {
                holder.fansBillsRankingTop.setImageResource(R.drawable.no_3);
            }
        } else {
            holder.fansBillsRankingNumber.setVisibility(View.VISIBLE);
            // position is zero-based, so position 3 shows "NO.4".
            holder.fansBillsRankingNumber.setText("NO." + (position + 1));
            holder.fansBillsRankingTop.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = holder.fansBillsFansHead.getLayoutParams();
            layoutParams.width = AppUtil.dp2px(50);
            layoutParams.height = AppUtil.dp2px(50);
            holder.fansBillsFansHead.setLayoutParams(layoutParams);

            ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(holder.fansBillsFansV.getLayoutParams());
            margin.setMargins(AppUtil.dp2px(93), AppUtil.dp2px(55), 0, 0);
            RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(margin);
            badgeParams.width = AppUtil.dp2px(10);
            badgeParams.height = AppUtil.dp2px(10);
            holder.fansBillsFansV.setLayoutParams(badgeParams);
        }

        holder.fansBillsFansName.setText(bean.userName);
        // The amount is joined into the text as it is, with no number formatting.
        holder.fansBillsNumber.setText("贡献" + bean.amount + "音符");

        // Each bind sets a new listener in place of the old one, so a tap always uses the bean for
        // the row's current position.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("user_bean", "" + bean.userID);
                bundle.putBoolean("jump_from_room", true);
                IntentUtil.startActivity(fragment, UserHomeActivity.class, bundle);
            }
        });
        // Both the placeholder and the error image are hot_item_no_head, so a slow load or a
        // failed one shows the default head.
        Glide.with(fragment).load(items.get(position).imgUrl)
                .bitmapTransform(new CropCircleTransformation(fragment.getActivity()))
                .placeholder(R.drawable.hot_item_no_head)
                .error(R.drawable.hot_item_no_head)
                .crossFade()
                .into(holder.fansBillsFansHead);
        // Putting the literal first means a null authentication lands in the GONE branch and
        // throws no exception.
        if ("1".equals(items.get(position).authentication)) {
            holder.fansBillsFansV.setVisibility(View.VISIBLE);
        } else {
            holder.fansBillsFansV.setVisibility(View.GONE);
        }
    }

    /**
     * Only the list reference is stored, with no copy made. Passing null empties the view.
     */
    public void setItems(List<RunkingListbean.ParamsBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        ViewHolder vh = (ViewHolder) holder;
        fillHolder(vh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor, and rootView keeps the whole
     * row so the click listener can be attached to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fans_bills_ranking_top)
        ImageView fansBillsRankingTop;
        @BindView(R.id.fans_bills_ranking_number)
        TextView fansBillsRankingNumber;
        @BindView(R.id.fans_bills_fans_head)
        ImageView fansBillsFansHead;
        @BindView(R.id.fans_bills_fans_v)
        ImageView fansBillsFansV;
        @BindView(R.id.fans_bills_fans_name)
        EmojiconTextView fansBillsFansName;
        @BindView(R.id.fans_bills_number)
        TextView fansBillsNumber;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
