/*
 * A clickable text span that opens the router's "web" page with the privacy policy address, shown
 * with a title and an immersive layout.
 */
package com.selvabex.business.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alvotec.router_link.router.Router

class PolicyDialogPrivacyPolicySpan internal constructor() : ClickableSpan() {
    override fun onClick(widget: View) {
        Router.get(widget.context, "web","APP")
            .putString("web_url","https://h5.example/h5share/agreement.html?appid=APP_ID_PLACEHOLDER&key=privacy_policy")
            .putBoolean("web_show_title",true)
            .putBoolean("web_need_immersion", true)
            .openActivity()
    }
    override fun updateDrawState(ds: TextPaint) { //设置链接默认样式
        super.updateDrawState(ds)
        // Underline is cleared after super applies the default link styling, so only the color
        // remains.
        ds.isUnderlineText = false
    }
}
