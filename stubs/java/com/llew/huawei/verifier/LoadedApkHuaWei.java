// Stand-in for LoadedApkHuaWei (not served by any registry), which works around the receiver limit of
// old Huawei ROMs (Android 5.x). This host is no Huawei ROM, so there is nothing to hook.
package com.llew.huawei.verifier;

import android.app.Application;

public final class LoadedApkHuaWei {
    private LoadedApkHuaWei() {
    }

    public static void hookHuaWeiVerifier(Application application) {
    }
}
