/*
 * Shows one row per SiftBean.ParamoBean category. Each row holds the category name, a nested
 * two-column XRecyclerView grid showing at most the category's first two entries through
 * SiftGridAdapter, and a label that opens FocuMoreLiveActivity. Each ViewHolder binds its views
 * with Butter Knife and builds its own grid layout once. onBindViewHolder only resets visibility
 * and swaps the nested adapter. The extra "zone_or_actor" depends on whether the host fragment is
 * a SiftFragment.
 */
package com.seldenex.gv.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.FocuMoreLiveActivity;
import com.seldenex.gv.R;
import com.seldenex.gv.bean.SiftBean;
import com.seldenex.gv.util.IntentUtil;
import com.seldenex.gv.fragment.SiftFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SiftListAdapter extends RecyclerView.Adapter<SiftListAdapter.ViewHolder> {

    /**
     * May be null. getItemCount then reports no rows.
     */
    public List<SiftBean.ParamoBean> items = null;
    Fragment fragment;

    public SiftListAdapter(List<SiftBean.ParamoBean> items, Fragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_focu_list_rcl, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        List<SiftBean.ParamoBean.ListBean> list = items.get(position).list;
        holder.itemFocusTvName.setText(items.get(position).userTypeName);
        // These visibilities and the label text are reset on every bind, because rows are
        // recycled.
        holder.itemFocusRcl.setVisibility(View.VISIBLE);
        holder.itemFocusTvMore.setText("更多直播");
        holder.itemFocusHeadRlNoLive.setVisibility(View.GONE);
        if (list != null) {
            if (list.size() > 0) {
                holder.itemFocusTvMore.setVisibility(View.VISIBLE);
            } else {
                holder.itemFocusTvMore.setVisibility(View.GONE);
            }
            // At most two entries are shown. For example, five entries give subList(0, 2), one
            // entry gives subList(0, 1), and zero entries give an empty grid. subList is a view of
            // the category's list, not a copy.
            SiftGridAdapter siftGridAdapter = new SiftGridAdapter(list.subList(0, list.size() > 2 ? 2 : list.size()), fragment);
            holder.itemFocusRcl.setAdapter(siftGridAdapter);
        } else {
            holder.itemFocusTvMore.setVisibility(View.GONE);
            // A null list still gets an empty grid adapter, so a recycled row does not keep the
            // grid of an earlier category.
            holder.itemFocusRcl.setAdapter(new SiftGridAdapter(new ArrayList<>(), fragment));
        }

        // The label is hidden when the list is null or empty, so a tap can only happen for a
        // category with at least one entry.
        holder.itemFocusTvMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // items.get(position) is read when the tap happens, from whatever list items holds
                // at that moment.
                bundle.putString("focu_more_state", items.get(position).userTypeName);

                // Any fragment that is not a SiftFragment is sent as "zone".
                if (fragment instanceof SiftFragment) {
                    bundle.putString("zone_or_actor", "actor");
                } else {
                    bundle.putString("zone_or_actor", "zone");
                }
                IntentUtil.startActivity(fragment, FocuMoreLiveActivity.class, bundle);
            }
        });
    }

    public void setItems(List<SiftBean.ParamoBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_focus_tv_name)
        TextView itemFocusTvName;
        @BindView(R.id.item_focus_tv_more)
        TextView itemFocusTvMore;
        @BindView(R.id.item_focus_rl_now_live)
        RelativeLayout itemFocusRlNowLive;
        @BindView(R.id.item_focus_head_btn_go_index)
        Button itemFocusHeadBtnGoIndex;
        @BindView(R.id.item_focus_head_rl_no_live)
        RelativeLayout itemFocusHeadRlNoLive;
        @BindView(R.id.item_focus_rcl)
        XRecyclerView itemFocusRcl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Runs once per holder. The grid keeps this layout manager and its disabled refresh
            // and load-more across rebinds. onBindViewHolder only calls setAdapter.
            GridLayoutManager manager = new GridLayoutManager(fragment.getActivity(), 2);
            itemFocusRcl.setLayoutManager(manager);
            itemFocusRcl.setPullRefreshEnabled(false);
            itemFocusRcl.setLoadingMoreEnabled(false);
        }

    }
}
