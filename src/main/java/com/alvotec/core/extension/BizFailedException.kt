package com.alvotec.core.extension

import java.io.IOException

/**
 * 功能：业务失败异常(响应 code 不为成功)，message 为服务端的提示
 */
class BizFailedException(msg: String) : IOException(msg)
