package com.seldenex.gv;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import nativeInterface.playerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UsersTest extends AppHarness {

    private final HomeTest home = new HomeTest();

    private MainActivity loggedIn(int userID) {
        home.server = server;
        return home.loggedIn(userID);
    }

    /** 小美's home, opened from her avatar on the hot list. */
    private Activity userHome(int viewer) {
        MainActivity main = loggedIn(viewer);
        // The first hot item's avatar opens the profile of user 10001.
        RecyclerView hot = home.list(main, 0);
        waitFor("the hot list", () -> hot.getAdapter().getItemCount() > 0);
        // Position 0 must be laid out, or findViewByPosition returns null.
        click(hot.getLayoutManager().findViewByPosition(0).findViewById(R.id.hot_item_img_head));
        Activity userHome = follow();
        waitFor("the profile", () -> "小美".equals(((TextView) userHome.findViewById(R.id.user_home_tv_nickname)).getText().toString()));
        return userHome;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void anotherUsersHomeShowsTheProfileFollowsAndEntersTheRoom() {
        Activity userHome = userHome(10002);
        // Viewer 10002 starts out following 10001. Each tap toggles it, and the store is checked
        // after each.
        waitFor("the follow state", () -> "已关注".equals(text(userHome, R.id.user_home_tv_add_like)));
        assertEquals("3", text(userHome, R.id.user_home_tv_fans_number));
        RecyclerView records = (RecyclerView) userHome.findViewById(R.id.user_home_rcl);
        waitFor("the recordings", () -> records.getAdapter().getItemCount() == 2);

        click(userHome.findViewById(R.id.user_home_ll_add_like));
        waitFor("the unfollow", () -> "关注".equals(text(userHome, R.id.user_home_tv_add_like)));
        assertFalse(server.store.follows(10002, 10001));
        click(userHome.findViewById(R.id.user_home_ll_add_like));
        waitFor("the follow", () -> "已关注".equals(text(userHome, R.id.user_home_tv_add_like)));
        assertTrue(server.store.follows(10002, 10001));

        assertEquals(View.VISIBLE, userHome.findViewById(R.id.img_right_btn).getVisibility());
        click(userHome.findViewById(R.id.img_right_btn));
        android.content.Intent room = HomeTest.nextStarted();
        assertEquals(WatchLiveActivity.class.getName(), room.getComponent().getClassName());
        // The right button enters the room with live id 20001.
        assertEquals("20001", room.getStringExtra("live_id"));
    }

    @Test
    public void theCountersOpenTheListsBeforeTheProfileHasCome() {
        MainActivity main = loggedIn(10002);
        RecyclerView hot = home.list(main, 0);
        waitFor("the hot list", () -> hot.getAdapter().getItemCount() > 0);
        // Closed after the hot list loaded, so the profile never arrives. The counters must still
        // open lists for 10001, whose id came from the hot list.
        server.close();
        click(hot.getLayoutManager().findViewByPosition(0).findViewById(R.id.hot_item_img_head));
        Activity userHome = follow();

        click(userHome.findViewById(R.id.user_home_ll_attention));
        assertEquals("10001", HomeTest.nextStarted().getStringExtra("user_id"));
        click(userHome.findViewById(R.id.user_home_ll_fans));
        assertEquals("10001", HomeTest.nextStarted().getStringExtra("user_id"));
    }

    @Test
    public void followingYourselfIsRefused() {
        Activity userHome = userHome(10001);
        click(userHome.findViewById(R.id.user_home_ll_add_like));

        // Viewer and owner are both 10001, so the follow is refused and the store unchanged.
        assertEquals("不能自己关注自己！", lastToast());
        assertFalse(server.store.follows(10001, 10001));
    }

    @Test
    public void followsAndFansListsOpenTheirUsers() {
        Activity userHome = userHome(10005);
        click(userHome.findViewById(R.id.user_home_ll_fans));
        Activity fans = follow();
        assertEquals("TA的粉丝", text(fans, R.id.tv_title));
        RecyclerView fanList = (RecyclerView) fans.findViewById(R.id.attention_fans_rcv);
        waitFor("the fans", () -> fanList.getAdapter().getItemCount() == 3);

        click(userHome.findViewById(R.id.user_home_ll_attention));
        Activity follows = follow();
        RecyclerView followList = (RecyclerView) follows.findViewById(R.id.attention_fans_rcv);
        waitFor("the follows", () -> followList.getAdapter().getItemCount() == 1);
        assertTrue(texts(followList).contains("阿杰"));
        click(followList.getLayoutManager().findViewByPosition(0));
        // Opening a user passes its id as a string under user_bean.
        assertEquals("10002", HomeTest.nextStarted().getStringExtra("user_bean"));
    }

    @Test
    public void myFollowsPageFromTheTopAgainAfterAReturn() {
        // The store is locked while server threads may read it. The 31 new follows plus the
        // existing ones exceed a first page of 30.
        synchronized (server.store) {
            for (int i = 0; i < 31; i++) {
                stubserver.Store.User singer = new stubserver.Store.User();
                singer.userID = 20100 + i;
                singer.userNumber = "9" + i;
                singer.userName = "歌手" + i;
                server.store.users.add(singer);
                server.store.follows.add(new int[]{10005, singer.userID});
            }
        }
        int all = server.store.followed(10005).size();
        MainActivity main = loggedIn(10005);
        click(main.findViewById(R.id.tab_personal));
        idleFor(100);
        click(main.findViewById(R.id.personal_ll_attention));
        Activity follows = follow();
        RecyclerView list = (RecyclerView) follows.findViewById(R.id.attention_fans_rcv);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 30);
        list.scrollBy(0, 100000);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == all);

        // A full pause-to-resume cycle of the last screen must reload the list from its first
        // page, 30 rows.
        opened.get(opened.size() - 1).pause().stop().restart().start().resume();
        waitFor("the first page again", () -> list.getAdapter().getItemCount() == 30);
        // The list is moved up and back to the end, so the end is reached a second time.
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000);
        waitFor("the second page again", () -> list.getAdapter().getItemCount() == all);
    }

    @Test
    public void searchFindsUsersAndShowsTheEmptyImageOtherwise() {
        MainActivity main = loggedIn(10005);
        click(main.findViewById(R.id.index_iv_search));
        Activity search = follow();
        ((EditText) search.findViewById(R.id.search_et_text)).setText("阿");
        RecyclerView results = (RecyclerView) search.findViewById(R.id.search_lv_match_words);
        // Each check idles 100 ms before looking, as the results follow the text change.
        waitFor("the results", () -> { idleFor(100); return results.getAdapter() != null && results.getAdapter().getItemCount() == 1; });
        assertTrue(texts(results).contains("阿杰"));
        click(results.getLayoutManager().findViewByPosition(0));
        assertEquals("10002", HomeTest.nextStarted().getStringExtra("user_bean"));

        ((EditText) search.findViewById(R.id.search_et_text)).setText("没有这个人");
        waitFor("the empty image", () -> { idleFor(100); return search.findViewById(R.id.search_iv_no_words).getVisibility() == View.VISIBLE; });
    }

    /** My recordings, from the personal page. */
    private Activity recordings(int userID) {
        MainActivity main = loggedIn(userID);
        click(main.findViewById(R.id.tab_personal));
        idleFor(100);
        click(main.findViewById(R.id.personal_ll_recording));
        Activity list = follow();
        RecyclerView records = (RecyclerView) list.findViewById(R.id.record_list_rcv);
        // More than one row is needed, since the tests act on row 1.
        waitFor("the recordings", () -> records.getAdapter().getItemCount() > 1);
        return list;
    }

    private static View row(Activity list, int position) {
        RecyclerView records = (RecyclerView) list.findViewById(R.id.record_list_rcv);
        return records.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void myRecordingsPlayAndDelete() {
        Activity list = recordings(10001);
        click(row(list, 1));
        Activity video = follow();
        // Opening row 1 must start the player, in VPC_START_PLAY.
        assertEquals(playerView.VPC_START_PLAY, ((playerView) video.findViewById(R.id.video_player)).playerState);
        assertEquals("播放中", text(video, R.id.tv_video_state));

        click(row(list, 1).findViewById(R.id.record_list_item_iv_delete));
        com.afollestad.materialdialogs.MaterialDialog confirm = (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除当前录像吗？", confirm.getContentView().getText().toString());
        confirm.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // The store is locked while read, as in the other waits on it.
        waitFor("the delete", () -> {
            synchronized (server.store) {
                return server.store.recordings.stream().noneMatch(r -> r.vod_id.equals("30001"));
            }
        });
        RecyclerView records = (RecyclerView) list.findViewById(R.id.record_list_rcv);
        // Deleting recording 30001 takes the list's count down to 2.
        waitFor("the row to go", () -> records.getAdapter().getItemCount() == 2);
    }

    @Test
    public void sharingGoesThroughTheShareSdksWhichAreNotInstalled() {
        Activity list = recordings(10001);
        click(row(list, 1).findViewById(R.id.record_list_item_iv_share));
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.record_share_wechat));
        // With neither sharing app installed, each choice ends in its toast.
        assertEquals(list.getString(R.string.no_weixin_tip), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(share.findViewById(R.id.record_share_wb));
        assertEquals("您还未安装微博", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** My recordings when I hold twelve more, so that the list has a second page. */
    private Activity twelveRecordings() {
        for (int i = 0; i < 12; i++) {
            stubserver.Store.Recording recording = new stubserver.Store.Recording();
            // Ids 31000 to 310011 are unique, and none clashes with 30001.
            recording.vod_id = "3100" + i;
            recording.userID = 10005;
            recording.live_id = "";
            recording.vod_name = "练习" + i;
            recording.creat_time = "2026-12-0" + (1 + i % 9) + " 10:00:00";
            server.store.recordings.add(recording);
        }
        return recordings(10005);
    }

    @Test
    public void myRecordingsLoadTheNextPageAtTheEndOfTheList() {
        Activity list = twelveRecordings();
        RecyclerView records = (RecyclerView) list.findViewById(R.id.record_list_rcv);
        // The twelve added recordings and the existing ones give 14 items, 11 of them on the first
        // page.
        waitFor("the first page", () -> records.getAdapter().getItemCount() == 11);
        records.scrollBy(0, 100000);
        waitFor("the second page", () -> records.getAdapter().getItemCount() == 14);
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        Activity list = twelveRecordings();
        RecyclerView records = (RecyclerView) list.findViewById(R.id.record_list_rcv);
        waitFor("the first page", () -> records.getAdapter().getItemCount() == 11);
        // A failed next page must be asked for again and bring the count from 11 to 14.
        loadMoreAfterAFailure(records);
        waitFor("the second page", () -> records.getAdapter().getItemCount() == 14);
    }
}
