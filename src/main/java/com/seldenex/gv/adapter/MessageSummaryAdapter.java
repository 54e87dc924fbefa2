/*
 * Shows a single summary row for system push messages: the body and time of the newest stored
 * message, plus an unread badge. The row exists only while the list passed to setMessages is
 * non-empty. However, bindItem reloads every message from MessageStore on each bind and replaces
 * that list, so the store, not the caller, supplies what is shown. The unread count lives in
 * preferences under "unread_msg_count". A click opens the message screen, resets that count, posts
 * a MsgEvent and rebinds so the badge hides.
 */
package com.seldenex.gv.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenex.gv.MessageContentActivity;
import com.seldenex.gv.R;
import com.seldenex.gv.bean.JPushMsgBean;
import com.seldenex.gv.bean.event.MsgEvent;
import com.seldenex.gv.database.MessageStore;
import com.seldenex.gv.util.CollectionUtils;
import com.seldenex.gv.util.IntentUtil;
import com.seldenex.gv.util.PrefUtil;
import com.seldenex.gv.util.TimeUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MessageSummaryAdapter extends RecyclerView.Adapter {

    /**
     * Set by setMessages to decide the row count, then overwritten with the store's contents
     * during every bind.
     */
    public List<JPushMsgBean> messages = null;
    /**
     * Holds the value last read from preferences in bindItem and is used only for the badge.
     */
    int unreadCount = 0;
    Activity activity;

    public MessageSummaryAdapter(Activity activity) {
        this.activity = activity;
    }

    public class MessageSummaryViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView time;
        public TextView unreadNum;
        public TextView content;
        public View itemView;


        public MessageSummaryViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            icon = (ImageView) itemView.findViewById(R.id.message_item_img);
            title = (TextView) itemView.findViewById(R.id.message_item_title);
            time = (TextView) itemView.findViewById(R.id.message_item_time);
            unreadNum = (TextView) itemView.findViewById(R.id.message_item_num);
            content = (TextView) itemView.findViewById(R.id.message_item_content);
        }
    }

    public MessageSummaryViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message_list, parent, false);
        return new MessageSummaryViewHolder(itemView);
    }

    public void bindItem(final MessageSummaryViewHolder holder, final int position) {

        // Reloaded on each bind so the summary reflects the store even if setMessages was given an
        // older list.
        messages = MessageStore.loadAll();

        if (messages != null && messages.size() > 0) {
            // The last element of the stored list is the one summarised.
            JPushMsgBean jPushMsgBean = messages.get(messages.size() - 1);
            if (!TextUtils.isEmpty(jPushMsgBean.body)) {
                holder.content.setText("" + jPushMsgBean.body);
            }
            holder.time.setText("" + TimeUtils.formatTime(jPushMsgBean.time));

            unreadCount = PrefUtil.getInt("unread_msg_count", 0);
            // A stored count of zero or less hides the badge instead of showing a number.
            if (unreadCount > 0) {
                holder.unreadNum.setText("" + unreadCount);
                holder.unreadNum.setVisibility(View.VISIBLE);
            } else {
                holder.unreadNum.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("msg_title", holder.title.getText().toString());
                IntentUtil.startActivity(activity, MessageContentActivity.class, bundle);
                //清除未读状态
                PrefUtil.putInt("unread_msg_count", 0);
                // After the count is reset, the MsgEvent informs other listeners and
                // notifyDataSetChanged rebinds this row, so the badge reads 0 from preferences and
                // goes GONE.
                MsgEvent msgEvent = new MsgEvent(MsgEvent.MSG_SYS_DEL);
                EventBus.getDefault().post(msgEvent);
                notifyDataSetChanged();
            }
        });
    }


    public void setMessages(List<JPushMsgBean> messages) {

        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // At most one row: 1 when messages holds anything, 0 when it is null or empty.
        return CollectionUtils.isEmpty(messages) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MessageSummaryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
