/*
 * Sends balance, version, gift, follow, user-page and live-channel requests over one static
 * OkHttpClient with 5-second connect, read and write timeouts. Most methods build a form body with
 * appID "3", a cmd and their own fields, post it to a fixed endpoint and enqueue it with the
 * caller's callback, so results arrive asynchronously; getUpdateVersion and request send a GET
 * instead. The client is created by getInstance on its first call, and only getUpdateVersion
 * creates it as well, so getInstance must run before the other methods. Methods that send the
 * current user's ID read it from VocApp at call time.
 */
package com.seldenex.gv.net;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.AddFollowResp;
import com.seldenex.gv.bean.BalanceResp;
import com.seldenex.gv.bean.CheckIsFollowResp;
import com.seldenex.gv.bean.CreateLiveChannelResp;
import com.seldenex.gv.bean.EditLiveChannelResp;
import com.seldenex.gv.bean.GiftsResp;
import com.seldenex.gv.bean.InfoChannelResp;
import com.seldenex.gv.bean.RoomIdResp;
import com.seldenex.gv.bean.UpdateVersionResp;
import com.seldenex.gv.bean.UserHomePageResp;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.util.AppLog;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NetBusiness{
    private static NetBusiness instance;
    /**
     * Shared by every method; stays null until getInstance or getUpdateVersion calls initClient.
     */
    private static OkHttpClient client;
    /**
     * The instance and client are created only on the first call, but the JVM-wide http.keepAlive
     * property is set to false on every call.
     */
    public static NetBusiness getInstance(){
        if (instance == null) {
            instance = new NetBusiness();
            initClient();

        }
        System.setProperty("http.keepAlive","false");
        return instance;
    }
    /**
     * 余额查询
     */
    public static void getBalance(JsonCallback<BalanceResp> callback){
        // Posts the balance command for the user VocApp returns; string concatenation turns the
        // numeric userID into text.
        FormBody body = new FormBody.Builder().
                add("appID","3").
                add("cmd", "bp_cm_get_balance").
                add("userID", "" + VocApp.getInstance().getUser().userID).build();
        Request request = new Request.Builder().url("https://bs.topup.example:9181/live_pt.action").post(body).build();
       client.newCall(request).enqueue(callback);
    }

    /**
     * Each call replaces the shared client with a new one whose connect, read and write timeouts
     * are all 5000 ms.
     */
    private static void initClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(5000, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * 获取版本更新信息
     */
    public static void getUpdateVersion(JsonCallback<UpdateVersionResp> callback){
        // The shared client, with its timeouts, made here if nothing has asked for it yet.
        if (client == null) {
            initClient();
        }
        // No body is set, so OkHttp sends this as a GET.
        Request request = new Request.Builder().url("https://bs.service.example:9181/get_version.action").build();
        client.newCall(request).enqueue(callback);
    }



    /**
     * 获取Id
     */
    public static void getRoomId(String roomId,JsonCallback<RoomIdResp> callback){
        // The caller's roomId goes out as the liveID field.
        FormBody body = new FormBody.Builder().
                add("appID","3").
                add("cmd", "").
                add("liveID", roomId)
                .build();
        Request request = new Request.Builder().url("http://lb.service.example:9182/dispatcher.action").post(body).build();
        client.newCall(request).enqueue(callback);
    }
    /**
     * 获取礼物
     */
    public static void getGifts(String version,JsonCallback<GiftsResp> callback){
        AppLog.verbose("NetBusiness","version:"+version);
        // Posts the gift-list command with the caller's version string, after logging it.
        FormBody body = new FormBody.Builder().
                add("appID","3").
                add("cmd", "bp_bm_gift_list").
                add("version",version)
                .build();
        Request request = new Request.Builder().url("https://api.example:9181/live_pt.action").post(body).build();
        client.newCall(request).enqueue(callback);
    }
    /**
     * 添加关注
     */
    public static void addFollow(String anchorUserid,JsonCallback<AddFollowResp> callback){
        // The anchor's ID goes out as masterID and the ID of the user from VocApp as fansID.
        FormBody body = new FormBody.Builder().
                add("appID","3").
                add("cmd", "bp_ur_add_focus").
                add("masterID", anchorUserid).
                add("fansID", "" + VocApp.getInstance().getUser().userID).build();
        Request request = new Request.Builder().url("https://api.example:9181/live.action").post(body).build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * 用户是否相互关注
     */
    public static void checkIsFollow(String anchorUserId,JsonCallback<CheckIsFollowResp> callback){
        // Sends the same masterID and fansID pair to the same endpoint as addFollow, but with a
        // different cmd value.
        FormBody body = new FormBody.Builder()
                .add("appID","3")
                .add("cmd", "")
                .add("masterID",anchorUserId)
                .add("fansID", "" + VocApp.getInstance().getUser().userID).build();
        Request request = new Request.Builder().url("https://api.example:9181/live.action").post(body).build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * 用户信息
     */
    public static void getUserHomePage(String userId,JsonCallback<UserHomePageResp> callback){
        // Unlike getBalance, the userID comes from the argument, so any user's page can be
        // requested.
        FormBody body = new FormBody.Builder().
                add("appID","3").
                add("cmd", "bp_mp_get_user_main").
                add("userID", userId).
                build();
        Request request = new Request.Builder().url("https://live.example:9181/live_pt.action").post(body).build();
        client.newCall(request).enqueue(callback);
    }
    /**
     * Instance method: a plain GET to any URL, with a raw OkHttp Callback instead of a
     * JsonCallback.
     */
    public void request(String url, Callback callback) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * The userId argument is sent as the liveID field.
     */
    public void getInfoChannel(String userId,JsonCallback<InfoChannelResp> callback){

        FormBody body = new FormBody.Builder()
                .add("cmd","info_channel")
                .add("appID","3")
                .add("liveID",userId)
                .build();
        AppLog.info("devtag","");
        Request request = new Request.Builder()
                .url("https://bs.service.example:9181/bac_live_pt.action")
                .post(body)
                .build();
        client.newCall(request).enqueue(callback);
    }

    public void createLiveChannel(String deviceID, String liveName, String liveMakeTime, String liveCoverImg, String location,
                                  boolean isRecord, String isAllowGuest, JsonCallback<CreateLiveChannelResp> callback) {


        // createTime is the device clock in epoch milliseconds at the moment the body is built,
        // isRecord becomes "1" or "0", and isAllowGuest is sent under topic.
        FormBody body = new FormBody.Builder()
                .add("cmd","new_channel")
                .add("appID","3")
                .add("deviceID",deviceID)
                .add("liveName",liveName)
                .add("liveStreamName","")
                .add("liveType","1")
                .add("liveMakeTime",liveMakeTime)
                .add("createTime",String.valueOf(System.currentTimeMillis()))
                .add("imgUrl",liveCoverImg)
                .add("location",location)
                .add("isRecord",isRecord ? "1" : "0")
                .add("topic",isAllowGuest)
                .build();
        AppLog.info("devtag","chuangjianhttps://bs.service.example:9181/bac_live_pt.action");
        // The "new_channel" tag stays attached to the request, so code holding the Call or its
        // Request can read it back through tag().
        Request request = new Request.Builder().url("https://bs.service.example:9181/bac_live_pt.action").post(body).tag("new_channel").build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * Fields are mapped by position, not by name: the ID of the user from VocApp is sent as
     * deviceID, the deviceID argument as liveID, liveCoverImg as location and homeCover as
     * liveCoverImg.
     */
    public void editLiveChannel(String deviceID, String liveName, String liveCoverImg, String homeCover, boolean isRecord, JsonCallback<EditLiveChannelResp> callback) {

        FormBody body = new FormBody.Builder()
                .add("cmd","edit_channel")
                .add("appID","3")
                .add("deviceID","" + VocApp.getInstance().getUser().userID)
                .add("liveID",deviceID)
                .add("liveName",liveName)
                .add("location",liveCoverImg)
                .add("liveCoverImg",homeCover)
                .add("liveType","1")
                .add("isRecord",isRecord ? "1" : "0")
                .add("topic","")
                .build();
        AppLog.info("devtag","");
        Request request = new Request.Builder().url("https://bs.service.example:9181/bac_live_pt.action").post(body).build();
        client.newCall(request).enqueue(callback);
    }


    /**
     * Same form building as ApiClient.post, but sent on the shared client with its three timeouts;
     * an empty map posts an empty form.
     */
    public void post(Map<String, String> params, Callback callback, String url){
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.keySet()) {
            builder.add(key,params.get(key));
        }
        FormBody body = builder.build();
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(callback);
    }

}
