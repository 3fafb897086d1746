package com.alvotec.core.extension

import android.graphics.drawable.ColorDrawable

object PlaceHolder {

    val placeDrawable = ColorDrawable(DEFAULT_PLACE_HOLDER_COLOR)

}
