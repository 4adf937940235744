/*
 * Holds process-wide state for mapping domains to IP lists. This includes the current DomainMap,
 * the preferences and settings that IpUpdateTask and IpResponseHandler read, and the IO coroutine
 * scope whose activity keeps the update loop running. It also lazily resolves the RequestApi
 * service that sends the list request, and defines the report event that records each request
 * outcome.
 */
package net.solrarix

import app.cache.AppSettings
import app.config.BiReportManager
import app.config.ErrorHandlerEvent
import app.config.ReportEvent
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.target.TargetPreferences
import com.live.darling.libs.raynet.base.publish.ContentType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.locator.ServiceLocator

object IpMapper {
    /**
     * Starts as an empty DomainMap. IpUpdateTask replaces it with the cached copy from
     * preferences, and IpResponseHandler replaces it after each successful fetch.
     */
    var ipMapper: DomainMap = DomainMap()

    /**
     * Must be assigned before IpUpdateTask.run or IpResponseHandler reads it, otherwise it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefs: TargetPreferences
    lateinit var config: AppSettings
    val contentType = ContentType.PROTOBUF

    /**
     * IpUpdateTask keeps fetching only while this scope is active, so cancelling it stops the
     * loop.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Logs the full stack trace and sends it as an ErrorHandlerEvent, so uncaught failures are
     * both logged and reported.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: kotlin.coroutines.CoroutineContext, exception: Throwable) {
            val reason = exception.stackTraceToString()
            RayNetLog.error("IpMapper", reason)
            BiReportManager.report(ErrorHandlerEvent("IpMapper", reason))
        }
    }

    // looks the RequestApi implementation up in the locator's cache, else instantiates the registered class
    val serviceHolder = lazy {
        // A lookup failure is printed and turned into null, which the elvis then converts into
        // IllegalStateException. Because lazy does not store a thrown exception, the next access
        // tries the lookup again.
        try {
            var service = ServiceLocator.get(RequestApi::class.java)
            service
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        } ?: throw IllegalStateException("Need impl ${RequestApi::class.java} interface")
    }

    /**
     * Emitted by IpResponseHandler for every outcome. httpCode is the transport status and
     * errorCode is the body status, which stays empty when no body was parsed. errorMsg is empty
     * on success.
     */
    data class IpListReqResult(
        val domains: String,
        val httpCode: String,
        val errorCode: String,
        val errorMsg: String,
    ) : ReportEvent() {
        override fun getEventName(): String =
            "fl_dns_remote_ip_list_request_result"

        override fun getParams(): Map<String, String> =
            mapOf(
                "object" to domains,
                "result" to httpCode,
                "error_code" to errorCode,
                "error_message" to errorMsg,
            )
    }
}
