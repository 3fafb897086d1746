/*
 * Tracks whether the device is on Wi-Fi, cellular or no network, and notifies registered listeners
 * when that changes. The first registerNetCallback creates a main-thread Handler and registers a
 * system network callback, and the last unregisterNetCallback removes both. System callbacks post
 * mRunnable to that handler. mRunnable recomputes the type with getNetWorkType and calls every
 * listener only when the type differs from the cached mNetTYpe. lock guards the listener list and
 * the handler, while mNetTYpe is read without it.
 */
package com.alvotec.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.alvotec.core.Foundation

import java.util.concurrent.locks.ReentrantLock

object NetStatusUtils {
    const val NET_NONE_USE = 0
    const val NET_WIFI = 1
    const val NET_CELLULAR = 2

    private val manager: ConnectivityManager? =
            Foundation.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    private val listeners: MutableList<NetStatusChangeListener> = mutableListOf()

    internal var mH: Handler? = null
    /**
     * Computed once when the object is created, so manager must be declared above it. After that
     * it is refreshed only while a listener is registered.
     */
    internal var mNetTYpe: Int = getNetWorkType()
    private var times = 0
    private var lock: ReentrantLock = ReentrantLock()


    fun registerNetCallback(listener: NetStatusChangeListener) {
        try {
            lock.lock()
            // A null mH marks the system callback as unregistered, so the callback is registered
            // only once however many listeners join.
            if (mH == null) {
                mH = Handler(Looper.getMainLooper())
                manager?.registerNetworkCallback(NetworkRequest.Builder().build(), netCallback)
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }

        } finally {
            lock.unlock()
        }
    }

    fun unregisterNetCallback(listener: NetStatusChangeListener) {
        try {
            lock.lock()
            if (listeners.contains(listener)) {
                listeners.remove(listener)
            }
            // Clearing the handler first also drops any delayed refresh still queued from onLost.
            if (listeners.size == 0 && mH != null) {
                mH?.removeCallbacksAndMessages(null)
                mH = null
                manager?.unregisterNetworkCallback(netCallback)
            }
        } finally {
            lock.unlock()
        }

    }

    fun getNetType(): Int {
        return mNetTYpe
    }

    internal fun netStatusChange() {
        try {
            lock.lock()
            // Listeners run on the calling thread while the lock is held; when called from
            // mRunnable, that is the main thread.
            listeners.forEach { it.onNetStatusChange(mNetTYpe) }
        } finally {
            lock.unlock()
        }

    }

    internal var mRunnable = Runnable {
        val type = getNetWorkType()
        if (type != mNetTYpe) {
            mNetTYpe = type
            netStatusChange()
        }
    }


    internal fun getNetWorkType(): Int {
        if (manager == null) {
            return NET_NONE_USE
        }
        try {
            // activeNetwork needs API 23. A network that is neither Wi-Fi nor cellular yields -1,
            // which matches none of the constants.
            if (Build.VERSION.SDK_INT >= 23) {
                val capabilities = manager!!.getNetworkCapabilities(manager.activeNetwork)
                    ?: return NET_NONE_USE
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return NET_WIFI
                }
                return if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                ) {
                    NET_CELLULAR
                } else -1
            } else {
                //noinspection deprecation
                return if (manager.activeNetworkInfo == null) {
                    NET_NONE_USE
                } else {
                    // Before API 23 any active network, Wi-Fi included, is reported as cellular.
                    NET_CELLULAR
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return NET_NONE_USE
    }


    private var netCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: android.net.Network) {
            super.onAvailable(network)
            // 防抖
            mH?.removeCallbacks(mRunnable)
            // Removing the pending runnable before posting collapses a burst of callbacks into a
            // single refresh.
            mH?.post(mRunnable)
        }

        override fun onLost(network: android.net.Network) {
            super.onLost(network)
            // 防抖, lost 之后延时更新
            mH?.removeCallbacks(mRunnable)
            // The 2000 ms delay gives a replacement network time to become active. A following
            // onAvailable cancels this pending refresh and runs one at once.
            mH?.postDelayed(mRunnable, 2000)
        }

    }

    fun isConnectWifi(): Boolean = mNetTYpe == NET_WIFI
    fun isConnectCellular(): Boolean = mNetTYpe == NET_CELLULAR
}
