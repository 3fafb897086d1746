/*
 * Request codes that tell the gallery-open result apart from the take-photo result.
 */
package com.alvotec.core.gallery;

public class BaseReqCodeConstant {

    /**
     * 打开图库
     */
    public static final int OPEN_GALLERY = 1001;

    /**
     * 拍照
     */
    public static final int TAKE_PHOTOS = 1002;
}
