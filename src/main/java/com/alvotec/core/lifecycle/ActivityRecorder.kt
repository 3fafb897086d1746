/*
 * Tracks live activities through weak references, so the list does not keep an activity in memory;
 * every method is synchronized on the object.
 */
package com.alvotec.core.lifecycle

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * 记录存活的 Activity
 */
object ActivityRecorder {

    private val mActivities = mutableListOf<WeakReference<Activity>>()

    @Synchronized
    fun addActivity(activity: Activity) {
        mActivities.removeAll { it.get() == null }
        mActivities.add(WeakReference(activity))
    }

    @Synchronized
    fun remove(activity: Activity) {
        mActivities.removeAll { it.get() == null || it.get() === activity }
    }

    @Synchronized
    fun getRunningActivites(): Iterable<WeakReference<Activity>> {
        // Returns a new list, so callers can iterate it while others add or remove.
        return mActivities.filter { it.get() != null }
    }
}
