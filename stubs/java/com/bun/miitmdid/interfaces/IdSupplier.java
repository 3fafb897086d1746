// Stand-in for the MSA OAID SDK (see MdidSdkHelper).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOaid();
}
