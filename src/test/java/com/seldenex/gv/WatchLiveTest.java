package com.seldenex.gv;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import nativeInterface.playerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest extends AppHarness {

    /**
     * Only its helpers are used; its server field is set to this test's server before each use.
     */
    private final HomeTest home = new HomeTest();

    /** Logs in, opens the hot list and enters the first room, 小美's. */
    WatchLiveActivity enterRoom(int userID) {
        home.server = server;
        MainActivity main = home.loggedIn(userID);
        RecyclerView hot = home.list(main, 0);
        waitFor("the hot list", () -> hot.getAdapter().getItemCount() > 0);
        // The cover image takes the click, not the row.
        hot.getLayoutManager().findViewByPosition(0).findViewById(R.id.hot_item_img_cover).performClick();
        WatchLiveActivity room = (WatchLiveActivity) follow();
        // "1人" shows that this user has joined the room's chat.
        waitFor("the room", () -> "1人".equals(((TextView) room.findViewById(R.id.tv_online_num)).getText().toString()));
        return room;
    }

    @Test
    public void enteringARoomPlaysItAndJoinsItsChat() {
        WatchLiveActivity room = enterRoom(10005);

        assertEquals(playerView.VPC_START_PLAY, ((playerView) room.findViewById(R.id.playerview)).playerState);
        waitFor("the anchor's number", () -> "主播号:800001".equals(((TextView) room.findViewById(R.id.tv_anchor_id)).getText().toString()));
        assertEquals(1, server.store.channel("20001").curViewers);
    }

    /** Another phone in the same room: one JSON object per line, as LiveManager speaks. */
    static class RoomClient implements AutoCloseable {
        final java.net.Socket socket;
        final java.io.Writer out;

        RoomClient(String liveID, int userID, String name, String userType) throws java.io.IOException {
            // The port of the test's room server.
            socket = new java.net.Socket("127.0.0.1", 9183);
            out = new java.io.OutputStreamWriter(socket.getOutputStream(), "UTF-8");
            send("{\"cmd\":1001,\"liveID\":\"" + liveID + "\",\"user_id\":\"" + userID + "\",\"nickName\":\"" + name
                    + "\",\"imgUrl\":\"\",\"user_type\":\"" + userType + "\"}");
        }

        void send(String line) throws java.io.IOException {
            // The newline ends a message; the flush sends it at once.
            out.write(line + "\n");
            out.flush();
        }

        @Override
        public void close() throws java.io.IOException {
            socket.close();
        }
    }

    @Test
    public void aLikeSendsAHeartAndASecondViewerShowsInTheStrip() throws Exception {
        WatchLiveActivity room = enterRoom(10005);
        View player = room.findViewById(R.id.rl_playerview_container);
        android.view.ViewGroup hearts = (android.view.ViewGroup) room.findViewById(R.id.heart_bubble_view);
        java.util.concurrent.atomic.AtomicInteger heartsShown = new java.util.concurrent.atomic.AtomicInteger();
        // Counts added hearts, so a heart that is removed again still counts.
        hearts.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                heartsShown.incrementAndGet();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        long now = android.os.SystemClock.uptimeMillis();
        // Only a down event is sent; one touch is one like.
        player.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 50, 50, 0));
        waitFor("the heart", () -> heartsShown.get() == 1);
        assertEquals(1, server.rooms.likes("20001"));

        RecyclerView viewers = (RecyclerView) room.findViewById(R.id.rv_viewers);
        int before = viewers.getAdapter().getItemCount();
        try (RoomClient other = new RoomClient("20001", 10002, "阿杰", "101")) {
            waitFor("the second viewer", () -> viewers.getAdapter().getItemCount() == before + 1);
            waitFor("the count", () -> "2人".equals(((TextView) room.findViewById(R.id.tv_online_num)).getText().toString()));
        }
    }

    /** Opens the gift panel, picks the gift at the index and sends it. */
    private void sendGift(WatchLiveActivity room, int index) {
        // The gift button is disabled until the gifts are loaded.
        waitFor("the gifts", () -> room.findViewById(R.id.btn_gift).isEnabled());
        click(room.findViewById(R.id.btn_gift));
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) room.findViewById(R.id.gift_pager);
        // Lets the pager lay out its first page before it is read.
        idleFor(50);
        RecyclerView page = (RecyclerView) pages.getChildAt(0);
        // The gift at the index must be laid out before it can be clicked.
        waitFor("the gift page", () -> page.getLayoutManager().findViewByPosition(index) != null);
        click(page.getLayoutManager().findViewByPosition(index));
        click(room.findViewById(R.id.gift_send));
    }

    @Test
    public void aGiftWithEnoughBalanceRaisesTheTotalAndShowsItsAnimation() {
        WatchLiveActivity room = enterRoom(10005);
        sendGift(room, 3);

        // The sender's balance, the anchor's earnings and the room total must all change for one
        // gift.
        waitFor("the total", () -> "音乐币:5".equals(((TextView) room.findViewById(R.id.tv_money_gain)).getText().toString()));
        assertEquals(View.VISIBLE, room.findViewById(R.id.room_gift_strip).getVisibility());
        assertEquals(995, server.store.user(10005).balance);
        assertEquals(125, server.store.user(10001).earnings);
        waitFor("the balance", () -> "995".equals(((TextView) room.findViewById(R.id.gift_coin_num)).getText().toString()));
    }

    @Test
    public void aGiftBeyondTheBalanceLeadsToTopUp() {
        // A balance of 2 is too low for the gift at index 3; it must stay 2 after the refusal.
        server.store.user(10005).balance = 2;
        WatchLiveActivity room = enterRoom(10005);
        sendGift(room, 3);

        waitFor("the refusal", () -> "余额不足".equals(lastToast()));
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(room.getString(R.string.insuffient_balance), dialog.getContentView().getText().toString());
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        assertEquals(TopUpActivity.class.getName(), HomeTest.nextStarted().getComponent().getClassName());
        assertEquals(2, server.store.user(10005).balance);
    }

    @Test
    public void followingTheAnchorIsStoredAndAnnouncedInTheRoom() {
        WatchLiveActivity room = enterRoom(10002);
        click(room.findViewById(R.id.btn_follow));

        waitFor("the follow", () -> server.store.follows(10002, 10001));
        waitFor("the notice", () -> texts(room.findViewById(R.id.rv_msgs)).toString().contains("关注了主播"));
    }

    @Test
    public void theAnchorCardShowsTheAnchorAndLinksToTheirHome() {
        WatchLiveActivity room = enterRoom(10005);
        click(room.findViewById(R.id.iv_head));
        waitFor("the card", () -> card() != null);
        android.app.Dialog card = card();
        click(card.findViewById(R.id.btn_homepage));

        android.content.Intent home = HomeTest.nextStarted();
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("10001", home.getStringExtra("user_bean"));
    }

    /**
     * The anchor card is the shown dialog that holds 小美; null until it shows.
     */
    private static android.app.Dialog card() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("小美")) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void theRankingsListTheSenders() {
        WatchLiveActivity room = enterRoom(10005);
        sendGift(room, 3);
        // Waits until the gift is stored, so the ranking can list its sender.
        waitFor("the total", () -> server.store.user(10001).earnings == 125);
        click(room.findViewById(R.id.tv_money_gain));
        Activity bills = follow();

        RecyclerView today = (RecyclerView) bills.findViewById(R.id.follow_recyclerview);
        // The adapter is null until the ranking has loaded.
        waitFor("today's ranking", () -> today.getAdapter() != null && today.getAdapter().getItemCount() == 1);
        assertTrue(texts(today).toString(), texts(today).contains("王小明"));
    }

    @Test
    public void closingTheRoomLeavesIt() {
        WatchLiveActivity room = enterRoom(10005);
        // The close button is clicked only after the tap guard; the back key below needs no such
        // wait.
        waitOutTapGuard();
        click(room.findViewById(R.id.btn_close));

        assertTrue(room.isFinishing());
        waitFor("the leave", () -> server.store.channel("20001").curViewers == 0);
    }

    @Test
    public void theBackKeyLeavesTheRoomToo() {
        WatchLiveActivity room = enterRoom(10005);
        room.onBackPressed();

        assertTrue(room.isFinishing());
        waitFor("the leave", () -> server.store.channel("20001").curViewers == 0);
    }

    @Test
    public void aBatchedSystemMessageIsListed() {
        WatchLiveActivity room = enterRoom(10005);
        // Skips the socket: a cmd 1009 batch is posted to the room's handler with what 1009, and
        // its one inner message, cmd 2001, is a system line.
        com.seldenex.gv.bean.SocRoomMultiMsgResp batch = new com.google.gson.Gson().fromJson(
                "{\"cmd\":1009,\"data\":{\"allsms\":[{\"cmd\":2001,\"data\":{\"msgbody\":\"请文明聊天\"}}]}}",
                com.seldenex.gv.bean.SocRoomMultiMsgResp.class);
        ((android.os.Handler) read(room, "handler")).obtainMessage(1009, batch).sendToTarget();

        waitFor("the system line", () -> texts(room.findViewById(R.id.rv_msgs)).toString().contains("请文明聊天"));
    }

    @Test
    public void aChatLineIsSentAndListed() {
        WatchLiveActivity room = enterRoom(10005);
        // The chat button opens the input first.
        click(room.findViewById(R.id.btn_chat));
        ((EditText) room.findViewById(R.id.et_input_msg)).setText("大家好");
        click(room.findViewById(R.id.btn_send_msg));

        waitFor("the chat line", () -> texts(room.findViewById(R.id.rv_msgs)).toString().contains("大家好"));
    }
}
