package com.seldenex.gv;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppHarness {

    private Activity openPhoneLogin() {
        Activity login = launch();
        login.findViewById(R.id.login_iv_phone).performClick();
        return follow();
    }

    private void requestCode(Activity phoneLogin, String number) {
        ((EditText) phoneLogin.findViewById(R.id.phone_login_phone_number)).setText(number);
        phoneLogin.findViewById(R.id.phone_login_get_phone_code).performClick();
    }

    @Test
    public void phoneLoginOpensMainAndTheNextLaunchSkipsLogin() {
        Activity phoneLogin = openPhoneLogin();
        TextView getCode = (TextView) phoneLogin.findViewById(R.id.phone_login_get_phone_code);
        ((EditText) phoneLogin.findViewById(R.id.phone_login_phone_number)).setText("1391234567");
        assertFalse(getCode.isEnabled());

        requestCode(phoneLogin, "13912345678");
        assertTrue(getCode.isEnabled());
        // The countdown text shows that the code request went out.
        waitFor("the countdown", () -> getCode.getText().toString().endsWith("s后重试"));
        // The code is read from the server's store, as the SMS would carry it.
        String code = server.store.smsCodes.get("13912345678");
        ((EditText) phoneLogin.findViewById(R.id.phone_login_phone_code)).setText(code);
        Button enter = (Button) phoneLogin.findViewById(R.id.phone_login_enter);
        assertTrue(enter.isEnabled());
        enter.performClick();

        waitFor("the main screen", () -> "登录成功".equals(lastToast()));
        Activity main = follow();
        assertTrue(main instanceof MainActivity);
        assertTrue(phoneLogin.isFinishing());
        // After login, deviceId holds the new user's id as a string.
        assertEquals("13912345678", server.store.user(Integer.parseInt(com.seldenex.gv.base.VocApp.deviceId)).phoneNumber);

        // A second launch skips login and opens the main screen.
        assertTrue(launch() instanceof MainActivity);
    }

    @Test
    public void aNumberOutsideThePatternAndAWrongCodeAreRefused() {
        Activity phoneLogin = openPhoneLogin();
        // A number starting with 12 fails the pattern and is refused before any request, so no
        // code is stored.
        requestCode(phoneLogin, "12345678901");
        assertEquals("请输入正确的手机号码", lastToast());
        assertTrue(server.store.smsCodes.isEmpty());

        requestCode(phoneLogin, "13912345678");
        waitFor("the code", () -> server.store.smsCodes.containsKey("13912345678"));
        // Picks a four-digit code that differs from the stored one.
        String wrong = "1111".equals(server.store.smsCodes.get("13912345678")) ? "2222" : "1111";
        ((EditText) phoneLogin.findViewById(R.id.phone_login_phone_code)).setText(wrong);
        phoneLogin.findViewById(R.id.phone_login_enter).performClick();

        waitFor("the refusal", () -> "验证码不匹配".equals(lastToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void qqAndWeiboSignInsAreRefusedAndTheLoginScreenStays() {
        Activity login = launch();
        login.findViewById(R.id.login_iv_QQ).performClick();
        // Both sign-ins are refused: nothing starts and the login screen stays open.
        login.findViewById(R.id.login_button_Weibo).performClick();

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void userAgreementShowsTheAgreementPage() {
        Activity login = launch();
        login.findViewById(R.id.login_tv_user_agreement).performClick();
        Activity agreement = follow();

        assertEquals("file:///android_asset/UserAgreement.html",
                shadowOf((android.webkit.WebView) agreement.findViewById(R.id.user_agreement_wbv)).getLastLoadedUrl());
    }
}
