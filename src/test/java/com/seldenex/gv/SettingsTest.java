package com.seldenex.gv;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.seldenex.gv.util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppHarness {

    private final HomeTest home = new HomeTest();

    /** The settings page, from the personal page. */
    private Activity settings(int userID) {
        home.server = server;
        MainActivity main = home.loggedIn(userID);
        click(main.findViewById(R.id.tab_personal));
        waitFor("the profile", () -> ((TextView) main.findViewById(R.id.personal_tv_nickname)).getText().length() > 0);
        click(main.findViewById(R.id.personal_rl_go_setting));
        // follow returns the screen started by the row tap.
        return follow();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowTheAccountAndTheirSwitches() {
        Activity settings = settings(10004);
        waitFor("the account", () -> "认证失败".equals(text(settings, R.id.setting_rl_identity_state)));
        // Only the first three and last four digits of the number are shown.
        assertEquals("138****0004", text(settings, R.id.setting_tv_bind_phone));
        assertEquals("当前版本1.0", text(settings, R.id.setting_tv_version));

        click(settings.findViewById(R.id.tbtn_push_switch));
        assertFalse(((ToggleButton) settings.findViewById(R.id.tbtn_push_switch)).isChecked());
        // The default is true, so reading false proves the switch wrote the preference.
        assertFalse(PrefUtil.getBoolean("receive_message", true));
        assertTrue(JPushInterface.isPushStopped(settings));
        click(settings.findViewById(R.id.tbtn_push_switch));
        assertFalse(JPushInterface.isPushStopped(settings));

        click(settings.findViewById(R.id.setting_rl_identity_authentication));
        Intent verify = HomeTest.nextStarted();
        assertEquals(IdentityAuthenticationActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("认证失败", verify.getStringExtra("identification_state"));
        click(settings.findViewById(R.id.setting_rl_about));
        assertEquals(AboutUsActivity.class.getName(), HomeTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theIdentityRowStaysClosedForAVerifiedUser() {
        Activity settings = settings(10001);
        waitFor("the account", () -> "已认证".equals(text(settings, R.id.setting_rl_identity_state)));
        click(settings.findViewById(R.id.setting_rl_identity_authentication));
        // A verified user's identity row starts nothing.
        assertNull(HomeTest.nextStarted());
    }

    @Test
    public void bindingAPhoneChecksTheNumberAndRaisesTheSecurityLevel() {
        Activity settings = settings(10005);
        // The phone is removed after the first screen loaded. The screen is reopened with an empty
        // bind_phone extra, so the security page starts unbound and low.
        server.store.user(10005).phoneNumber = null;
        settings.finish();
        Activity fresh = open(new Intent(settings.getIntent()).putExtra("bind_phone", ""));
        click(fresh.findViewById(R.id.setting_rl_security_account));
        Activity security = follow();
        assertEquals("未绑定", text(security, R.id.bind_phone_tv_phone_number));
        assertEquals("安全等级：低", text(security, R.id.bind_phone_tv_grade));

        click(security.findViewById(R.id.bind_phone_rl_bind));
        Activity bind = follow();
        ((EditText) bind.findViewById(R.id.bind_phone_et_phone)).setText("12345");
        click(bind.findViewById(R.id.bind_phone_btn_submit));
        // Five digits are refused at once, with no wait, so this check runs before any request.
        assertEquals("请输入正确的手机号码", lastToast());
        ((EditText) bind.findViewById(R.id.bind_phone_et_phone)).setText("13800000001");
        click(bind.findViewById(R.id.bind_phone_btn_submit));
        // 13800000001 already belongs to another user, so the server refuses it.
        waitFor("the refusal", () -> "该手机号已被注册".equals(lastToast()));

        ((EditText) bind.findViewById(R.id.bind_phone_et_phone)).setText("13912340000");
        click(bind.findViewById(R.id.bind_phone_btn_submit));
        waitFor("the binding", () -> "绑定手机成功".equals(lastToast()));
        assertEquals("13912340000", server.store.user(10005).phoneNumber);
        assertEquals("139****0000", text(security, R.id.bind_phone_tv_phone_number));
        assertEquals("安全等级：高", text(security, R.id.bind_phone_tv_grade));
    }

    /** Offers version 1.1 from the settings' manual check. */
    private MaterialDialog offerTheUpdate() {
        server.store.version.android_version = "1.1";
        server.store.version.android_version_code = 2;
        server.store.version.android_force_update = "0";
        Activity settings = settings(10005);
        click(settings.findViewById(R.id.setting_rl_get_version));
        // The latest dialog is checked for both its type and its title, since another dialog may
        // be latest.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "发现新版本".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedForTheInstaller() {
        offerTheUpdate().getActionButton(DialogAction.POSITIVE).performClick();

        // The array carries the intent out of the lambda, which cannot assign a local.
        Intent[] installer = new Intent[1];
        waitFor("the installer", () -> (installer[0] = HomeTest.nextStarted()) != null);
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        java.io.File apk = new java.io.File(installer[0].getData().getPath());
        assertEquals(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "ostar.apk"), apk);
        assertTrue(apk.length() > 0);
    }

    @Test
    public void aFailedDownloadReachesNoInstaller() {
        MaterialDialog offer = offerTheUpdate();
        // Removing the apk after the offer makes only the download fail.
        server.files.remove("gv-1.1.apk");
        offer.getActionButton(DialogAction.POSITIVE).performClick();

        // The wait covers both the toast and the download thread's end. Idling the main looper
        // afterwards runs anything it posted before the check that no installer started.
        waitFor("the download to end", () -> "网络连接异常".equals(lastToast()) && Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getClass().getName().endsWith("ApkDownloader$DownloadThread")));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(HomeTest.nextStarted());
        assertFalse(home.opened().isFinishing());
    }

    @Test
    public void aDownloadWithNowhereToWriteSaysSo() {
        MaterialDialog offer = offerTheUpdate();
        // A directory at the apk's path leaves nowhere to write the file. mkdirs returning true
        // shows it was not there already.
        assertTrue(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "ostar.apk").mkdirs());
        offer.getActionButton(DialogAction.POSITIVE).performClick();

        waitFor("the failure", () -> "下载失败".equals(lastToast()));
        assertNull(HomeTest.nextStarted());
    }

    @Test
    public void aManualCheckWithNothingNewerSaysSoAndAnIgnoredVersionIsNotOfferedAgain() {
        Activity settings = settings(10005);
        click(settings.findViewById(R.id.setting_rl_get_version));
        waitFor("the answer", () -> settings.getString(R.string.is_latest_version).equals(lastToast()));

        server.store.version.android_version = "1.1";
        server.store.version.android_version_code = 2;
        // The ignored name equals the offered version, so the launch check must show no update
        // dialog.
        PrefUtil.putString("ignore_version_name", "1.1");
        launch();
        // The launch's version check runs on NetBusiness's client.
        answered("the version answer");
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Waits until every call on NetBusiness's client has answered, and its reply has run. */
    private static void answered(String what) {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) read(com.seldenex.gv.net.NetBusiness.class, "client")).dispatcher();
        waitFor(what, () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void logoutClearsTheSettingsAndTheNextLaunchShowsLogin() {
        Activity settings = settings(10005);
        // The profile's reply stores the user; it comes before the logout, not after it.
        answered("the pages' answers");
        click(settings.findViewById(R.id.setting_tv_log_out));

        assertEquals(LoginActivity.class.getName(), HomeTest.nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertEquals("", PrefUtil.getString("logged_user", ""));
        assertTrue(launch() instanceof LoginActivity);
    }
}
