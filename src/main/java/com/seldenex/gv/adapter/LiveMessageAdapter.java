/*
 * Keeps a live room's chat feed as a RecyclerView of single text rows, each rendered from a SocMsg
 * according to its cmd code. addMessage appends incoming messages, skipping follow notices whose
 * focus flag is not 1. It also trims the oldest entry once the list grows past 100, notifying the
 * RecyclerView of each insert and removal. bindItem hands the message at each position to
 * bindMessage, which formats it from a string resource, colours the leading sender or system
 * prefix orange and the rest in a colour chosen per command. The list given to the constructor is
 * mutated in place, so it must support add and remove.
 */
package com.seldenex.gv.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.seldenex.gv.R;
import com.seldenex.gv.bean.SocMsg;
import com.seldenex.gv.util.AppUtil;
import com.seldenex.gv.util.CollectionUtils;
import com.seldenex.gv.views.MagicTextView;

import java.util.List;
import java.util.regex.Pattern;

public class LiveMessageAdapter extends RecyclerView.Adapter {

    private String starSymbol = "★";
    private Context context;
    private List<SocMsg> messages;
    private AbsListView.LayoutParams layoutParams;
    /**
     * A scratch field that each bindMessage call overwrites; it carries nothing from one row to
     * the next.
     */
    private SpannableString styledText = null;
    private Pattern starPattern;
    private Drawable maleIcon;
    private Drawable femaleIcon;

    /**
     * Holds the most recently inflated row only; each createItemView call overwrites it.
     */
    MagicTextView messageView;

    public LiveMessageAdapter(Context context, List<SocMsg> messages) {
        this.context = context;
        this.messages = messages;
        starPattern = Pattern.compile(starSymbol);

        // Each gender icon is loaded once here rather than per row, with its bounds fixed to a
        // 12dp square.
        maleIcon = context.getResources().getDrawable(R.drawable.ic_sex_boy);
        maleIcon.setBounds(0, 0, AppUtil.dp2px(12f), AppUtil.dp2px(12f));

        femaleIcon = context.getResources().getDrawable(R.drawable.ic_sex_girl);
        femaleIcon.setBounds(0, 0, AppUtil.dp2px(12f), AppUtil.dp2px(12f));

        layoutParams = new AbsListView.LayoutParams(AppUtil.getScreenWidth() - AppUtil.dp2px(90f), AppUtil.dp2px(30f));
    }

    public MessageViewHolder createItemView(ViewGroup parent, int position) {
        // The row layout's root must itself be a MagicTextView, since the inflated view is cast
        // straight to that type.
        messageView = (MagicTextView)LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_msg, parent, false);
        MessageViewHolder holder = new MessageViewHolder(messageView);
        return holder;
    }

    public void bindItem(MessageViewHolder holder, final int position) {
        bindMessage(messages.get(position), holder.messageText);
    }

    private void bindMessage(SocMsg msg, MagicTextView message) {
        // Each case builds the whole text first and then applies two spans: a prefix span and a
        // body span from the end of the prefix to the end of the text.
        switch (msg.cmd) {
            case 1001:
                // The prefix span covers nickName.length() + 1 characters, so it relies on the
                // formatted text starting with the name followed by one more character. For
                // nickName "Ann" the orange span is indices 0 to 4, and white starts at 4.
                // nickName must be non-null here because its length is read.
                styledText = new SpannableString(String.format(context.getString(R.string.live_msg_format), "" + msg.nickName, msg.msg));
                styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.alert_organge)), 0, msg.nickName.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), msg.nickName.length() + 1, styledText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                message.setText(styledText);
                break;
            case 1004:
                // Same layout as 1001, but the body comes from data.msgbody, so data must be
                // non-null.
                styledText = new SpannableString(String.format(context.getString(R.string.live_msg_format), "" + msg.nickName, msg.data.msgbody));
                styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.alert_organge)), 0, msg.nickName.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), msg.nickName.length() + 1, styledText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                message.setText(styledText);
                break;
            case 1005:
                // A gift notice uses a different format resource and colours the body cyan. Its
                // spans make the same name-plus-one-character assumption about the format.
                styledText = new SpannableString(String.format(context.getString(R.string.live_room_send_gift),"" + msg.nickName,msg.data.giftName));
                styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.alert_organge)), 0, msg.nickName.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gift_cyan)), msg.nickName.length() + 1, styledText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                message.setText(styledText);
                break;
            case 1006:
                // A follow notice uses a fixed body text in place of a message field.
                styledText = new SpannableString(String.format(context.getString(R.string.live_msg_format), "" + msg.nickName, "关注了主播"));
                styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.alert_organge)), 0, msg.nickName.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.shit_yellow)), msg.nickName.length() + 1, styledText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                message.setText(styledText);
                break;
            case 1010:
                // Same as 1001 except that the body is concatenated with an empty string, so a
                // null msg shows as the text "null".
                styledText = new SpannableString(String.format(context.getString(R.string.live_msg_format), "" + msg.nickName, "" + msg.msg));
                styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.alert_organge)), 0, msg.nickName.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), msg.nickName.length() + 1, styledText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                message.setText(styledText);
                break;
            case 2001:
                // The prefix is the system_msg string plus a colon, so a span of its length + 1
                // covers the colon too.
                styledText = new SpannableString(context.getResources().getString(R.string.system_msg) + ":" + msg.data.msgbody);
                styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.alert_organge)), 0, context.getResources().getString(R.string.system_msg).length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_sys)), context.getResources().getString(R.string.system_msg).length() + 1, styledText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                message.setText(styledText);
                break;
            case 3001:
                // back_run 1 selects the anchor_leave text; any other value selects anchor_back.
                styledText = new SpannableString(context.getResources().getString(R.string.system_msg) + ":" + context.getResources().getString(msg.data.back_run == 1?R.string.anchor_leave:R.string.anchor_back));
                styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.alert_organge)), 0, context.getResources().getString(R.string.system_msg).length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_sys)), context.getResources().getString(R.string.system_msg).length() + 1, styledText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                message.setText(styledText);
                break;
            default:
                // Clearing the text keeps an unknown command from showing the previous message on
                // a recycled row.
                message.setText("");
                break;
        }
    }

    public void addMessage(SocMsg message){
        // follow notices are only shown when the follow flag is set
        if(1006 == message.cmd){
            // data must be non-null for 1006 messages because its focus field is read. Any value
            // other than 1 drops the message before it reaches the list.
            if(message.data.focus != 1)
                return;
        }
        messages.add(message) ;
        // The insert is reported at the new last index, so only that row is bound.
        notifyItemInserted(messages.size() - 1);

        // The list is capped at 100. When the 101st message arrives, index 0 is removed after the
        // insert has been notified, so each notification matches the list as it stood at that
        // moment.
        if (messages.size() > 100)  {
            messages.remove(0);
            notifyItemRemoved(0);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever CollectionUtils.isEmpty reports the list as empty; otherwise it
        // returns the list size.
        return CollectionUtils.isEmpty(messages) ? 0 : messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MessageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    /**
     * Static, so holders keep no reference to the adapter; the single text view is looked up once
     * per row.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        public MagicTextView messageText;
        public MessageViewHolder(View view) {
            super(view);
            messageText = (MagicTextView)view.findViewById(R.id.tv_msg);
        }
    }
}
