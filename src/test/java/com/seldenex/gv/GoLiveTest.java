package com.seldenex.gv;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Each test goes live as user 10001, whose room viewers join as "20001".
 */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest extends AppHarness {

    /**
     * Used only for its loggedIn helper; its server is set to this test's server before each use.
     */
    private final HomeTest home = new HomeTest();

    /** The phone has a back and a front camera. */
    @org.junit.Before
    public void cameras() {
        // Ids 0 and 1 with facing equal to the id give one back camera (CAMERA_FACING_BACK is 0)
        // and one front camera (CAMERA_FACING_FRONT is 1).
        for (int id = 0; id < 2; id++) {
            android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
            info.facing = id;
            org.robolectric.shadows.ShadowCamera.addCameraInfo(id, info);
        }
    }

    /** A verified anchor goes live from the main tab with the given title. */
    LiveActivity goLive(String title) {
        // Points the helper at this test's server, so the login and the channel checks below read
        // the same store.
        home.server = server;
        MainActivity main = home.loggedIn(10001);
        // The live tab only opens the create screen for verify_status 1; clicking before the
        // status arrives would take the unverified path that HomeTest checks.
        waitFor("the verification status", () -> com.seldenex.gv.util.PrefUtil.getInt("verify_status", 0) == 1);
        click(main.findViewById(R.id.tab_live));
        Activity create = follow();
        // The start button is clicked only once the location has filled in.
        waitFor("the location", () -> ((TextView) create.findViewById(R.id.create_live_tv_location)).getText().toString().contains("深圳市"));
        ((EditText) create.findViewById(R.id.create_live_et_name)).setText(title);
        click(create.findViewById(R.id.create_live_btn_start));
        // Waits for the create screen to close, so that follow() returns the live screen and not
        // the create screen.
        waitFor("the live screen", () -> create.isFinishing());
        LiveActivity live = (LiveActivity) follow();
        // The camera's surface comes up, as the phone reports it.
        android.view.SurfaceView surface = (android.view.SurfaceView) live.findViewById(R.id.camera_surfaceview);
        // The test framework never builds a real surface, so its callbacks are fired by hand:
        // created before changed, at a portrait 480x640, as a device would.
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = org.robolectric.Shadows.shadowOf(surface).getFakeSurfaceHolder();
        for (android.view.SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 480, 640);
        }
        // Lets the work posted by the surface callbacks run before any test looks at the screen.
        idleFor(200);
        return live;
    }

    @Test
    public void goingLiveOpensTheChannelAndBroadcastsToTheRoom() throws Exception {
        LiveActivity live = goLive("今晚唱歌");

        assertEquals("今晚唱歌", server.store.channelOf(10001).liveName);
        // Waits until the channel is marked live (status 1) and the room answers for its likes.
        waitFor("the anchor in the room", () -> server.store.channelOf(10001).liveStatus == 1 && server.rooms.likes("20001") == 0);
        // Viewer 10005 joins room 20001; the block closes the client when it ends.
        try (WatchLiveTest.RoomClient viewer = new WatchLiveTest.RoomClient("20001", 10005, "王小明", "101")) {
            waitFor("the viewer", () -> texts(live.findViewById(R.id.rv_msgs)).toString().contains("王小明"));
            // Command 1004 carries a chat body, which must then show in the anchor's message list.
            viewer.send("{\"cmd\":1004,\"data\":{\"msgbody\":\"主播好\"}}");
            waitFor("the chat line", () -> texts(live.findViewById(R.id.rv_msgs)).toString().contains("主播好"));
        }
    }

    @Test
    public void theSettingsPopupSwitchesTheCamera() {
        LiveActivity live = goLive("设置");
        // Reads the camera in use before the switch, so the check only needs it to change,
        // whichever camera started.
        int camera = nativeInterface.CameraPreviewInterface.getInstance().cameraType;
        click(live.findViewById(R.id.btn_setting));
        // The settings button opens a PopupWindow rather than an activity, so it is found through
        // the application's shadow.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.tbtn_camera_switch));

        assertTrue(camera != nativeInterface.CameraPreviewInterface.getInstance().cameraType);
    }

    /** Searches the music server from the live screen's music button and downloads the first song. */
    private Activity downloadSong(LiveActivity live) {
        click(live.findViewById(R.id.btn_music));
        Activity search = follow();
        ((EditText) search.findViewById(R.id.search_et_text)).setText("晴天");
        // Gives the typed text time to start the search before the results are awaited.
        idleFor(600);
        android.support.v7.widget.RecyclerView songs = (android.support.v7.widget.RecyclerView) search.findViewById(R.id.search_lv_match_words);
        waitFor("the songs", () -> texts(songs).contains("晴天小调"));
        android.view.View row = songs.getLayoutManager().findViewByPosition(0);
        click(row.findViewById(R.id.item_search_music_btn));
        waitFor("the download", () -> com.seldenex.gv.database.FileHelper.loadAll().size() == 1);
        return search;
    }

    @Test
    public void aDownloadedSongPlaysUnderItsAdvancingLyrics() {
        LiveActivity live = goLive("唱歌");
        Activity search = downloadSong(live);
        // The first downloaded entry's playURL is the mp3 path; its lyrics must sit beside it as a
        // .krc with the same base name.
        java.io.File mp3 = new java.io.File(com.seldenex.gv.database.FileHelper.loadAll().get(0).playURL);
        assertTrue(mp3.exists() && new java.io.File(mp3.getPath().replace(".mp3", ".krc")).exists());

        // A second click on the same row button picks the downloaded song and closes the search.
        click(((android.support.v7.widget.RecyclerView) search.findViewById(R.id.search_lv_match_words))
                .getLayoutManager().findViewByPosition(0).findViewById(R.id.item_search_music_btn));
        assertTrue(search.isFinishing());
        // Watchers go on before the result is delivered, so the first lyric lines are recorded
        // too.
        java.util.List<String> line1 = shown((TextView) live.findViewById(R.id.lrcTv1));
        java.util.List<String> line2 = shown((TextView) live.findViewById(R.id.lrcTv2));
        // The result is not passed back on its own, so the search's result code and intent are
        // handed to the live screen by hand.
        org.robolectric.Shadows.shadowOf(live).receiveResult(new android.content.Intent(live, SearchMusicActivity.class),
                org.robolectric.Shadows.shadowOf(search).getResultCode(), org.robolectric.Shadows.shadowOf(search).getResultIntent());

        waitFor("the first two lines", () -> line1.contains("晴天的风吹过") && line2.contains("小街的尽头")
                && !((TextView) live.findViewById(R.id.live_tv_music_time)).getText().toString().isEmpty());
        // Four seconds on, the second line is sung and the third takes the first line's place.
        waitFor("the lyrics to advance", () -> line1.indexOf("我们一起唱") > line1.indexOf("晴天的风吹过"));
    }

    /** Every text that a lyric line shows, in order. */
    private static java.util.List<String> shown(TextView line) {
        // A copy-on-write list, so a waitFor check can read it while new texts are being added
        // without a ConcurrentModificationException.
        java.util.List<String> texts = new java.util.concurrent.CopyOnWriteArrayList<>();
        line.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable text) {
                // Records every change, including repeats of the same line.
                texts.add(text.toString());
            }
        });
        return texts;
    }

    @Test
    public void aCutOffLyricsStreamEnds() {
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput("[0,2000]<0,500,0>今<500,500,0>晚<1000,1000,0>唱歌".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        deflater.finish();
        // 256 bytes is more than this short lyric needs; deflate returns how many bytes it wrote.
        byte[] whole = new byte[256];
        int length = deflater.deflate(whole);
        // Keeps the first half of the compressed bytes, so the stream ends before its final block;
        // for example, 60 bytes become 30.
        byte[] cut = java.util.Arrays.copyOf(whole, length / 2);
        Thread inflating = new Thread(() -> com.seldenex.gv.util.ZlibUtil.inflate(cut));
        // A daemon thread, so an inflate that never returns cannot keep the test JVM alive.
        inflating.setDaemon(true);
        inflating.start();
        // Passes as long as inflate returns or throws on the truncated input, rather than hanging.
        waitFor("the inflate to end", () -> !inflating.isAlive());
    }

    @Test
    public void aDownloadedSongCanBeDeleted() {
        LiveActivity live = goLive("删歌");
        Activity search = downloadSong(live);
        click(((android.support.v7.widget.RecyclerView) search.findViewById(R.id.search_lv_match_words))
                .getLayoutManager().findViewByPosition(0));
        // Clicking the row itself, not its button, asks through a dialog whether to delete the
        // song.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.delete_music_confrim));

        assertEquals(0, com.seldenex.gv.database.FileHelper.loadAll().size());
    }

    @Test
    public void endingTheLiveShowsTheSummary() throws Exception {
        LiveActivity live = goLive("结束");
        waitFor("the anchor in the room", () -> server.store.channelOf(10001).liveStatus == 1);
        try (WatchLiveTest.RoomClient viewer = new WatchLiveTest.RoomClient("20001", 10005, "王小明", "101")) {
            // Command 1007 is a like; the anchor's likeCount field must reach 1.
            viewer.send("{\"cmd\":1007}");
            waitFor("the like on the anchor's screen", () -> (int) read(live, "likeCount") == 1);
            click(live.findViewById(R.id.btn_close));
            // Confirms ending the live in the close dialog.
            click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        }
        assertEquals(android.view.View.VISIBLE, live.findViewById(R.id.rl_live_end_view).getVisibility());
        assertEquals("1", ((TextView) live.findViewById(R.id.tv_like_num)).getText().toString());
        // After the end is confirmed, the server sets the channel's status back to 0.
        waitFor("the channel to end", () -> server.store.channelOf(10001).liveStatus == 0);

        // The camera's surface changes after the end, as when the screen comes back: no push starts.
        android.view.SurfaceView surface = (android.view.SurfaceView) live.findViewById(R.id.camera_surfaceview);
        // Only surfaceChanged is fired here, as when the screen is turned back on after the end.
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = org.robolectric.Shadows.shadowOf(surface).getFakeSurfaceHolder();
        for (android.view.SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceChanged(holder, 0, 480, 640);
        }
        // streamStarted must stay false, so no push restarts after the live has ended.
        assertEquals(false, read(live, "streamStarted"));
    }
}
