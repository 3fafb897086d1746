/*
 * IOException for a missing response body; the no-argument form builds its message from
 * R.string.ep_null_body through getExceptionStr.
 */
package com.alvotec.core.extension

import com.alvotec.core.R
import java.io.IOException

/**
 * 功能：空body data异常
 */
class NullBodyException : IOException {
    constructor() : super(getExceptionStr(R.string.ep_null_body))
    constructor(msg: String) : super(msg)
}
