// Stand-in for the QQ SDK (com.tencent.connect, not served by any registry). The QQ user-info service is not
// rebuilt: as without the QQ app, the request fails through the listener.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(Tencent.ERROR_QQ_NOT_INSTALLED, Tencent.MSG_QQ_NOT_INSTALLED, null));
        }
    }
}
