package com.seldenex.gv.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.seldenex.gv.MainActivity;
import com.seldenex.gv.R;
import com.seldenex.gv.bean.JPushMsgBean;
import com.seldenex.gv.bean.event.MsgEvent;
import com.seldenex.gv.database.MessageStore;
import com.seldenex.gv.util.PrefUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * Receives JPush's custom messages: each becomes a stored system message, raises the unread
 * count, and, when the user lets push messages notify, shows a notification that opens the main
 * screen with the message.
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only custom messages are handled; every other JPush broadcast is ignored.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        JPushMsgBean msg = new JPushMsgBean();
        msg.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
        msg.body = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        msg.time = System.currentTimeMillis();
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        // Extras are optional. Missing keys become "" through optString. On invalid JSON the
        // message is still saved, with those fields left unset.
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject json = new JSONObject(extras);
                msg.msgtype = json.optString("msgtype");
                msg.sender = json.optString("sender");
                msg.senderUserID = json.optString("senderUserID");
                msg.senderImg = json.optString("senderImg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MessageStore.save(msg);
        // The unread count and the event follow every message, even when notifications are turned
        // off.
        PrefUtil.putInt("unread_msg_count", PrefUtil.getInt("unread_msg_count", 0) + 1);
        EventBus.getDefault().post(new MsgEvent(MsgEvent.MSG_SYS_ADD, 1));

        // Notifications are on by default until the user turns them off.
        if (PrefUtil.getBoolean("receive_message", true)) {
            Intent open = new Intent(context, MainActivity.class);
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            open.putExtra("jpush_sys_msg", msg);
            // Each message gets its own request code. Otherwise FLAG_UPDATE_CURRENT would make
            // every notification share one PendingIntent, carrying the newest message's extra.
            PendingIntent pending = PendingIntent.getActivity(context, msg.getId().intValue(), open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(TextUtils.isEmpty(msg.title) ? context.getString(R.string.system_msg) : msg.title)
                    .setContentText(msg.body)
                    .setAutoCancel(true)
                    .setContentIntent(pending);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Uses the same id as the request code, so each message adds its own notification
            // instead of replacing the last one.
            manager.notify(msg.getId().intValue(), notification.build());
        }
    }
}
