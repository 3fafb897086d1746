/*
 * Collects guide items per screen class in mTargetMap and shows them in a GuideDialog the first
 * time that class asks. showGuide reads a stored flag on the IO dispatcher, then on the main
 * thread takes that class's list out of the map and shows it. Dismissing the dialog writes the
 * flag as false, so later calls show nothing.
 */
package com.alvotec.core.guide

import android.content.Context
import android.content.DialogInterface
import com.alvotec.core.cache.sp.SharedPreHelper
import com.alvotec.core.extension.applicationScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 引导页管理
 *
 */
internal class GuideManager: IGuideHelper {
    internal val mTargetMap = mutableMapOf<Class<*>, MutableList<GuideItem>>()

    /**
     * 该界面的引导页是否还未显示过
     * @param clazz
     */
    internal fun needInject(clazz: Class<*>): Boolean {
        // A missing key defaults to true, which means the guide has not been shown yet.
        return SharedPreHelper.getInstance().getBooleanValue("$KEY_PRE${clazz.canonicalName}", true)
    }

    /**
     * 弹出待引导的界面
     * @param clazz
     */
    override fun showGuide(clazz: Class<*>, context: Context?) {
        context?.let {
            applicationScope().launch(Dispatchers.IO) {
                if (needInject(clazz)) {
                    launch (Dispatchers.Main) {
                        // Removing the list hands it over to the dialog, which consumes it, so a
                        // second call finds nothing.
                        val guideItems = mTargetMap.remove(clazz)
                        if (guideItems?.isNotEmpty() == true) {
                            GuideDialog(context, guideItems, DialogInterface.OnDismissListener {
                                SharedPreHelper.getInstance().setBooleanValue("$KEY_PRE${clazz.canonicalName}", false)
                            }).show()
                        }
                    }
                }
            }
        }
    }

    override fun injectGuideItem(clazz: Class<*>, item: GuideItem) {
        // Reuses the existing list so repeated injections append in call order.
        var guideItems = if (mTargetMap.containsKey(clazz)) mTargetMap[clazz]!! else mutableListOf()
        guideItems.add(item)
        mTargetMap[clazz] = guideItems
    }

    override fun injectGuideItems(clazz: Class<*>, items: List<GuideItem>) {
        var guideItems = if (mTargetMap.containsKey(clazz)) mTargetMap[clazz]!! else mutableListOf()
        guideItems.addAll(items)
        mTargetMap[clazz] = guideItems
    }

    companion object {
        private const val KEY_PRE = "GUIDE_MANAGER_KEYS"
    }
}
