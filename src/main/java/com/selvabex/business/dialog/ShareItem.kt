package com.selvabex.business.dialog

import java.io.Serializable

/**
 * 列表项目实体类
 *
 */
class ShareItem
/**
 * constructor
 *
 * @param iconResId 图片的资源id
 * @param name 名字
 */
    (val iconResId: Int, val name: String) : Serializable {
    companion object {
        private const val serialVersionUID = -5434527L
    }
}
