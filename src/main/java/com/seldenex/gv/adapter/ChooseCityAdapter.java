/*
 * RecyclerView adapter for choosing a city from a list, marking one row as selected with a checked
 * icon and the rest with unchecked icons. The selected index starts from the constructor argument.
 * Tapping a row records its position as selected and reports it to the listener. setCities swaps
 * the list and redraws every row, and a null list shows as empty.
 */
package com.seldenex.gv.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.R;
import com.seldenex.gv.bean.ChooseCityBean;

import java.util.List;

public class ChooseCityAdapter extends RecyclerView.Adapter<ChooseCityAdapter.ViewHolder> {

    public List<ChooseCityBean.ParamoBean> cities = null;

    Activity activity;
    /**
     * Index of the row drawn with the checked icon, compared against each position during binding;
     * a value outside the list marks no row.
     */
    int selectedPosition;

    OnCitySelectedListener listener;

    public ChooseCityAdapter(int selectedPosition,List<ChooseCityBean.ParamoBean> cities, Activity activity,OnCitySelectedListener listener) {
        this.cities = cities;
        this.activity = activity;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Recycled holders are reused, so both branches set an icon; otherwise a row could keep a
        // stale checked state.
        if(position==selectedPosition){
            holder.chooseCityImg.setImageResource(R.drawable.pay_checked);
        }else{
            holder.chooseCityImg.setImageResource(R.drawable.pay_unchecked);
        }
        holder.chooseCityName.setText(cities.get(position).zoneName);

        // A fresh click listener is attached on each bind, capturing this bind's position.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new selection is stored but the adapter is not notified here, so icons
                // change only when rows are rebound, such as after setCities.
                selectedPosition = position;
                listener.onCityClick(position);
            }
        });
    }

    public void setCities(List<ChooseCityBean.ParamoBean> cities){
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before cities are loaded.
        return null == cities ? 0 : cities.size();
    }

    public interface OnCitySelectedListener {
        void onCityClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this,view);
        }

        @BindView(R.id.choose_city_img)
        ImageView chooseCityImg ;
        @BindView(R.id.choose_city_name)
        TextView chooseCityName ;

    }

}
