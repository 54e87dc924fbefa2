/*
 * Shares a live channel's picture, owner name and release address to Weibo or WeChat from an
 * Android activity. Each share method first checks that the target client app is installed and
 * registers with that SDK, keeping the API handle in a static field. It then loads the channel
 * picture through GlideUtils and builds and sends the request only inside the bitmap callback, so
 * the send happens after the method has returned. A missing picture falls back to the launcher
 * icon. The WeChat path also passes its thumbnail through a static bitmap field and a size limiter
 * before sending.
 */
package com.seldenex.gv.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.seldenex.gv.R;
import com.seldenex.gv.AccessTokenStore;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.LiveChannelInfoBean;
import com.seldenex.gv.callback.BitmapCallback;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class ShareUtils {
    /**
     * Replaced on every WeChat share call, so it always refers to the most recent registration.
     */
    public static IWXAPI wxApi;
    /**
     * Written by each WeChat share callback and shared across calls, so it holds the last
     * thumbnail chosen.
     */
    public static Bitmap thumbBitmap = null;
    /**
     * Replaced on every Weibo share call and reused later inside that call's bitmap callback to
     * send the request.
     */
    public static IWeiboShareAPI weiboApi;

    /**
     * Appends the current time in milliseconds to the prefix, so two calls in the same millisecond
     * give the same id. A null prefix yields only the digits, while prefix "webpage" at time 12345
     * gives "webpage12345".
     */
    public static String createTransactionId(String prefix) {

        if (prefix == null) return String.valueOf(System.currentTimeMillis());
        return prefix + System.currentTimeMillis();
    }

    public static void shareToWeibo(final Activity activity, final LiveChannelInfoBean bean) {
        // Shows a toast and stops when the Weibo client package is absent, before any SDK object
        // is created.
        if(!AppUtils.isAppInstalled(activity, "com.sina.weibo")){
            Toast.makeText(activity, "您还未安装微博", Toast.LENGTH_SHORT).show();
            return;
        }

        weiboApi = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        weiboApi.registerApp();

        weiboApi.isWeiboAppInstalled();
        weiboApi.getWeiboAppSupportAPI();

        // 创建微博消息结构
        final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        TextObject textObject = new TextObject();
        textObject.text = String.format(activity.getResources().getString(R.string.share_default_description), "" + bean.userName);
        weiboMessage.textObject = textObject;

        final ImageObject imageObject = new ImageObject();

        final WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = String.valueOf(System.currentTimeMillis());
        mediaObject.title = activity.getResources().getString(R.string.share_title);
        mediaObject.description = "";
        mediaObject.actionUrl = bean.releaseAddr;
        mediaObject.defaultText = "";

        // The image, the thumbnail and the send itself wait for the picture load, and the text and
        // webpage parts built above are completed inside this callback.
        GlideUtils.loadBitmap(bean.live_pic, new BitmapCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                // A failed or missing picture falls back to the launcher icon, so a thumbnail is
                // always present.
                if (null == bitmap) {
                    bitmap = BitmapFactory.decodeResource(activity.getResources(),
                            R.mipmap.ic_launcher);
                }
                // The same scaled bitmap is used both as the attached image and as the webpage
                // thumbnail.
                Bitmap resizeBitmap = BitmapUtils.scaleBitmap(bitmap, 10);

                imageObject.setImageObject(resizeBitmap);
                mediaObject.setThumbImage(resizeBitmap);

                // 3. 初始化微博的分享消息
                weiboMessage.imageObject = imageObject;
                weiboMessage.mediaObject = mediaObject;

                // 4. 初始化 SendMultiMessageToWeiboRequest 来构造请求发送到微博客户端

                SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.multiMessage = weiboMessage;
                AuthInfo authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY",
                        "https://api.weibo.com/oauth2/default.html", "all");
                // With no stored token an empty string is passed. A token returned through
                // onComplete is parsed and saved for later shares.
                Oauth2AccessToken accessToken = AccessTokenStore.readAccessToken(VocApp.getInstance());
                String token = "";
                if (null != accessToken) {
                    token = accessToken.getToken();
                }
                weiboApi.sendRequest(activity, request, authInfo, token,

                        new WeiboAuthListener() {
                            @Override
                            public void onComplete(Bundle bundle) {
                                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                                AccessTokenStore.writeAccessToken(VocApp.getInstance(), newToken);
                            }

                            @Override
                            public void onWeiboException(WeiboException e) {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
    }

    /**
     * isCycle selects the WeChat timeline when true and a one-to-one chat when false.
     */
    public static void shareToWeixin(Activity activity, final LiveChannelInfoBean bean, boolean isCycle) {

        if(!AppUtils.isAppInstalled(activity, "com.tencent.mm")){
            Toast.makeText(activity, R.string.no_weixin_tip, Toast.LENGTH_SHORT).show();
            return;
        }

        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        GlideUtils.loadBitmap(bean.live_pic, new BitmapCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                thumbBitmap = bitmap;

                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = bean.releaseAddr;

                WXMediaMessage msg = new WXMediaMessage(webpage);

                // Falls back to the launcher icon when the load yields no bitmap or the channel
                // has no picture address. The thumbData written here is replaced by limitThumbSize
                // below.
                if (thumbBitmap == null) {
                    thumbBitmap = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
                    msg.thumbData = BitmapUtils.toPngBytes(thumbBitmap);
                }

                if (TextUtils.isEmpty(bean.live_pic)) {
                    thumbBitmap = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
                    msg.thumbData = BitmapUtils.toPngBytes(thumbBitmap);
                }

                // Runs after the fallbacks so that the size limit applies to whichever bitmap was
                // finally chosen.
                limitThumbSize(msg, thumbBitmap);
                msg.title = activity.getResources().getString(R.string.share_title);
                msg.description = String.format(activity.getResources().getString(R.string.share_default_description), "" + bean.userName);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = createTransactionId("webpage");
                req.message = msg;
                if (isCycle) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }
                wxApi.sendReq(req);

            }
        });

    }

    // 反复压缩缩略图,直到不超过 31KB
    private static void limitThumbSize(WXMediaMessage message, Bitmap bitmap) {
        // This replaces any thumbData set earlier, so the bytes sent always come from bitmap
        // after the size limit.
        message.thumbData = BitmapUtils.toPngBytes(bitmap);
        while (true) {
            // Integer division rounds down, so 32767 bytes counts as 31 KB and passes, while 32768
            // bytes counts as 32 and triggers another pass. The loop ends only once the PNG bytes
            // fall within that limit.
            if (message.thumbData.length / 1024 <= 31) {
                return;
            }
            // Each pass compresses the result of the previous one, so the reductions build up
            // across iterations.
            bitmap = BitmapUtils.compressToMaxSize(bitmap, 30);
            message.thumbData = BitmapUtils.toPngBytes(bitmap);
        }
    }
}
