package com.seldenex.gv;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VerifyTest extends AppHarness {

    /**
     * Only its helpers are used; its server field is pointed at this test's server before each
     * use, so the login goes to the same store.
     */
    private final HomeTest home = new HomeTest();

    /** The verification form, opened from the main tab's verify dialog. */
    private Activity form(int userID) {
        home.server = server;
        MainActivity main = home.loggedIn(userID);
        // The verify dialog on the live tab depends on the stored status, so this waits until the
        // stored status matches the server's before clicking.
        waitFor("the verification status", () -> com.seldenex.gv.util.PrefUtil.getInt("verify_status", -1) == server.store.user(userID).authentication);
        click(main.findViewById(R.id.tab_live));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        return open(HomeTest.nextStarted());
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private void submitShows(Activity form, String message) {
        click(form.findViewById(R.id.identity_authentication_btn_submit));
        assertEquals(message, lastToast());
    }

    /** Picks the first contest zone on the zone screen and hands it back to the form. */
    private void chooseZone(Activity form) {
        click(form.findViewById(R.id.identity_authentication_ll_select_city));
        Intent started = HomeTest.nextStarted();
        Activity zones = open(started);
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) zones.findViewById(R.id.choose_city_rcv);
        // The server offers three zones; the first one is 华南赛区, stored as HN01.
        waitFor("the zones", () -> list.getAdapter().getItemCount() == 3);
        click(list.getLayoutManager().findViewByPosition(0));
        // Robolectric does not hand the zone screen's result back by itself, so it is passed to
        // the form here.
        shadowOf(form).receiveResult(started, shadowOf(zones).getResultCode(), shadowOf(zones).getResultIntent());
    }

    private void addPhoto(Activity form, int id) throws Exception {
        click(form.findViewById(id));
        ProfileTest.takePhoto(form);
    }

    @Test
    public void eachCheckShowsItsMessageInTheCodesOrder() throws Exception {
        Activity form = form(10005);
        submitShows(form, "请填写真实姓名");
        type(form, R.id.identity_authentication_et_name, "王小明");
        // Eleven digits that start with 12 are refused.
        type(form, R.id.identity_authentication_et_phone, "12345678901");
        submitShows(form, "请输入正确的手机号码");
        type(form, R.id.identity_authentication_et_phone, "13800000005");
        submitShows(form, "请填写身份证号");
        // A four-digit ID number is refused.
        type(form, R.id.identity_authentication_et_ID_card, "3301");
        submitShows(form, "身份证号输入有误");
        type(form, R.id.identity_authentication_et_ID_card, "330102199001011234");
        submitShows(form, "请填写报名编号");
        type(form, R.id.identity_authentication_et_apply_number, "A0015");
        submitShows(form, "请选择赛区");
        chooseZone(form);
        assertEquals("华南赛区", ((TextView) form.findViewById(R.id.identity_authentication_tv_city)).getText().toString());
        submitShows(form, "请选择证件合照");
        addPhoto(form, R.id.identity_authentication_iv_ID_one);
        submitShows(form, "请选择证件正面照");
        addPhoto(form, R.id.identity_authentication_iv_ID_two);
        submitShows(form, "请填写个人描述");
        // No submit got past the checks, so nothing reached the server and the status is still 0.
        assertEquals(0, server.store.user(10005).authentication);
    }

    /** The form with its texts and zone given, but no photo and no description. */
    private Activity filledIn() {
        Activity form = form(10005);
        type(form, R.id.identity_authentication_et_name, "王小明");
        type(form, R.id.identity_authentication_et_phone, "13800000005");
        type(form, R.id.identity_authentication_et_ID_card, "330102199001011234");
        type(form, R.id.identity_authentication_et_apply_number, "A0015");
        chooseZone(form);
        return form;
    }

    @Test
    public void aCompleteRequestIsStoredAndUnderReview() throws Exception {
        Activity form = filledIn();
        type(form, R.id.identity_authentication_et_describe, "爱唱歌");
        // The count before the photos, so that only this test's two uploads are awaited.
        int served = server.files.size();
        addPhoto(form, R.id.identity_authentication_iv_ID_one);
        // The second photo is picked before the first one's upload has answered.
        form.findViewById(R.id.identity_authentication_iv_ID_two).performClick();
        ProfileTest.takePhoto(form);
        waitFor("the uploads", () -> server.files.size() == served + 2);
        click(form.findViewById(R.id.identity_authentication_btn_submit));

        waitFor("the answer", () -> "已提交认证".equals(lastToast()));
        assertEquals(3, server.store.user(10005).authentication);
        assertEquals("HN01", server.store.user(10005).zoneCode);
        assertEquals("王小明", server.store.user(10005).idCard.get("idCardName"));
        assertTrue(server.store.user(10005).idCard.get("idCardImgFace").startsWith("https://img.upload.example:8181/files/"));
        // Two different URLs show that the second upload did not take the place of the first.
        assertNotEquals(server.store.user(10005).idCard.get("idCardImgFace"), server.store.user(10005).idCard.get("idCardImgBack"));
        // Idles 2.1 s after the answer; only then does the main tab store status 3.
        idleFor(2100);
        closeFinished();
        waitFor("the new status", () -> com.seldenex.gv.util.PrefUtil.getInt("verify_status", 0) == 3);
    }

    @Test
    public void aPhotoThatFailsToUploadIsAskedForAgain() throws Exception {
        Activity form = filledIn();
        // With the server closed, the upload fails and the photo is not kept, so submit still asks
        // for it.
        server.close();
        addPhoto(form, R.id.identity_authentication_iv_ID_one);
        waitFor("the failure", () -> "上传失败".equals(lastToast()));
        submitShows(form, "请选择证件合照");
    }

    @Test
    public void aRefusedUserSeesTheReason() {
        // 10004 is a user whose request was refused, with a reason on the server.
        Activity form = form(10004);
        TextView reason = (TextView) form.findViewById(R.id.identity_authentication_tv_msg);
        waitFor("the reason", () -> reason.getVisibility() == View.VISIBLE);
        assertEquals("未通过原因：身份证照片不清晰，请重新上传", reason.getText().toString());
    }
}
