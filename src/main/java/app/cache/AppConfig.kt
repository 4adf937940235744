package app.cache

import com.live.darling.data.model.Page
import com.live.darling.libs.scommon.Page as ScPage

/**
 * App-global values the pay and report code reads (advertising id, account id and token, session
 * and extra values) and the network helpers it creates once; the host's Resources and the skin
 * package's Resources that SkinManager loads (skinPackageMissing when the skin file names no package).
 */
object AppConfig {
    /** the transport's settings, set by NetworkManager.init */
    @JvmField var settings: AppSettings? = null
    @JvmField var gaid: String? = null
    @JvmField var id: String? = null
    @JvmField var token: String? = null
    @JvmField var appKey: String? = null
    @JvmField var networkHelper: Any? = null
    @JvmField var networkUtil: Any? = null
    @JvmStatic var sessionId: String? = null
    @JvmStatic var extraValue: String? = null
    @JvmField var hostResources: android.content.res.Resources? = null
    @JvmField var skinResources: android.content.res.Resources? = null
    @JvmField var skinPackageMissing: Boolean = false
    /** set: CalligraphyInflater records a view's skin attributes without applying them at inflation */
    @JvmField var deferApply: Boolean = false
    /** the RTC / RTM app id the Agora clients are created with (the server hands it out with the RTM token: RtmManager.fetchRtmToken; before that, the build's setting darling.appId) */
    @JvmField var appId: String = System.getProperty("darling.appId", "")

    /** the navigation bar's height in pixels (0 where the system declares none); the bases keep it next to the status bar's */
    @JvmStatic fun loadConfig(resources: android.content.res.Resources): Int {
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** the log tag of a GartaTia (monitor and log upload) class */
    @JvmStatic fun logTag(name: String): String = "GartaTia:$name"

    /** the request's page as the wire Page */
    @JvmStatic fun toProtoPage(page: Page): ScPage = ScPage(page.total, page.offset, page.limit, page.hasMore, page.session)

    /** the server's page, with the count of items returned so far (the requested page's plus [size]) */
    @JvmStatic fun mergePage(server: ScPage, requestPage: Page?, size: Int): Page =
        Page(server.total, server.offset, server.limit, server.hasMore, server.session, (requestPage?.returnedTotal ?: 0L) + size)

    /** answers a game state message as handled (ret_code 0) */
    @JvmStatic fun respond(handle: tech.sud.mgp.core.ISudFSMStateHandle?) {
        handle?.success(util.json.JsonUtils.toJson(com.dalrarel.live.game.sud.model.G2AStateRsp()))
    }
}

fun ScPage.mergePage(requestPage: Page?, size: Int): Page = AppConfig.mergePage(this, requestPage, size)

fun Page.toRequestPage(): ScPage = AppConfig.toProtoPage(this)
