/*
 * Reports facts about the device's current network: whether an HTTP proxy is set, the Wi-Fi SSID
 * and IPv4 address, and a coarse label such as "wifi", "5G", "4G", "3G" or "2G". getNetworkName
 * asks getWifiName first and only falls through to getNetWorkType when that yields null.
 * getNetWorkType reads the cellular data type for the default data subscription, and an LTE result
 * goes on to adjustNetworkType, which may raise it to NR. The object holds no mutable state, and
 * each call queries system services afresh.
 */
package com.alvotec.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.Proxy
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.ServiceState
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.lang.reflect.Method

object WifiUtil {
    private const val NETWORK_TYPE_NR = 20
    private const val SDK_VERSION_Q = 29

    /**
     * Returns true only when both a host and a port are found; a host with no port property gives
     * port -1 and so false.
     */
    fun isWifiProxy(context: Context): Boolean {
        val iCurrentApiVersion = Build.VERSION.SDK_INT
        val proxyAddress: String?
        val proxyPort: Int
        // From API 14 on, the proxy comes from the JVM system properties http.proxyHost and
        // http.proxyPort; older versions read it from android.net.Proxy with the context.
        if (iCurrentApiVersion >= 14) {
            proxyAddress = System.getProperty("http.proxyHost")
            val portStr = System.getProperty("http.proxyPort")
            proxyPort = portStr?.toInt() ?: -1
        } else {
            proxyAddress = Proxy.getHost(context)
            proxyPort = Proxy.getPort(context)
        }
        return !TextUtils.isEmpty(proxyAddress) && proxyPort != -1
    }


    /**
     * 获取当前wifi名称
     *
     * @param context 上下文
     * @return wifi名称，获取不到时为null
     */
    fun getWifiName(context: Context): String? {
        // Stays null if Wi-Fi is off or anything below throws, because the catch swallows the
        // exception and this value is returned.
        var ssid: String? = null
        try {
            val wifiManager = context.applicationContext.getSystemService(
                Context.WIFI_SERVICE
            ) as? WifiManager
            if (wifiManager == null || !wifiManager.isWifiEnabled) {
                return null
            }
            val wifiInfo = wifiManager.connectionInfo
            // The SSID can arrive wrapped in double quotes; one leading and one trailing quote are
            // removed, so "\"Office\"" becomes Office while an unquoted name is left as is.
            var res: String = wifiInfo.ssid
            // 去掉首尾的引号
            if (res.startsWith("\"")) {
                res = res.removeRange(0, 1).toString()
            }
            if (res.endsWith("\"")) {
                res = res.removeRange(res.length - 1, res.length).toString()
            }
            ssid = res
        } catch (e: Exception) {
        }
        return ssid
    }

    /**
     * 获取当前wifi的ip地址
     * @return  String   当前ip地址
     * @ps  需要权限 "android.permission.ACCESS_WIFI_STATE"
     */
    fun getIpAddress(context: Context): String? {
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        // Wi-Fi must be enabled; otherwise the result is null.
        if (wifiManager != null && wifiManager.isWifiEnabled) {
            val wifiInfo = wifiManager.connectionInfo
            return int2ip(wifiInfo.ipAddress)
        }
        return null
    }

    /*
     * 将获取的int转为真正的ip地址
     */
    private fun int2ip(ipInt: Int): String {
        val sb = StringBuilder()
        sb.append(ipInt and 0xFF).append(".")
        sb.append(ipInt shr 8 and 0xFF).append(".")
        sb.append(ipInt shr 16 and 0xFF).append(".")
        sb.append(ipInt shr 24 and 0xFF)
        return sb.toString()
    }


    /**
     * 获取NetworkName
     *
     * @param context 上下文
     * @return
     */
    fun getNetworkName(context: Context): String {
        // Any non-null SSID gives "wifi"; only a null SSID leads to the cellular classification.
        var networkName = if (getWifiName(context) == null) {
            val netWorkType = getNetWorkType(context)
            // Branch order matters because the later tests are ranges: UNKNOWN (0) and NR (20)
            // match exactly first, then any type from LTE (13) up is "4G", any type from EVDO_B
            // (12) up is "3G", and lower types fall to "2G". For example, type 19 gives 4G and
            // type 12 gives 3G.
            when {
                netWorkType == TelephonyManager.NETWORK_TYPE_UNKNOWN -> "unknown"
                netWorkType == NETWORK_TYPE_NR -> "5G"
                netWorkType >= TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                netWorkType >= TelephonyManager.NETWORK_TYPE_EVDO_B -> "3G"
                else -> {
                    "2G"
                }
            }
        } else {
            "wifi"
        }
        return networkName
    }

    /**
     * 移动网络信号类型
     *
     * @param ctx
     * @return
     */
    @SuppressLint("MissingPermission")
    private fun getNetWorkType(ctx: Context): Int {
        val getDataNetworkType: Method
        val tManager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Starts as UNKNOWN, so a failure anywhere in the outer try returns UNKNOWN, which
        // getNetworkName labels "unknown".
        var dataNetworkType = TelephonyManager.NETWORK_TYPE_UNKNOWN
        try{
            val subId = getSubId()
            if(subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID){
                dataNetworkType = tManager.networkType
            }else{
                try{
                    // The per-subscription getDataNetworkType(int) is looked up by reflection; if
                    // the lookup or the call throws, the plain networkType is used instead.
                    getDataNetworkType = TelephonyManager::class.java.getDeclaredMethod("getDataNetworkType", Int::class.java)
                    getDataNetworkType.setAccessible(true)
                    dataNetworkType = getDataNetworkType.invoke(tManager,subId) as  Int
                }catch (e: Throwable){
                    dataNetworkType = tManager.networkType
                }
            }
        }catch (e: Throwable){

        }
        // Only LTE results are re-examined, since adjustNetworkType can turn LTE into NR; every
        // other type is returned as found.
        return if (dataNetworkType == TelephonyManager.NETWORK_TYPE_LTE)
            adjustNetworkType(ctx, dataNetworkType)
        else
            dataNetworkType
    }

    /**
     * Returns the input unchanged unless the device runs Android Q or later and READ_PHONE_STATE
     * is granted. In that case it fetches the ServiceState for the default data subscription,
     * reflectively with a fallback to serviceState, and returns NETWORK_TYPE_NR when the state's
     * text reports an NR state.
     */
    private fun adjustNetworkType(ctx: Context, networkTypeFromSys: Int): Int {
        var networkType = networkTypeFromSys
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            && ctx.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                val manager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val getServiceStateForSubscriberMethod: Method?
                var serviceState: ServiceState? = null
                val subId = getSubId()
                if (subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                    serviceState = manager.serviceState
                } else {
                    try {
                        getServiceStateForSubscriberMethod =
                            TelephonyManager::class.java.getDeclaredMethod(
                                "getServiceStateForSubscriber", Int::class.java
                            )
                        getServiceStateForSubscriberMethod.setAccessible(true)
                        serviceState = getServiceStateForSubscriberMethod.invoke(
                            manager, subId
                        ) as ServiceState
                    } catch (e: Throwable) {
                        serviceState = manager.serviceState
                    }

                }
                if (serviceState != null) {
                    try {
                        val serviceStateStr = serviceState.toString()
                        if (isServiceStateFiveGAvailable(serviceStateStr)) {
                            networkType = NETWORK_TYPE_NR
                        }
                    } catch (ignored: Exception) {
                        // ignored
                    }

                }
            } catch (ignored: Exception) {
                // ignored
            }

        }
        return networkType
    }

    /**
     * Below Android N, INVALID_SUBSCRIPTION_ID sends both callers down their non-reflective path.
     */
    private fun getSubId(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SubscriptionManager.getDefaultDataSubscriptionId()
        } else SubscriptionManager.INVALID_SUBSCRIPTION_ID

    }

    /**
     * Checks the ServiceState text: "... nrState=CONNECTED ..." gives true, and an empty string
     * gives false.
     */
    private fun isServiceStateFiveGAvailable(ss: String): Boolean {
        return if (TextUtils.isEmpty(ss)) {
            false
        } else ss.contains("nrState=NOT_RESTRICTED") || ss.contains("nrState=CONNECTED")
    }
}
