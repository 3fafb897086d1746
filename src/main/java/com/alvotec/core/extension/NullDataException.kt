/*
 * IOException for missing response data; the no-argument form builds its message from
 * R.string.ep_null_data through getExceptionStr.
 */
package com.alvotec.core.extension

import com.alvotec.core.R
import java.io.IOException

/**
 * 功能：空响应数据异常
 */
class NullDataException : IOException {
    constructor() : super(getExceptionStr(R.string.ep_null_data))
    constructor(msg: String) : super(msg)
}
