/*
 * Runs a login screen that offers Weibo, WeChat, QQ and phone sign-in, plus a link to the user
 * agreement. Taps reach onClick, except for Weibo: its LoginButton runs its own authorization and
 * reports to weiboAuthListener, which fetches the profile, and weiboRequestListener turns that
 * profile into registration parameters for LoginHelper.login. Each third-party path stores
 * is_phone_enter as false and the phone path stores true; MainActivity reads this flag to pick its
 * starting tab. Activity results are split between the QQ SDK and the Weibo button, and a
 * LoginEvent or LogOutEvent on the event bus closes the screen.
 */
package com.seldenex.gv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.event.LogOutEvent;
import com.seldenex.gv.bean.event.LoginEvent;
import com.seldenex.gv.net.RequestParams;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.util.IntentUtil;
import com.seldenex.gv.util.LoginHelper;
import com.seldenex.gv.util.PrefUtil;
import com.seldenex.gv.util.ToastUtils;
import com.seldenex.gv.util.UpdateChecker;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.models.User;
import com.sina.weibo.sdk.widget.LoginButton;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.login_button_Weibo)
    LoginButton loginButtonWeibo;
    @BindView(R.id.login_iv_WeiXin)
    ImageView loginButtonWeiXin;
    @BindView(R.id.login_iv_QQ)
    ImageView loginButtonQQ;
    @BindView(R.id.login_tv_user_agreement)
    TextView loginTvUserAgreement;
    @BindView(R.id.login_iv_phone)
    ImageView loginIvPhone;

    /**
     * 微信
     */
    IWXAPI wxApi;

    /**
     * 微博
     */
    AuthInfo authInfo;

    /**
     * Receives the Weibo OAuth bundle. On success, the token's uid drives a profile request whose
     * answer goes to weiboRequestListener; errors and cancellation do nothing, so the screen
     * simply stays open.
     */
    WeiboAuthListener weiboAuthListener = new WeiboAuthListener() {

        @Override
        public void onWeiboException(WeiboException e) {
        }

        @Override
        public void onComplete(Bundle values) {
            PrefUtil.putBoolean("is_phone_enter", false);
            Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
            UsersAPI mUsersAPI = new UsersAPI(LoginActivity.this, "YOUR_WEIBO_APP_KEY", accessToken);
            // The uid arrives as a string and is parsed to a long for UsersAPI.show.
            mUsersAPI.show(Long.parseLong(accessToken.getUid()), weiboRequestListener);
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * 微博获取用户信息回调
     */
    RequestListener weiboRequestListener = new RequestListener() {
        @Override
        public void onWeiboException(WeiboException e) {
        }

        @Override
        public void onComplete(String response) {
            AppLog.info("applog", "onComplete: " + response);
            User user = User.parse(response);

            // A gender of "m" maps to 0 and any other value maps to 1, including "f" or null,
            // since "m".equals tolerates a null argument.
            int sex = "m".equals(user.gender) ? 0 : 1;

            // Only the last two characters of the location are sent, e.g. "ABCD" gives "CD"; a
            // shorter location is sent whole.
            LoginHelper.login(RequestParams.getInstance().registerUserParams(3, sex,
                    user.idstr, user.screen_name, user.location.substring(Math.max(0, user.location.length() - 2)), "无个性不签名",
                    user.profile_image_url), LoginActivity.this);
        }
    };

    /**
     * 腾讯
     */
    Tencent tencent;

    /**
     * 登录QQ
     */
    private void loginQQ() {
        tencent = Tencent.createInstance("", this);
        tencent.login(this, "scop", qqLoginListener);
    }

    /**
     * First QQ step: once authorization completes, the token held by tencent requests the user's
     * profile, which is answered on qqUserInfoListener. tencent must therefore be the instance
     * created in loginQQ.
     */
    IUiListener qqLoginListener = new IUiListener() {
        @Override
        public void onError(UiError error) {
        }

        @Override
        public void onComplete(Object response) {
            UserInfo userInfo = new UserInfo(LoginActivity.this, tencent.getQQToken());
            userInfo.getUserInfo(qqUserInfoListener);
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Receives the QQ profile and writes it to the log as JSON text; the cast expects the SDK to
     * deliver a JSONObject.
     */
    IUiListener qqUserInfoListener = new IUiListener() {
        @Override
        public void onError(UiError error) {
        }

        @Override
        public void onComplete(Object response) {
            AppLog.info("applog", "onComplete: " + ((JSONObject) response).toString());
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * 微信登录的方法
     */
    private void loginWeixin() {
        // A new API object is created and registered on every WeChat tap, while onDestroy
        // unregisters and detaches only the one last stored in wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // If the WeChat app is not installed, no request is sent and a toast asks the user to
        // install it.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showActivityToast(this, "请先安装微信客服端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo";
            wxApi.sendReq(req);
        }
    }

    /**
     * authInfo is built here and used by initListener, so initView has to run first or the Weibo
     * button receives a null AuthInfo.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setImmersiveStatusBar();
        authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "all");
    }

    @Override
    protected void initListener() {
        // The Weibo button gets no click listener from this activity, because setWeiboAuthInfo
        // lets the button start authorization on its own.
        loginButtonWeiXin.setOnClickListener(this);
        loginTvUserAgreement.setOnClickListener(this);
        loginButtonQQ.setOnClickListener(this);
        loginIvPhone.setOnClickListener(this);
        loginButtonWeibo.setWeiboAuthInfo(authInfo, weiboAuthListener);
    }

    @Override
    protected void initData() {
        //检查更新
        UpdateChecker.getInstance(this).checkUpdate(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11101 goes to the QQ SDK together with the login listener. Every other
        // result goes to the Weibo button, which is null-checked because onDestroy clears it.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
        } else {
            if (loginButtonWeibo != null) {
                loginButtonWeibo.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_iv_WeiXin:
                // is_phone_enter records the entry route; false here makes MainActivity open on
                // the hot tab.
                PrefUtil.putBoolean("is_phone_enter", false);
                loginWeixin();
                break;
            case R.id.login_iv_QQ:
                PrefUtil.putBoolean("is_phone_enter", false);
                loginQQ();
                break;
            case R.id.login_iv_phone:
                // True makes MainActivity open on the personal tab and post a
                // RefreshHotItemEvent(false).
                PrefUtil.putBoolean("is_phone_enter", true);
                IntentUtil.startActivity(LoginActivity.this, PhoneLoginActivity.class);
                break;
            case R.id.login_tv_user_agreement:
                IntentUtil.startActivity(LoginActivity.this, UserAgreementActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Location tracking starts as soon as this screen is created, and any stored last_live_id
        // is removed.
        VocApp.getInstance().startLocating();
        setImmersiveStatusBar();
        EventBus.getDefault().register(this);//注册订阅事件
        PrefUtil.remove("last_live_id");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // wxApi is only set after a WeChat tap, hence the null check.
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
        }
        // The Weibo listener and button are dropped so the SDK no longer holds references into
        // this activity.
        weiboAuthListener = null;
        loginButtonWeibo.clearWeiboListener();
        loginButtonWeibo = null;

        EventBus.getDefault().unregister(this);//解除订阅事件
    }

    // 接收登出消息
    @Subscribe
    public void onEventMainThread(LogOutEvent event) {
        finish();
    }

    /**
     * A LoginEvent closes this screen the same way a logout event does.
     */
    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        finish();
    }
}
