/*
 * Lists system push messages one row each, showing the body text and a formatted time. The list
 * comes from the two-argument constructor or from setMessages, which replaces it and refreshes
 * every row. With the one-argument constructor the list stays null, and the adapter reports zero
 * rows until setMessages is called.
 */
package com.seldenex.gv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.seldenex.gv.R;
import com.seldenex.gv.bean.JPushMsgBean;
import com.seldenex.gv.util.AppUtil;
import com.seldenex.gv.util.CollectionUtils;
import com.seldenex.gv.util.TimeUtils;

import java.util.List;

public class SysMessageAdapter extends RecyclerView.Adapter {

    private Context                 context;
    /**
     * May be null; getItemCount treats null like an empty list, so bindItem is reached only once
     * it holds items.
     */
    private List<JPushMsgBean>  messages;
    AbsListView.LayoutParams layoutParams;

    public SysMessageAdapter(Context context) {
        this.context = context;
        layoutParams=new AbsListView.LayoutParams(AppUtil.getScreenWidth(), AppUtil.dp2px(30.0F));
    }

    public SysMessageAdapter(Context context, List<JPushMsgBean> messages) {
        this.context = context;
        this.messages = messages;
        layoutParams=new AbsListView.LayoutParams(AppUtil.getScreenWidth(), AppUtil.dp2px(30.0F));
    }

    /**
     * Static, so holders keep no reference to the adapter instance.
     */
    public static class SysMessageViewHolder extends RecyclerView.ViewHolder {

        TextView time;
        TextView content;

        public SysMessageViewHolder(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.tv_msg_time);
            content = (TextView) view.findViewById(R.id.tv_msg_content);
        }
    }

    public SysMessageViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sys_msg, parent, false);
        return new SysMessageViewHolder(itemView);
    }

    public void bindItem(SysMessageViewHolder holder, int pos) {
        // pos comes from RecyclerView and stays below getItemCount, so get stays in range while
        // the list is unchanged.
        JPushMsgBean jPushMsgBean = messages.get(pos);
        // An empty body clears the previous text of a recycled holder.
        if(!TextUtils.isEmpty(jPushMsgBean.body)){
            holder.content.setText("" + jPushMsgBean.body);
        } else {
            holder.content.setText("");
        }
        // The time is always overwritten, so recycled rows never keep an earlier message's time.
        holder.time.setText("" + TimeUtils.formatTime(jPushMsgBean.time));
    }


    public void setMessages(List<JPushMsgBean> messages) {

        this.messages = messages;
        // Rebinds all rows, since the new list may differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(messages) ? 0 : messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SysMessageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
