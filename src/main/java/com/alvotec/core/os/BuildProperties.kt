/*
 * Reads the system build.prop from the Android root directory into a Properties table when
 * created, then answers lookups from it.
 */
package com.alvotec.core.os

import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Properties

class BuildProperties @Throws(IOException::class) private constructor() {
    private val properties: Properties = Properties()

    /**
     * Loading runs inside the constructor, so a missing or unreadable file makes newInstance throw
     * IOException.
     */
    init {
        properties.load(
            FileInputStream(
                File(
                    Environment.getRootDirectory(),
                    "build.prop"
                )
            )
        )
    }

    /**
     * Gives defaultValue when the key is not in the file.
     */
    fun getProperty(name: String, defaultValue: String?): String? {
        return properties.getProperty(name, defaultValue)
    }

    fun isEmpty(): Boolean {
        return properties.isEmpty()
    }

    fun size(): Int {
        return properties.size
    }

    companion object {
        @Throws(IOException::class)
        fun newInstance(): BuildProperties {
            return BuildProperties()
        }
    }
}
