/*
 * Keeps one process-wide registry that maps page names to classes and module names to Binder and
 * UrlLink handlers, and turns names or URLs into RouterCard launches. Either init overload fills
 * the three maps by instantiating generated Loader, Binder and Link classes from
 * com.alvotec.router.component, and a second init call throws. openUrl asks the module's UrlLink
 * to parse a URL, then get builds a RouterCard from mPageMap. Launches can also be queued as URLs
 * under a target name and replayed later by handlePreRouterItem, which reads module_name back out
 * of each URL.
 */
package com.alvotec.router_link.router

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import java.net.URLDecoder
import java.util.Locale

object Router {

    /**
     * Set before any loading starts, so even a failed or partial load blocks a later init.
     */
    private var isInit: Boolean = false
    private var mCommonActivityCls = null as Class<*>?
    internal val commonActivityCls
        get() = mCommonActivityCls

    private var mBaseLik: String = ""
    private var mBaseScheme: String = ""
    private var mScheme = ""
    private var mHost = ""

    private val mPageMap = mutableMapOf<String, Class<*>>()
    private val mBinderMap = mutableMapOf<String, Binder>()
    private val mUrlLinkMap = mutableMapOf<String, UrlLink>()

    internal val mGson = Gson()

    /**
     * Class names come from each module name upper-cased with the default locale: module "home"
     * yields BinderHOME, LinkHOME and LoaderHOME. The Loader is tried first, and an exception on
     * it skips that module's Binder and Link, but other modules still load.
     */
    fun init(modules: Set<String>, schema: String, autoBindHost: String, troubleShootingActivity: Class<*>? = null) {
        if (isInit) {
            throw IllegalStateException("router had already initial")
        }
        isInit = true
        mCommonActivityCls = troubleShootingActivity
        // Must run before loading, because load(UrlLink) hands mScheme and mHost to each link.
        setUrl(schema, autoBindHost)
        if (modules.isNotEmpty()) {
            modules.map {
                val name = it.toUpperCase(Locale.getDefault())
                Triple("com.alvotec.router.component.Binder$name", "com.alvotec.router.component.Link$name", "com.alvotec.router.component.Loader$name")
            }.forEach {
                try {
                    (Class.forName(it.third).newInstance() as? Loader)?.let { load(it) }
                    (Class.forName(it.first).newInstance() as? Binder)?.let { load(it) }
                    (Class.forName(it.second).newInstance() as? UrlLink)?.let { load(it) }
                } catch (e: Exception) {
                    Constants.log(e.message)
                }
            }
        }
    }

    /**
     * When SpUtil reports a new version, the package is rescanned and the class list is cached.
     * Otherwise the cached list is used, and the package is scanned only when no cached list
     * exists.
     */
    fun init(context: Context, scheme: String, host : String, commonActivityCls: Class<*>) {
        if (isInit) {
            throw IllegalStateException("router had already initial")
        }
        isInit = true
        mCommonActivityCls = commonActivityCls
        setUrl(scheme, host)
        try {
            val routerSet = if (SpUtil.isNewVersion(context)) {
                ClassUtil.getFileNameByPackageName(context, "com.alvotec.router.component")
                    .also { SpUtil.saveRouterClassInfo(context, it) }
            } else {
                SpUtil.getRouterClassInfo(context)
                    ?: ClassUtil.getFileNameByPackageName(context, "com.alvotec.router.component")
                        .also { SpUtil.saveRouterClassInfo(context, it) }
            }

            for (routerClassName in routerSet) {
                try {
                    // 类名中含有$的类（如内部类）需要排除
                    if (routerClassName.contains("$")) {
                        continue
                    }
                    // Each class name is matched by prefix to the right load overload. Names that
                    // match none of the three prefixes are ignored.
                    if (routerClassName.startsWith("com.alvotec.router.component.Loader")) {
                        val loder = Class.forName(routerClassName).newInstance() as? Loader
                        loder?.let { load(it) }
                    } else if (routerClassName.startsWith("com.alvotec.router.component.Binder")) {
                        val binder = Class.forName(routerClassName).newInstance() as? Binder
                        binder?.let { load(it) }
                    } else if (routerClassName.startsWith("com.alvotec.router.component.Link")) {
                        val urlLink = Class.forName(routerClassName).newInstance() as? UrlLink
                        urlLink?.let { load(it) }
                    }
                } catch (e: Exception) {
                    Constants.log(e.message)
                }
            }
        } catch (e: Exception) {
            Constants.log(e.message)
        }
    }

    fun bind(moduleName: String, page: Any) {
        mBinderMap[moduleName]?.bind(page)
    }

    /**
     * decodeTimes only counts when needDecode is true. With needDecode true and decodeTimes 2,
     * "%2541" decodes to "%41" and then to "A". With decodeTimes 0 the URL is never decoded.
     */
    fun openUrl(moduleName: String, context: Context?, url: String, needDecode: Boolean = false, decodeTimes: Int = 0) {
        var tempUrl = url
        if (needDecode) {
            var times = decodeTimes
            while (times > 0) {
                tempUrl = URLDecoder.decode(tempUrl)
                times --
            }
        }
        // Returns silently when the module has no UrlLink or the link cannot parse the URL.
        val routerEntity = mUrlLinkMap[moduleName]?.link(tempUrl) ?: return
        // A route without extras opens directly. With extras, the module's UrlLink first attaches
        // them to the card.
        if (routerEntity.extras.isNullOrEmpty()) {
            openActivity(context, routerEntity.routerName, moduleName, routerEntity.requestCode, routerEntity.intentFlag)
        } else {
            val card = get(context, routerEntity.routerName, moduleName, routerEntity.requestCode, routerEntity.intentFlag)
            mUrlLinkMap[moduleName]?.attachExtras(routerEntity.routerName, routerEntity.extras, card)
            card.openActivity()
        }
    }

    /**
     * Never returns null. An unregistered name, a null class or a null context all give
     * RouterCard.EMPTY_CARD.
     */
    fun get(context: Context?, name: String, module: String, requestCode: Int? = null, flag: Int? = null): RouterCard {
        return if (mPageMap.containsKey(name)) {
            val c = mPageMap[name]
            if (c == null || context == null) {
                RouterCard.EMPTY_CARD
            } else {
                RouterCard(c, context, name, module, requestCode, flag)
            }
        } else {
            RouterCard.EMPTY_CARD
        }
    }

    fun openActivity(context: Context?, name: String, moduleName: String, requestCode: Int? = null, flag: Int? = null) {
        get(context, name, moduleName, requestCode, flag).openActivity()
    }

    fun openService(context: Context?, name: String, moduleName: String, requestCode: Int? = null, flag: Int? = null) {
        get(context, name, moduleName, requestCode, flag).openService()
    }

    /**
     * Returns null for names that no Loader registered.
     */
    fun getFragClass(name: String): Class<*>? {
        return if (mPageMap.containsKey(name)) {
            mPageMap[name]
        } else {
            null
        }
    }

    private fun setUrl(scheme: String, host: String) {
        mScheme = scheme
        mHost = host
        mBaseLik = "$scheme://$host"
        mBaseScheme = "$scheme://"
    }


    private fun load(binder: Binder) {
        binder.load(mBinderMap)
    }

    private fun load(loader: Loader) {
        loader.load(mPageMap)
    }

    /**
     * The link gets the scheme and host before it registers itself into mUrlLinkMap.
     */
    private fun load(urlLink: UrlLink) {
        urlLink.setUrl(mScheme, mHost)
        urlLink.load(mUrlLinkMap)
    }

    /**
     * Holds queued URLs for each target router name until handlePreRouterItem removes them.
     */
    private val mDelayUrlMap = mutableMapOf<String, MutableList<String>>()

    fun putForDelay(targetRouterName: String, url: String) {
        if (mDelayUrlMap[targetRouterName] == null) {
            mDelayUrlMap[targetRouterName] = mutableListOf()
        }
        mDelayUrlMap[targetRouterName]?.add(url)
    }

    /**
     * A null card is ignored, so no empty entry is created for it.
     */
    fun putForDelay(targetRouterName: String, card: RouterCard?) {
        if (card == null) return
        if (mDelayUrlMap[targetRouterName] == null) {
            mDelayUrlMap[targetRouterName] = mutableListOf()
        }
        mDelayUrlMap[targetRouterName]?.add(toUrl(card))
    }

    private fun toUrl(card: RouterCard): String {
        val builder = StringBuilder()
        builder.append(mScheme)
        builder.append("://")
        builder.append(mHost)
        builder.append("/")
        builder.append(card.name)
        builder.append("?")
        card.intent.extras?.run {
            for (key in keySet()) {
                builder.append("${Uri.encode(key)}=${Uri.encode(get(key)?.toString())}&")
            }
        }
        builder.append("module_name=${card.moduleName}&")
        card.flag?.let {
            builder.append("intent_flag=${it}&")
        }
        card.requestCode?.let {
            builder.append("request_code=${it}&")
        }
        return builder.toString()
    }

    fun handlePreRouterItem(context: Context, targetRouterName: String) {
        // The list is removed before replay, so each queued URL opens once. URLs without
        // module_name are skipped, and replay passes no decoding.
        val delayList = mDelayUrlMap.remove(targetRouterName)
        delayList?.forEach { url ->
            if (url.isNotEmpty()) {
                Uri.parse(url).getQueryParameter("module_name")?.let { moduleName ->
                    openUrl(moduleName, context, url)
                }
            }
        }
    }
}
