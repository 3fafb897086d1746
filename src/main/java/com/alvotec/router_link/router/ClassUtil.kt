/*
 * Lists the class names in the app's installed APKs that start with a given prefix.
 */
package com.alvotec.router_link.router

import android.content.Context
import dalvik.system.DexFile

object ClassUtil {

    /**
     * 在应用的 dex 中查找 [packageName] 包下的类名
     */
    fun getFileNameByPackageName(context: Context, packageName: String): Set<String> {
        val classNames = mutableSetOf<String>()
        val appInfo = context.applicationInfo
        // The base APK plus any split APKs, so classes packaged in splits are found too.
        val paths = listOfNotNull(appInfo.sourceDir) + (appInfo.splitSourceDirs?.toList() ?: emptyList())
        for (path in paths) {
            var dexFile: DexFile? = null
            try {
                dexFile = DexFile(path)
                val entries = dexFile.entries()
                while (entries.hasMoreElements()) {
                    val className = entries.nextElement()
                    // A plain text prefix test, so a prefix such as a.b also matches a.bc.X.
                    if (className.startsWith(packageName)) {
                        classNames.add(className)
                    }
                }
            } catch (e: Exception) {
                // A path that cannot be opened or read is logged and skipped, and the loop goes on
                // to the next path.
                Constants.log(e.message)
            } finally {
                try {
                    // Closed in finally so each opened file is released after an error too. Errors
                    // from close are ignored.
                    dexFile?.close()
                } catch (ignore: Exception) {
                }
            }
        }
        return classNames
    }
}
