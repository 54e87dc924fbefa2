/*
 * Builds the form-field maps for the server's commands. Each builder clears one HashMap owned by
 * the singleton, fills it and returns that same map, so every call erases what any earlier call
 * returned, and a caller must use one result before asking for another. The Map-taking post
 * methods of ApiClient and NetBusiness copy each entry into a form body when they are called, so
 * once post returns the map may be reused. Most builders add a cmd and appID "3"; the ones that
 * differ are noted where they are.
 */
package com.seldenex.gv.net;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    /**
     * Never replaced after construction, only cleared and refilled; as a HashMap it keeps no field
     * order and accepts null values.
     */
    Map<String, String> params;
    /**
     * Created on the first getInstance call and kept in this static field afterwards.
     */
    static RequestParams instance;

    /**
     * 私有化构造方法
     */
    private RequestParams() {
        params = new HashMap<String, String>();
    }

    /**
     * 单例模式
     *
     * @return 一个单例
     */
    public static RequestParams getInstance() {
        // Returns the one shared object, so all callers also share its params map.
        if (instance == null) {
            instance = new RequestParams();
        }
        return instance;
    }

    /**
     * 首页热门
     *
     * @param pageSize 每页显示数量
     * @param pageNo   页数
     * @return 参数
     */
    public Map<String, String> hotListParams(int pageSize, int pageNo) {
        // Numbers are turned into text by concatenation: pageSize 20 and pageNo 1 give "20" and
        // "1".
        params.clear();
        params.put("cmd", "bp_mp_get_hot_list");
        params.put("pageSize", "" + pageSize);
        params.put("pageNo", "" + pageNo);
        params.put("appID", "3");
        return params;
    }

    /**
     * 注册用户
     *
     * @return 参数
     */
    public Map<String, String> registerUserParams(int loginType, int userToken, String appToken, String userName, String address, String signature, String headImgUrl) {
        // loginType is sent as regType, converted to text the same way as the page numbers.
        params.clear();
        params.put("cmd", "bp_um_register_user");
        params.put("appID", "3");
        params.put("regType", "" + loginType);
        params.put("",  appToken);
        params.put("", "" + userToken);
        params.put("userName", userName);
        params.put("address", address);
        params.put("signature", signature);// 个人描述
        params.put("headImgUrl", headImgUrl);
        return params;
    }

    /**
     * 热点直播接口
     *
     * @param liveID 直播间id
     * @return 参数
     */
    public Map<String, String> hotLiveParams(String liveID) {
        // Only the liveID varies between calls.
        params.clear();
        params.put("cmd", "bp_mp_get_hot");
        params.put("liveID", liveID);
        params.put("appID", "3");
        return params;
    }

    /**
     * 关注主播
     *
     * @param pageSize 每页显示数量
     * @param pageNo   页数
     * @return 参数
     */
    public Map<String, String> focusListParams(String fansID, int pageSize, int pageNo) {
        // Passes an empty status, which matches neither accepted value, so no liveStatus field is
        // sent.
        return focusListByStatusParams(fansID, pageSize, pageNo, "");
    }

    /**
     * 关注主播
     *
     * @param pageSize 每页显示数量
     * @param pageNo   页数
     * @return 参数
     */
    public Map<String, String> focusListByStatusParams(String fansID, int pageSize, int pageNo, String liveStatusOnOff) {
        // liveStatusOnOff must not be null, because equals is called on it; for example "1" adds
        // liveStatus=1, while "2" leaves the field out.
        params.clear();
        params.put("cmd", "bp_ur_focus_list");
        params.put("appID", "3");
        params.put("fansID", fansID);
        // 只有 "0" 或 "1" 时才带上直播状态
        if (liveStatusOnOff.equals("0")
            || liveStatusOnOff.equals("1")
        )
            params.put("liveStatus", liveStatusOnOff);
        params.put("pageSize", "" + pageSize);
        params.put("pageNo", "" + pageNo);
        return params;
    }


    /**
     * Same command and fields as the body NetBusiness.addFollow builds, but both IDs come from the
     * caller.
     */
    public Map<String, String> addFocusParams(String masterID, String fansID) {
        params.clear();
        params.put("cmd", "bp_ur_add_focus");
        params.put("masterID",masterID);
        params.put("fansID",fansID);
        params.put("appID", "3");
        return params;
    }

    /**
     * The nickname key is spelled nikeName exactly as shown, and every value is stored as given,
     * nulls included.
     */
    public Map<String, String> editUserParams(String userID, String nikeName, String sex,
                                              String address, String imgUrl, String signature) {
        params.clear();
        params.put("cmd", "bp_um_edit_user");
        params.put("userID",userID);
        params.put("nikeName",nikeName);
        params.put("", sex);
        params.put("address",address);
        params.put("imgUrl",imgUrl);
        params.put("appID", "3");
        params.put("signature", signature);
        return params;
    }

    /**
     * Concatenation turns a null idCardNum into the four-letter text "null", while the other
     * fields keep null as it is.
     */
    public Map<String, String> idCardParams(String userID, String idCardName, String idCardNum, String idCardImgFace,
                                            String idCardImgBack, String description, String phoneNo, String zoneID, String voiceNumber) {
        params.clear();
        params.put("cmd", "bp_am_up_idcard");
        params.put("appID", "3");
        params.put("userID",userID);
        params.put("idCardName",idCardName);
        params.put("idCardNum", "" + idCardNum);                 //身份证号码
        params.put("idCardImgFace",idCardImgFace);               //身份证正面图片
        params.put("idCardImgBack",idCardImgBack);               //身份证反面图片
        params.put("description",description);
        params.put("phoneNo",phoneNo);                           //手机号
        params.put("zoneID",zoneID);
        params.put("voiceNumber",voiceNumber);
        return params;
    }

    /**
     * Leaves the map with just cmd and appID.
     */
    public Map<String, String> baseParams() {
        params.clear();
        params.put("cmd", "");
        params.put("appID", "3");
        return params;
    }


    /**
     * 用户主页
     *
     * @param userID 用户ID
     * @return 参数
     */
    public Map<String, String> userMainParams(String userID) {
        // As with idCardNum, a null userID becomes the text "null" through concatenation.
        params.clear();
        params.put("cmd", "bp_mp_get_user_main");
        params.put("appID", "3");
        params.put("userID", "" + userID);
        return params;
    }


    /**
     * 被关注的人列表
     *
     * @param masterID 主播ID
     * @return 参数
     */
    public Map<String, String> befocusListParams(String masterID, int pageSize, int pageNo) {
        // Pages by masterID, where focusListParams pages by fansID.
        params.clear();
        params.put("cmd", "bp_ur_befocus_list");
        params.put("masterID", masterID);
        params.put("appID", "3");
        params.put("pageSize", "" + pageSize);
        params.put("pageNo", "" + pageNo);
        return params;
    }

    /**
     * Unlike addFocusParams, no appID is added.
     */
    public Map<String, String> delFocusParams(String masterID, String fansID) {
        params.clear();
        params.put("cmd", "bp_ur_del_focus");
        params.put("masterID",masterID);
        params.put("fansID",fansID);
        return params;
    }


    /**
     * 附加参数请求
     *
     * @param extra 参数值
     * @return 参数
     */
    public Map<String, String> extraParams(String extra) {
        // Holds only two entries and no appID.
        params.clear();
        params.put("cmd", "");
        params.put("", extra);
        return params;
    }


    /** 查询回放
     * @param deviceID 设备ID
     * @param pageSize 几条
     * @param pageStart 起始位置
     * @return 参数
     */
    public Map<String, String> vodByDeviceParams(String deviceID, int pageSize, int pageStart) {
        // Pages by pageStart rather than pageNo and adds no appID; both numbers become text by
        // concatenation.
        params.clear();
        params.put("cmd", "get_vod_by_deviceID_extra");
        params.put("deviceID", deviceID);
        params.put("pageSize", "" + pageSize);
        params.put("pageStart", "" + pageStart);
        return params;
    }

    /**
     * 关注关系
     *
     * @param extra 被关注者的id
     * @param flowerID 粉丝的id
     * @return 参数
     */
    public Map<String, String> followParams(String extra, String flowerID) {
        // extra is sent as masterID and flowerID as fansID.
        params.clear();
        params.put("cmd", "");
        params.put("masterID", extra);
        params.put("fansID", flowerID);
        params.put("appID", "3");
        return params;
    }

    /**
     * 查询用户地区
     *
     * @return 参数
     */
    public Map<String, String> zoneInfoParams() {
        // Sends the zone-info command with appID and nothing else.
        params.clear();
        params.put("cmd", "bp_mp_get_zoneinfo");
        params.put("appID", "3");
        return params;
    }

    /**
     * 查询用户
     *
     * @param id 查询条件
     * @return 参数
     */
    public Map<String, String> searchUserParams(String id) {
        // The id is sent under the key condition.
        params.clear();
        params.put("cmd", "bp_bm_search_user");
        params.put("condition", id);
        params.put("appID", "3");
        return params;
    }

    /**
     * 求充值记录
     *
     * @param UserID   用户ID
     * @param pageSize 每页显示数量
     * @param pageNo   页数
     * @return 参数
     */
    public Map<String, String> chargeRecordsParams(String UserID, int pageSize, int pageNo) {
        // Same paging fields as hotListParams, for the given user.
        params.clear();
        params.put("cmd", "bp_cm_charge_records");
        params.put("userID", UserID);
        params.put("appID", "3");
        params.put("pageSize", "" + pageSize);
        params.put("pageNo", "" + pageNo);
        return params;
    }

    /**
     * The key is lowercase phoneno, unlike phoneNo in idCardParams.
     */
    public Map<String, String> editPhoneParams(String userID, String phoneNo) {
        params.clear();
        params.put("cmd", "bp_um_edit_phoneno");
        params.put("appID", "3");
        params.put("userID", userID);
        params.put("phoneno", phoneNo);
        return params;
    }

    /**
     * 查询用户地区
     *
     * @return 参数
     */
    public Map<String, String> queryUserZoneDefaultParams() {
        // An empty name fails the isEmpty check in queryUserZoneParams, so no zoneName field is
        // added.
        return queryUserZoneParams("");
    }

    /**
     * 查询用户类型
     *
     * @return 参数
     */
    public Map<String, String> queryUserTypeDefaultParams() {
        // As with the zone default, the userType field is left out.
        return queryUserTypeParams("");
    }

    /**
     * 查询用户地区
     *
     * @return 参数
     */
    public Map<String, String> queryUserZoneParams(String zoneName) {
        // TextUtils.isEmpty is true for both null and empty text, so either one leaves zoneName
        // out and neither throws.
        params.clear();
        params.put("cmd", "bp_mp_query_userzone");
        params.put("appID", "3");
        if (!TextUtils.isEmpty(zoneName)) {
            params.put("zoneName", zoneName);
        }
        return params;
    }

    /**
     * 查询用户类型
     *
     * @return 参数
     */
    public Map<String, String> queryUserTypeParams(String zoneName) {
        // The argument named zoneName is sent under the userType key.
        params.clear();
        params.put("cmd", "bp_mp_query_user_type");
        params.put("appID", "3");
        if (!TextUtils.isEmpty(zoneName)) {
            params.put("userType", zoneName);
        }
        return params;
    }



    /**
     * 获取收到的礼物列表
     *
     * @param UserID   用户ID
     * @param pageSize 每页显示数量
     * @param pageNo   页数
     * @return 参数
     */
    public Map<String, String> giftsReceivedParams(String UserID, int pageSize, int pageNo) {
        // The user ID goes under receiveUserID.
        params.clear();
        params.put("cmd", "bp_ue_gifts_recived");
        params.put("receiveUserID", UserID);
        params.put("appID", "3");
        params.put("pageSize", "" + pageSize);
        params.put("pageNo", "" + pageNo);
        return params;
    }


    /**
     * 提交订单
     *
     * @param amount 充值数量
     * @return 参数
     */
    public Map<String, String> payOrderParams(String amount, String userID) {
        // Uses a key style unlike the rest: no cmd, APPID in capitals, userid in lowercase, and a
        // fixed currencyType of "1".
        params.clear();
        params.put("total_fee", amount);                 //创建订单
        params.put("APPID", "3");
        params.put("userid", userID);
        params.put("currencyType", "1");
        return params;
    }


    /**
     * prepay
     *
     * @param orderID 预支付ID
     * @return 参数
     */
    public Map<String, String> prepayParams(String orderID) {
        // The map holds a single prepay_id entry.
        params.clear();
        params.put("prepay_id", orderID);
        return params;
    }


    /**
     * 获取送出的礼物列表
     *
     * @param UserID   用户ID
     * @param pageSize 每页显示数量
     * @param pageNo   页数
     * @return 参数
     */
    public Map<String, String> giftsGivenParams(String UserID, int pageSize, int pageNo) {
        // Same as giftsReceivedParams except for the command and the giveUserID key.
        params.clear();
        params.put("cmd", "bp_ue_gifts_gave");
        params.put("giveUserID", UserID);
        params.put("appID", "3");
        params.put("pageSize", "" + pageSize);
        params.put("pageNo", "" + pageNo);
        return params;
    }


    /**
     * 验证短信验证码
     *
     * @param mobileNo 手机号
     * @param code     验证码
     * @return 参数
     */
    public Map<String, String> authSmsParams(String mobileNo, String code) {
        // No appID is added.
        params.clear();
        params.put("cmd", "auth_sms");
        params.put("mobileNo", mobileNo);
        params.put("code", code);
        return params;
    }


    /** 用户余额
     * @param userID 用户ID
     * @return 参数
     */
    public Map<String, String> balanceParams(String userID) {
        // Same three fields that NetBusiness.getBalance posts, but the user ID comes from the
        // caller rather than from VocApp.
        params.clear();
        params.put("cmd", "bp_cm_get_balance");
        params.put("userID", userID);
        params.put("appID", "3");
        return params;
    }

    /** 日送礼物
     * @param receiveUserID 主播id
     * @param pageSize 显示数量
     * @param pageNo 页数
     * @return 参数
     */
    public Map<String, String> giveGiftDayParams(String receiveUserID, int pageSize, int pageNo) {
        // Differs from giveGiftAllParams only in its cmd value.
        params.clear();
        params.put("cmd", "bp_mp_give_gift_day");
        params.put("appID", "3");
        params.put("receiveUserID", receiveUserID);
        params.put("pageSize", "" + pageSize);
        params.put("pageNo", "" + pageNo);
        return params;
    }

    /** 总送礼物
     * @param receiveUserID 主播id
     * @param pageSize 显示数量
     * @param pageNo 页数
     * @return 参数
     */
    public Map<String, String> giveGiftAllParams(String receiveUserID, int pageSize, int pageNo) {
        // Same fields as giveGiftDayParams under a different cmd.
        params.clear();
        params.put("cmd", "bp_mp_give_gift_all");
        params.put("appID", "3");
        params.put("receiveUserID", receiveUserID);
        params.put("pageSize", "" + pageSize);
        params.put("pageNo", "" + pageNo);
        return params;
    }

    /**
     * 发送短信
     *
     * @param mobileNo 手机号
     * @return 参数
     */
    public Map<String, String> sendSmsParams(String mobileNo) {
        // Only cmd and mobileNo are set; like authSmsParams it carries no appID.
        params.clear();
        params.put("cmd", "send_sms");
        params.put("mobileNo", mobileNo);
        return params;
    }

}
