package com.seldenex.gv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.UserBean;
import com.seldenex.gv.util.PrefUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Its loggedIn, list and nextStarted helpers are also used by the other screen tests.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppHarness {

    @Test
    public void hotListShowsWhoIsLiveAndOpensTheRoom() {
        MainActivity main = loggedIn(10005);
        // Page 0 of the home pager is the hot list.
        RecyclerView hot = list(main, 0);
        waitFor("the hot list", () -> hot.getAdapter().getItemCount() == 3);
        List<String> texts = texts(hot);
        assertTrue(texts.toString(), texts.contains("小美") && texts.contains("12在看") && texts.contains("直播"));

        // Changes the viewer count on the server, so only a refresh can show 99.
        server.store.channel("20001").curViewers = 99;
        long now = android.os.SystemClock.uptimeMillis();
        // A drag from y=10 down to half the list's height, 50 ms later, pulls the list to refresh.
        hot.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        hot.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 100, 10 + hot.getHeight() / 2, 0));
        waitFor("the refreshed list", () -> texts(hot).contains("99在看"));

        View first = hot.getLayoutManager().findViewByPosition(0);
        first.findViewById(R.id.hot_item_img_cover).performClick();
        // Each call takes the next intent from the queue of started activities.
        Intent room = nextStarted();
        assertEquals(WatchLiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("20001", room.getStringExtra("live_id"));
        // live_state 1 matches liveStatus 1 for a channel that is live.
        assertEquals(1, room.getIntExtra("live_state", -1));
    }

    @Test
    public void goLiveFollowsTheChecksInOrder() {
        MainActivity main = loggedIn(10005);
        // The server's authentication 0 must have reached the stored verify_status before the tab
        // is clicked.
        waitFor("the verification status", () -> server.store.user(10005).authentication == 0 && PrefUtil.getInt("verify_status", -1) == 0);
        click(main.findViewById(R.id.tab_live));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.not_verify), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(IdentityAuthenticationActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Status 3 shows the verifying dialog instead.
        PrefUtil.putInt("verify_status", 3);
        click(main.findViewById(R.id.tab_live));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.verify_ing)));

        // A null active network means offline; this check comes after the verification checks, and
        // it only toasts.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(main.findViewById(R.id.tab_live));
        assertEquals("网络不给力", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() {
        MainActivity main = loggedIn(10005);
        main.findViewById(R.id.tab_personal).performClick();
        waitFor("the personal tab", () -> shown(main, "PersonalFragment"));
        main.findViewById(R.id.tab_hot).performClick();
        waitFor("the hot tab", () -> shown(main, "IndexFragment"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("PersonalFragment").isHidden());

        android.view.KeyEvent back = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK);
        // System.exit would end the test JVM, so this manager turns it into an exception. The
        // empty checkPermission allows everything else, including putting the old manager back.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            // The second press lands within the app's 2000 ms of the first.
            main.onKeyDown(back.getKeyCode(), back);
            // The first press only toasts and keeps the screen open.
            assertEquals("再按一次退出" + main.getString(R.string.app_name), lastToast());
            assertTrue(!main.isFinishing());
            SecurityException exit = org.junit.Assert.assertThrows(SecurityException.class,
                    () -> main.onKeyDown(back.getKeyCode(), back));
            // The second press exits with status 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // The screen is finished before exit is called.
        assertTrue(main.isFinishing());
    }

    @Test
    public void followedLivesShowBothSectionsAndOpenTheirMoreLists() {
        MainActivity main = loggedIn(10005);
        // Page 1 holds the followed lives in two sections.
        RecyclerView focus = list(main, 1);
        waitFor("the followed list", () -> focus.getAdapter().getItemCount() == 2);
        List<String> texts = texts(focus);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("正在直播", "更多直播", "小美", "其他")));

        focus.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_focus_tv_more).performClick();
        Activity more = follow();
        RecyclerView grid = (RecyclerView) more.findViewById(R.id.focu_more_rcv);
        waitFor("the live follows", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        assertEquals("更多直播", ((TextView) more.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void withNoOneLiveTheButtonSwitchesToTheHotTab() {
        // Set before login, so the first load finds no one live.
        server.store.channel("20001").liveStatus = 0;
        MainActivity main = loggedIn(10005);
        RecyclerView focus = list(main, 1);
        waitFor("the followed list", () -> focus.getAdapter().getItemCount() == 2);
        focus.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_focus_head_btn_go_index).performClick();

        // The button on the empty section switches the pager to page 0, the hot tab.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.index_viewpager)).getCurrentItem());
    }

    @Test
    public void zonesAndArtistTypesListTheirGroupsAndOpenOne() {
        MainActivity main = loggedIn(10005);
        // Page 2 lists zones and page 3 artist types; both open the same more screen.
        RecyclerView zones = list(main, 2);
        waitFor("the zones", () -> zones.getAdapter().getItemCount() == 3);
        assertTrue(texts(zones).contains("华南赛区"));
        zones.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_focus_tv_more).performClick();
        Intent zone = nextStarted();
        assertEquals("华南赛区", zone.getStringExtra("focu_more_state"));
        // zone_or_actor tells the more screen which kind of group it lists.
        assertEquals("zone", zone.getStringExtra("zone_or_actor"));

        RecyclerView types = list(main, 3);
        waitFor("the artist types", () -> types.getAdapter().getItemCount() == 3);
        types.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_focus_tv_more).performClick();
        Activity more = open(nextStarted());
        RecyclerView grid = (RecyclerView) more.findViewById(R.id.focu_more_rcv);
        waitFor("the group", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        assertEquals("actor", more.getIntent().getStringExtra("zone_or_actor"));
    }

    @Test
    public void titleBarOpensSearchAndMessages() {
        MainActivity main = loggedIn(10005);
        main.findViewById(R.id.index_iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.index_iv_message).performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- helpers ----

    private static boolean shown(MainActivity main, String tag) {
        // Null until that tab has been shown once.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    /** The main screen this test opened. */
    Activity opened() {
        // Returns the first MainActivity this test launched, or null if there is none.
        for (org.robolectric.android.controller.ActivityController<? extends Activity> controller : opened) {
            if (controller.get() instanceof MainActivity) {
                return controller.get();
            }
        }
        return null;
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs in as a seeded user the way LoginHelper stores one, and launches the app. */
    MainActivity loggedIn(int userID) {
        UserBean user = new UserBean();
        user.userID = userID;
        user.userName = server.store.user(userID).userName;
        VocApp.getInstance().setUser(user);
        // The device id is the user id as a string; LoginTest parses it back into the id.
        PrefUtil.putString("MD5_deviceID", "" + userID);
        VocApp.deviceId = "" + userID;
        PrefUtil.putBoolean("user_enter_state", true);
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        return (MainActivity) main;
    }

    /** The list of the home tab's page. */
    RecyclerView list(MainActivity main, int page) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.index_viewpager);
        // Every page keeps its list under the same id; idling lets the page's fragment build its
        // view before it is looked up.
        pager.setCurrentItem(page);
        idleFor(100);
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return (RecyclerView) fragment.getView().findViewById(R.id.focus_recyclerview);
    }
}
