/*
 * Shows a splash layout and, half a second after each resume, replaces itself with the main screen
 * or with login. onResume loads city data and picks the destination from the user_enter_state
 * preference. The choice travels as the message code to navigationHandler, which starts
 * MainActivity for 0 and LoginActivity for 1 or 2 and then finishes. onStop drops any pending
 * message.
 */
package com.seldenex.gv;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.util.CityDataLoader;
import com.seldenex.gv.util.IntentUtil;
import com.seldenex.gv.util.PrefUtil;

public class SplashActivity extends BaseActivity {
    /**
     * Starts at 0, the main screen, and becomes 2, login, once user_enter_state reads false.
     * Nothing in this activity sets it back to 0.
     */
    private int startMessage = 0;

    private Handler navigationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    IntentUtil.startActivityReplace(SplashActivity.this, MainActivity.class);
                    break;
                case 1:
                    IntentUtil.startActivityReplace(SplashActivity.this, LoginActivity.class);
                    break;
                case 2:
                    IntentUtil.startActivityReplace(SplashActivity.this, LoginActivity.class);
                    break;
                default:
                    break;
            }
            // finish runs for every code, including unknown ones that start nothing.
            finish();

            super.handleMessage(msg);
        }
    };


    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // is_phone_enter is reset to false on every creation of this activity.
        PrefUtil.putBoolean("is_phone_enter", false);

    }

    private void handlePermissionResult(int requestCode, int[] grantResults) {
        // Request code 101 is the only one handled; a cancelled request has no results.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // City data loads on each resume, before navigation is scheduled.
        CityDataLoader.load();

        if (!PrefUtil.getBoolean("user_enter_state", false)) {
            startMessage = 2;
        }
        // Re-sent on each resume after a 500 ms delay, replacing one still pending from a pause
        // without stop; onStop removes pending messages, so leaving early cancels navigation.
        navigationHandler.removeCallbacksAndMessages(null);
        navigationHandler.sendEmptyMessageDelayed(startMessage, 500);
    }

    @Override
    protected void onStop() {
        super.onStop();
        navigationHandler.removeCallbacksAndMessages(null);
    }

}
