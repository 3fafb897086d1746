package com.alvotec.core.extension

import com.alvotec.core.R
import java.io.IOException

/**
 * 功能：自定义token过期异常
 */
class TokenException : IOException {
    /**
     * IOException for an expired token; the no-argument form builds its message from
     * R.string.ep_token_expired through getExceptionStr.
     */
    constructor() : super(getExceptionStr(R.string.ep_token_expired))
    constructor(msg: String) : super(msg)
}
