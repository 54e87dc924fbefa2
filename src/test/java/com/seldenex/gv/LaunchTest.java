package com.seldenex.gv;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppHarness {

    /**
     * With nothing stored, a launch lands on the login screen with its four sign-in buttons.
     */
    @Test
    public void firstRunArrivesAtLoginScreenWithItsButtons() {
        Activity screen = launch();

        assertTrue(screen instanceof LoginActivity);
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("微信登录", "QQ登录", "手机登录", "微博登录")));
    }
}
