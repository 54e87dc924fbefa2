/*
 * Builds the follow page as a list of at most two section rows, each holding a nested
 * XRecyclerView laid out as a two-column grid. Row 0 is the "正在直播" section fed by liveItems, and
 * row 1 is the "其他" section fed by otherItems. Each section shows at most the first two entries,
 * through a new FocusGridAdapter in mode 0 for live entries and mode 1 for the rest. The "more"
 * label opens FocuMoreLiveActivity with focu_more_state "1" or "0". With no live entries, row 0
 * shows an empty panel whose button posts a SwitchToHotEvent on the default EventBus.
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
import com.seldenex.gv.bean.FocusBean;
import com.seldenex.gv.bean.event.SwitchToHotEvent;
import com.seldenex.gv.util.IntentUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FocusListAdapter extends RecyclerView.Adapter {

    /**
     * Both lists must be non-null, because getItemCount and fillHolder call size() on them without
     * a check.
     */
    public List<FocusBean.ParamoBean> liveItems = null;
    public List<FocusBean.ParamoBean> otherItems = null;
    Fragment fragment;

    public FocusListAdapter(List<FocusBean.ParamoBean> liveItems, List<FocusBean.ParamoBean> otherItems, Fragment fragment) {
        this.liveItems = liveItems;
        this.otherItems = otherItems;
        this.fragment = fragment;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_focu_list_rcl, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public void fillHolder(ViewHolder holder, int position) {

        // The row's position picks its section, not the data. When liveItems is empty but
        // otherItems is not, row 0 still shows the live section in its empty state.
        if (position == 0) {
            holder.itemFocusTvName.setText("正在直播");
            holder.itemFocusTvMore.setText("更多直播");
            // The empty case hides the grid and shows the panel. The else branch sets both back,
            // because a reused holder may come from the empty state.
            if (liveItems.size() == 0) {
                holder.itemFocusRcl.setVisibility(View.GONE);
                holder.itemFocusHeadRlNoLive.setVisibility(View.VISIBLE);
                holder.itemFocusHeadBtnGoIndex.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new SwitchToHotEvent());
                    }
                });
            } else {
                holder.itemFocusRcl.setVisibility(View.VISIBLE);
                holder.itemFocusHeadRlNoLive.setVisibility(View.GONE);
                ArrayList<FocusBean.ParamoBean> gridItems = new ArrayList<>();
                // Only indices 0 and 1 are copied. For example, 5 live items give 2 cells and 1
                // live item gives 1 cell.
                for (int i = 0; i < liveItems.size(); i++) {
                    if (i < 2) {
                        gridItems.add(liveItems.get(i));
                    }
                }
                // A fresh adapter is made on every bind, so the nested grid always shows the
                // current lists.
                FocusGridAdapter indexGridAdapter = new FocusGridAdapter(gridItems, fragment,0);
                holder.itemFocusRcl.setAdapter(indexGridAdapter);

            }
            holder.itemFocusTvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focu_more_state","1");
                    IntentUtil.startActivity(fragment, FocuMoreLiveActivity.class,bundle);
                }
            });
        } else {
            holder.itemFocusTvName.setText("其他");
            holder.itemFocusTvMore.setText("更多关注");
            // No empty panel is needed here, because row 1 exists only when otherItems is
            // non-empty (see getItemCount).
            holder.itemFocusRcl.setVisibility(View.VISIBLE);
            holder.itemFocusHeadRlNoLive.setVisibility(View.GONE);
            ArrayList<FocusBean.ParamoBean> gridItems = new ArrayList<>();
            for (int i = 0; i < otherItems.size(); i++) {
                if (i < 2) {
                    gridItems.add(otherItems.get(i));
                }
            }
            FocusGridAdapter indexGridAdapter = new FocusGridAdapter(gridItems, fragment,1);
            holder.itemFocusRcl.setAdapter(indexGridAdapter);

            holder.itemFocusTvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focu_more_state","0");
                    IntentUtil.startActivity(fragment, FocuMoreLiveActivity.class,bundle);
                }
            });
        }

    }

    /**
     * New list references replace the old ones, and every section is rebuilt. Neither list may be
     * null.
     */
    public void setItems(List<FocusBean.ParamoBean> liveItems, List<FocusBean.ParamoBean> otherItems) {
        this.liveItems = liveItems;
        this.otherItems = otherItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Worked examples: 3 live and 0 other gives 1 row, 0 live and 4 other gives 2 rows, and
        // both empty gives 0 rows.
        return liveItems.size() + otherItems.size() == 0 ? 0 : otherItems.size() == 0 ? 1 : 2;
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
            // This is set once per holder, using the outer fragment's activity as context.
            // Pull-to-refresh and load-more are turned off, so the nested grid only shows the
            // two-item slice it is given.
            GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), 2);
            itemFocusRcl.setLayoutManager(layoutManager);
            itemFocusRcl.setPullRefreshEnabled(false);
            itemFocusRcl.setLoadingMoreEnabled(false);
        }
    }
}
