// Stand-in for the QQ SDK (com.tencent.tauth, not served by any registry). No QQ sign-in or share service
// is rebuilt: it answers as the SDK does on a device without the QQ app — shares fail with "QQ not installed",
// no activity result comes back from QQ. The token and openid it is given are kept as plain state.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    /** Error code of a request that needs the QQ app, which isn't installed. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;
    public static final String MSG_QQ_NOT_INSTALLED = "QQ is not installed";

    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    public static synchronized Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /** No request was sent to QQ, so no activity result is QQ's: returns false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, MSG_QQ_NOT_INSTALLED, null));
        }
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, MSG_QQ_NOT_INSTALLED, null));
        }
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, MSG_QQ_NOT_INSTALLED, null));
        }
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public String getOpenId() {
        return qqToken.getOpenId();
    }

    public boolean isSessionValid() {
        return qqToken.isSessionValid();
    }

    public QQToken getQQToken() {
        return qqToken;
    }
}
