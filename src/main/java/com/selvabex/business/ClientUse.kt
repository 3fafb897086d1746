/*
 * Annotation holding a free-text usage note, kept only in source.
 */
package com.selvabex.business

import java.lang.annotation.Inherited
import kotlin.annotation.AnnotationRetention

@Inherited
@Retention(AnnotationRetention.SOURCE)
annotation class ClientUse(val value: String = "optional") {
}
