// Stand-in for the MSA OAID SDK (not served by any registry): this machine has no OAID service,
// so it reports no support through the listener and hands out no identifier.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logEnable, IIdentifierListener listener) {
        listener.OnSupport(false, new IdSupplier() {
            @Override
            public String getOaid() {
                return null;
            }
        });
        return 0;
    }
}
