package com.seldenex.gv;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seldenex.gv.bean.JPushMsgBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppHarness {

    /**
     * Used only for its loggedIn helper, pointed at this test's server.
     */
    private final HomeTest home = new HomeTest();

    private void push(String title, String body) {
        // The delivery must be accepted; idling lets the app's handling of it run.
        assertTrue(JPushInterface.deliver(RuntimeEnvironment.getApplication(), title, body, "{\"msgtype\":\"1\",\"sender\":\"系统\"}"));
        idleFor(50);
    }

    @Test
    public void aPushedMessageIsCountedListedAndRead() {
        home.server = server;
        MainActivity main = home.loggedIn(10005);
        push("活动通知", "今晚八点小美开播");
        TextView unread = (TextView) main.findViewById(R.id.index_tv_unread);
        // The badge appears with a count of 1 for the one unread message.
        waitFor("the unread count", () -> unread.getVisibility() == View.VISIBLE && "1".equals(unread.getText().toString()));

        click(main.findViewById(R.id.index_iv_message));
        Activity messages = follow();
        RecyclerView summary = (RecyclerView) messages.findViewById(R.id.message_rcl);
        waitFor("the summary", () -> texts(summary).contains("今晚八点小美开播"));
        assertTrue(texts(summary).toString(), texts(summary).contains("1"));

        click(summary.getLayoutManager().findViewByPosition(0));
        Activity content = follow();
        RecyclerView all = (RecyclerView) content.findViewById(R.id.sys_message_rcl);
        waitFor("the messages", () -> all.getAdapter().getItemCount() == 1);
        // Opening the message content sets the stored unread count back to 0.
        assertEquals(0, com.seldenex.gv.util.PrefUtil.getInt("unread_msg_count", -1));

        push("活动通知", "阿杰也开播了");
        // A push while both screens are open updates the content list and the summary.
        waitFor("the second message", () -> all.getAdapter().getItemCount() == 2 && texts(summary).contains("阿杰也开播了"));
    }

    @Test
    public void aMessageArrivingOnTheOpenEmptyScreenIsListed() {
        home.server = server;
        MainActivity main = home.loggedIn(10005);
        click(main.findViewById(R.id.index_iv_message));
        Activity messages = follow();
        View empty = messages.findViewById(R.id.iv_empty_data);
        // The empty placeholder shows before any message arrives.
        assertEquals(View.VISIBLE, empty.getVisibility());

        push("活动通知", "今晚八点小美开播");
        RecyclerView summary = (RecyclerView) messages.findViewById(R.id.message_rcl);
        waitFor("the message", () -> empty.getVisibility() == View.GONE && texts(summary).contains("今晚八点小美开播"));
    }

    @Test
    public void theNotificationOpensTheMainScreenWithTheMessage() {
        home.server = server;
        home.loggedIn(10005);
        push("活动通知", "今晚八点小美开播");

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The shadow hands back the intent that the notification's PendingIntent wraps.
        android.content.Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("今晚八点小美开播", ((JPushMsgBean) open.getSerializableExtra("jpush_sys_msg")).body);

        // With receive_message false, no new notification is posted, yet the message is still
        // stored: two in the store, one notification.
        com.seldenex.gv.util.PrefUtil.putBoolean("receive_message", false);
        push("活动通知", "第二条");
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals(2, com.seldenex.gv.database.MessageStore.loadAll().size());
    }
}
