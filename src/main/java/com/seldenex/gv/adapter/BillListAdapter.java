/*
 * RecyclerView adapter that shows bill entries, one row per entry, inflated from item_bill_list.
 * Each ViewHolder binds its views through ButterKnife when it is constructed, so rows are ready to
 * fill in onBindViewHolder. Binding sets only the number and time views from the entry at that
 * position; the state and flag views are bound but left as the layout defines them. The list is
 * stored as given, so later changes to it appear only after the adapter is notified.
 */
package com.seldenex.gv.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.R;
import com.seldenex.gv.bean.BillListBean;
import com.seldenex.gv.util.TimeUtils;

import java.util.List;

public class BillListAdapter extends RecyclerView.Adapter<BillListAdapter.ViewHolder> {

    /**
     * Must not be null once the list is shown, since getItemCount calls size on it directly.
     */
    public List<BillListBean.ParamoBean> billList = null;

    Fragment fragment;
    public BillListAdapter(List<BillListBean.ParamoBean> billList,Fragment fragment) {
        this.billList = billList;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bill_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Concatenating with a string turns the value into text whatever its type; a bare int
        // would select the setText overload that expects a resource id.
        holder.billListItemTvNumber.setText(""+billList.get(position).currencyValue);
        String time = TimeUtils.formatTime(billList.get(position).createTime);
        holder.billListItemTvTime.setText(time);
    }

    @Override
    public int getItemCount() {
        return billList.size() ;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);

            // Fills the @BindView fields below through the generated binder, which is why the
            // fields are not private.
            ButterKnife.bind(this,view);
        }


        @BindView(R.id.bill_list_item_tv_state)
        TextView billListItemTvState ;
        @BindView(R.id.bill_list_item_tv_number)
        TextView billListItemTvNumber ;
        @BindView(R.id.bill_list_item_tv_time)
        TextView billListItemTvTime ;
        @BindView(R.id.bill_list_item_tv_flag)
        TextView billListItemTvFlag ;
    }

}
