/*
 * Sends the login parameters to the server. When the reply carries at least one user, it stores
 * the first as the current user, persists its id and the login flags, opens the main screen and
 * broadcasts a LoginEvent. A network error or an empty reply only shows a failure toast on the
 * given activity.
 */
package com.seldenex.gv.util;

import android.app.Activity;

import com.seldenex.gv.MainActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.UserInfo;
import com.seldenex.gv.bean.event.LoginEvent;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.net.NetBusiness;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Map;
import okhttp3.Call;

public class LoginHelper {
    public static void login(Map<String, String> parameters,Activity loginActivity){
        NetBusiness.getInstance().post(parameters, new JsonCallback<UserInfo>(UserInfo.class) {
            @Override
            public void onError(Call call, IOException e, String error) {
                ToastUtils.showActivityToast(loginActivity, "登录失败");
            }

            @Override
            public void onSuccess(UserInfo user) {
                // A null reply or an empty user list counts as a failed login; only the first
                // entry of the list is used.
                if (null != user && !CollectionUtils.isEmpty(user.paramo)) {
                    VocApp.getInstance().setUser(user.paramo.get(0));
                    // The user id is stored both in preferences and in VocApp.deviceId, so later
                    // code can read it with or without a restart.
                    PrefUtil.putString("MD5_deviceID", user.paramo.get(0).userID + "");
                    VocApp.deviceId = user.paramo.get(0).userID + "";
                    PrefUtil.putBoolean("user_enter_state", true);
                    PrefUtil.putBoolean("is_first_enter_apps", false);
                    ToastUtils.showActivityToast(loginActivity, "登录成功");
                    IntentUtil.startActivity(loginActivity, MainActivity.class);
                    // The event is posted after the main screen is started so that other listeners
                    // learn of the new user.
                    EventBus.getDefault().post(new LoginEvent());
                } else {
                    ToastUtils.showActivityToast(loginActivity, "登录失败");
                }
            }
        },"https://api.example:9181/live_pt.action");
    }
}
