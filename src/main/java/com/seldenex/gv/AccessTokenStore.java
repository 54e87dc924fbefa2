package com.seldenex.gv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token between launches.
 */
public class AccessTokenStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("weibo_access_token", Context.MODE_PRIVATE);
    }

    /**
     * A null token leaves whatever was stored before. apply() writes in the background.
     */
    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (token == null) {
            return;
        }
        prefs(context).edit().putString("uid", token.getUid()).putString("access_token", token.getToken()).apply();
    }

    /**
     * Only the uid and the token string are kept, so the rebuilt token carries just those two.
     * Missing entries are passed on as empty strings.
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        SharedPreferences prefs = prefs(context);
        Bundle values = new Bundle();
        values.putString("uid", prefs.getString("uid", ""));
        values.putString("access_token", prefs.getString("access_token", ""));
        return Oauth2AccessToken.parseAccessToken(values);
    }
}
