/*
 * Shows one circular avatar per roommate, in list order. The list is given at construction or
 * replaced through setRoommates, which refreshes every row. removeByUserId instead edits the same
 * list in place and reports each removal separately, so the view can take rows out one at a time.
 */
package com.seldenex.gv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.seldenex.gv.R;
import com.seldenex.gv.bean.RoommateBean;
import com.seldenex.gv.util.AppUtil;
import com.seldenex.gv.util.CollectionUtils;
import com.seldenex.gv.util.GlideUtils;

import java.util.List;

public class RoommateAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * Stored as the reference passed in, so removeByUserId removes from the caller's own list
     * object.
     */
    private List<RoommateBean> roommates;
    AbsListView.LayoutParams layoutParams;

    public RoommateAdapter(Context context, List<RoommateBean> roommates) {
        this.context = context;
        this.roommates = roommates;
        layoutParams=new AbsListView.LayoutParams(AppUtil.getScreenWidth(), AppUtil.dp2px(30.0F));
    }

    public class RoommateViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;


        public RoommateViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_head);
        }

    }

    public RoommateViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_viewer, parent, false);
        return new RoommateViewHolder(itemView);
    }

    public void bindItem(RoommateViewHolder holder, final int position) {
        // A null or empty list binds nothing.
        if(!CollectionUtils.isEmpty(roommates)){
            RoommateBean roommateBean = roommates.get(position);
            //绑定数据到holder  start
            GlideUtils.loadCircleAvatar(context,roommateBean.headImgUrl,holder.avatar);

        }
    }


    /**
     * Synchronized on the adapter, so two calls of this method cannot interleave over the list.
     * Example: with users A, B, B, C and userId B, position 1 is removed and reported twice,
     * leaving A, C, and each notification matches the list at the moment it is sent.
     */
    public synchronized void removeByUserId(String userId){
        // Removing at i shifts the next element into slot i, which the loop then looks at again.
        for(int i=0;i<roommates.size();i++){
            if(roommates.get(i).userID.equals(userId)){
                roommates.remove(i);
                notifyItemRemoved(i);
                i--;
            }
        }
    }

    public void setRoommates(List<RoommateBean> roommates) {
        this.roommates = roommates;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null-safe, so the adapter shows no rows until a list is set.
        return CollectionUtils.isEmpty(roommates) ? 0 : roommates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RoommateViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
