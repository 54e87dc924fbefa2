package com.seldenex.gv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppHarness {

    private final HomeTest home = new HomeTest();

    /** The personal tab of a logged-in user, filled from the server. */
    private Fragment personal(int userID) {
        // The shared HomeTest is pointed at this test's server before every login, so the login
        // and later checks on server.store use the same store.
        home.server = server;
        MainActivity main = home.loggedIn(userID);
        click(main.findViewById(R.id.tab_personal));
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("PersonalFragment");
        // The profile arrives by a separate answer, so callers reading the page before the
        // nickname is filled would see empty fields.
        waitFor("the profile", () -> ((TextView) fragment.getView().findViewById(R.id.personal_tv_nickname)).getText().length() > 0);
        return fragment;
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Opens the screen the app started, lets the test act on it, and hands its result back. */
    private Activity result(Activity caller, java.util.function.Consumer<Activity> act) {
        Intent started = HomeTest.nextStarted();
        Activity screen = open(started);
        act.accept(screen);
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    @Test
    public void personalPageShowsTheProfileAndOpensItsRows() {
        Fragment page = personal(10001);
        // The recordings and the profile come in two answers.
        waitFor("the counts", () -> text(page, R.id.personal_tv_recording_number).equals("2")
                && text(page, R.id.personal_tv_signature).equals("爱唱歌的小美"));
        assertEquals("小美", text(page, R.id.personal_tv_nickname));
        assertEquals("爱唱歌的小美", text(page, R.id.personal_tv_signature));
        assertEquals("500", text(page, R.id.personal_rl_account_number));
        assertEquals("120", text(page, R.id.personal_tv_earnings_number));
        assertEquals("3", text(page, R.id.personal_tv_fans_number));
        assertEquals("1", text(page, R.id.personal_tv_attention_number));

        // rows and screens are parallel: the row at index i must open the screen at index i, so
        // adding a row needs its screen at the same index.
        int[] rows = {R.id.personal_iv_edit, R.id.personal_ll_recording, R.id.personal_ll_attention, R.id.personal_ll_fans,
                R.id.personal_rl_account, R.id.personal_rl_my_bills, R.id.personal_rl_go_setting};
        Class<?>[] screens = {EditPersonalDataActivity.class, RecordListActivity.class, AttentionListActivity.class,
                FansListActivity.class, TopUpActivity.class, MyBillsActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(page.getView().findViewById(rows[i]));
            // Taking each started intent here leaves the next click's intent as the next one
            // taken.
            assertEquals(screens[i].getName(), HomeTest.nextStarted().getComponent().getClassName());
        }

        // The title is tapped three times; after the third, the latest dialog must hold the
        // expected text.
        for (int i = 0; i < 3; i++) {
            page.getView().findViewById(R.id.tv_title).performClick();
        }
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("推流地址"));
    }

    @Test
    public void editingTheProfileUpdatesTheServerAndThePage() {
        Fragment page = personal(10005);
        click(page.getView().findViewById(R.id.personal_iv_edit));
        Activity edit = open(HomeTest.nextStarted());

        click(edit.findViewById(R.id.edit_data_rl_set_nickname));
        // An empty name is refused on confirm. A 12-character name is refused with no click, so
        // the length check runs as the text changes. Nine characters plus one emoji (a surrogate
        // pair) keep only the nine.
        result(edit, nickname -> {
            EditText field = (EditText) nickname.findViewById(R.id.edit_nikname_et_text);
            field.setText("");
            click(nickname.findViewById(R.id.img_right_btn));
            assertEquals("昵称不能为空", lastToast());
            field.setText("一二三四五六七八九十十一");
            assertEquals("昵称不能大于10个字", lastToast());
            field.setText("一二三四五六七八九\uD83D\uDE00");
            assertEquals("一二三四五六七八九", field.getText().toString());
            field.setText("小明同学");
            click(nickname.findViewById(R.id.img_right_btn));
        });
        waitFor("the nickname", () -> "小明同学".equals(server.store.user(10005).userName) && "修改成功".equals(lastToast()));

        click(edit.findViewById(R.id.edit_data_rl_set_sex));
        // The sex screen has no confirm step: a tap on female ends it, and the store then holds
        // gender 1.
        result(edit, sex -> click(sex.findViewById(R.id.edit_sex_rb_female)));
        waitFor("the sex", () -> server.store.user(10005).gender == 1);
        assertEquals("女", ((TextView) edit.findViewById(R.id.edit_data_tv_sex)).getText().toString());

        click(edit.findViewById(R.id.edit_data_rl_set_signature));
        result(edit, signature -> {
            ((EditText) signature.findViewById(R.id.edit_nikname_et_text)).setText("今天也要加油");
            click(signature.findViewById(R.id.img_right_btn));
        });
        waitFor("the signature", () -> "今天也要加油".equals(server.store.user(10005).signature));

        // The city picker is confirmed without a choice, so the saved city is the one the picker
        // starts on.
        click(edit.findViewById(R.id.edit_data_rl_set_city));
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.txt_confirm));
        waitFor("the city", () -> "北京".equals(server.store.user(10005).city));

        // Leaving and re-entering the personal tab must refresh the same fragment instance held in
        // page, since that is the one read below.
        edit.finish();
        click(((MainActivity) home.opened()).findViewById(R.id.tab_hot));
        click(((MainActivity) home.opened()).findViewById(R.id.tab_personal));
        waitFor("the page", () -> text(page, R.id.personal_tv_nickname).equals("小明同学")
                && text(page, R.id.personal_tv_signature).equals("今天也要加油"));
    }

    @Test
    public void aChangeThatCannotBeSavedSaysSo() throws Exception {
        Fragment page = personal(10005);
        click(page.getView().findViewById(R.id.personal_iv_edit));
        Activity edit = open(HomeTest.nextStarted());
        // The server is closed only after the edit screen has opened, so only the save meets the
        // outage.
        server.close();
        click(edit.findViewById(R.id.edit_data_rl_set_city));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor("the city's failure", () -> "修改失败".equals(lastToast()));

        // Both failures show the same toast text; clearing the toasts keeps the city's toast from
        // satisfying the avatar's wait.
        org.robolectric.shadows.ShadowToast.reset();
        click(edit.findViewById(R.id.edit_data_rl_set_head));
        takePhoto(edit);
        waitFor("the avatar's failure", () -> "修改失败".equals(lastToast()));
    }

    /** A media store that holds none of the images that a gallery hands back. */
    public static class EmptyMediaStore extends MediaStoreProvider {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            return new android.database.MatrixCursor(new String[]{"_data"});
        }
    }

    @Test
    public void aPickedImageThatTheMediaStoreDoesNotHoldIsLetGo() {
        Fragment page = personal(10005);
        click(page.getView().findViewById(R.id.personal_iv_edit));
        Activity edit = open(HomeTest.nextStarted());
        // Registered before the pick, so the gallery's answer is looked up in the empty store.
        org.robolectric.Robolectric.setupContentProvider(EmptyMediaStore.class, android.provider.MediaStore.AUTHORITY);
        click(edit.findViewById(R.id.edit_data_rl_set_head));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_more_menu_chose_from_gallery));
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));

        // Every started request is drained. None may be a crop, because the picked image has no
        // file behind it.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult next; (next = shadowOf(edit).getNextStartedActivityForResult()) != null; ) {
            assertFalse("com.android.camera.action.CROP".equals(next.intent.getAction()));
        }
        assertFalse(edit.isFinishing());
    }

    /** A photo as the camera or the crop tool writes it. */
    static void writePhoto(android.net.Uri uri) throws java.io.IOException {
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(uri.getPath())) {
            photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The phone's media store, which registers a file handed to the camera. */
    public static class MediaStoreProvider extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, android.net.Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/jpeg";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Answers the camera and then the crop tool, as the phone's apps would, for the screen. */
    static void takePhoto(Activity screen) throws java.io.IOException {
        org.robolectric.Robolectric.setupContentProvider(MediaStoreProvider.class, android.provider.MediaStore.AUTHORITY);
        android.content.pm.ResolveInfo crop = new android.content.pm.ResolveInfo();
        crop.activityInfo = new android.content.pm.ActivityInfo();
        crop.activityInfo.packageName = "com.android.camera";
        crop.activityInfo.name = "CropImage";
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_more_menu_camera));
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The photo is written to the camera uri at index 0 before the camera answers, as a real
        // camera would.
        android.net.Uri photo = com.seldenex.gv.util.PathManager.getInstance().getCameraImageUri(0);
        writePhoto(photo);
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent("com.android.camera.action.CROP")
                .setDataAndType(android.net.Uri.parse("file://" + photo.getPath()), "image/*"), crop);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        org.robolectric.shadows.ShadowActivity.IntentForResult cropping = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(cropping.intent.toString(), "com.android.camera.action.CROP", cropping.intent.getAction());
        // The crop answers with no data; the image reaches the app only through the file named by
        // its output extra.
        writePhoto((android.net.Uri) cropping.intent.getParcelableExtra("output"));
        shadowOf(screen).receiveResult(cropping.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void aNewAvatarIsCroppedUploadedAndStored() throws Exception {
        Fragment page = personal(10005);
        click(page.getView().findViewById(R.id.personal_iv_edit));
        Activity edit = open(HomeTest.nextStarted());
        click(edit.findViewById(R.id.edit_data_rl_set_head));
        takePhoto(edit);

        waitFor("the avatar", () -> server.store.user(10005).imgUrl.startsWith("https://img.upload.example:8181/files/"));
        // The stored file's name is the last path segment of the new avatar URL.
        String name = server.store.user(10005).imgUrl.substring(server.store.user(10005).imgUrl.lastIndexOf('/') + 1);
        assertTrue(server.files.get(name).length > 0);
    }
}
