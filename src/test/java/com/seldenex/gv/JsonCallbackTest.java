package com.seldenex.gv;

import com.seldenex.gv.bean.UpdateVersionResp;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.net.NetBusiness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest extends AppHarness {

    /** What a request answered: the parsed bean, or the error message. */
    private String[] get(String url) {
        // A one-element array, so the anonymous callback can hand back its outcome; it stays null
        // until the answer arrives.
        String[] outcome = new String[1];
        NetBusiness.getInstance().request(url, new JsonCallback<UpdateVersionResp>(UpdateVersionResp.class) {
            @Override
            public void onSuccess(UpdateVersionResp data) {
                outcome[0] = "ok " + data.android_version;
            }

            @Override
            public void onError(Call call, IOException e, String msg) {
                outcome[0] = msg;
            }
        });
        waitFor("the answer to " + url, () -> outcome[0] != null);
        return outcome;
    }

    @Test
    public void answersReachSuccessOrTheRightError() {
        // Launches first so the app is set up before any request.
        launch();
        assertEquals("ok 1.0", get("https://bs.service.example:9181/get_version.action")[0]);
        // A missing page and a lyrics file that is not JSON both end in the same data-error
        // message.
        assertEquals("数据错误'", get("https://bs.service.example:9181/no_such_page")[0]);
        assertEquals("数据错误'", get("http://music.example:8888/files/40001.krc")[0]);
        // Port 1 on localhost refuses the connection, which gives a network message instead.
        assertTrue(get("http://127.0.0.1:1/get_version.action")[0].startsWith("网络"));
    }
}
