/*
 * Compile-time constants: the module-name key and the APP module value.
 */
package com.selvabex.business

object ModuleName {
    const val MODULE_NAME = "moduleName"

    const val APP = "APP"
}
