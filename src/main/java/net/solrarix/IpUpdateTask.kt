/*
 * Keeps the domain IP map current. It first restores the last saved DomainMap from preferences,
 * then repeatedly requests the list for the configured tags and waits the configured ttl between
 * rounds. Before run is called, IpMapper.prefs and IpMapper.config must be set and RequestApi must
 * be resolvable. Each response is handed to IpResponseHandler, which installs and saves the new
 * map.
 */
package net.solrarix

import android.content.Context
import app.cache.AppSettings
import app.json.GsonHolder
import app.lifecycle.RayNetLog
import app.device.LocaleUtils
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.HttpMethod
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class IpUpdateTask(private val context: Context, private val config: AppSettings) {

    suspend fun run(): Unit {
        // Unreadable cached JSON is logged and treated as no cache, leaving the default empty map.
        val cache = try {
            // 安全 io
            IpMapper.prefs.preferences.getString("IpMapper", null)?.let {
                GsonHolder.fromJson(DomainMap::class.java, it)
            }
        } catch (e: Exception) {
            RayNetLog.error("TargetSp:IpMapper", e.stackTraceToString())
            null
        }
        RayNetLog.info("IpMapper", "init $cache")
        if (cache != null) IpMapper.ipMapper = cache

        // Also ends when the calling coroutine is cancelled, because delay throws
        // CancellationException.
        while (IpMapper.scope.isActive) {
            RayNetLog.info("IpMapper", "update start")
            // A null ipListConfig skips the request but the loop still sleeps. The sleep reads the
            // constructor's config, not IpMapper.config; for example, ttlSeconds 600 waits 600000
            // ms, and a null config waits 3600 s.
            IpMapper.config.ipListConfig?.let {
                // Joins the tags with commas, so ["a","b","c"] gives "a,b,c" and an empty tag list
                // gives an empty string.
                val domains = StringBuilder().apply {
                    it.tags.forEach { tag ->
                        if (this.isNotEmpty()) {
                            this.append(",")
                        }
                        this.append(tag)
                    }
                }.toString()
                // cacheGroup serves as both token and url, and s_time is whole epoch seconds; for
                // example, 12345678 ms becomes "12345".
                IpMapper.serviceHolder.value.sendHttp(
                    token = it.cacheGroup,
                    url = it.cacheGroup,
                    reason = RPCReason.RPC_REASON_USER_ACTION.value,
                    extension = it.cacheKey,
                    method = HttpMethod.GET,
                    query = mapOf(
                        "domains" to domains,
                        "cou" to LocaleUtils.getCountryCode(context),
                        "anm" to (IpMapper.config.ipListConfig?.let { "darling" } ?: ""),
                        "s_time" to (System.currentTimeMillis() / 1000).toString(),
                    ),
                    body = null,
                    type = ConnectionType.INCONSTANT,
                    contentType = IpMapper.contentType,
                    timeout = IpMapper.config.timeoutMillis,
                    priority = Priority.MIDDLE,
                    tag = "",
                    responseHandler = IpResponseHandler(domains),
                )
            }
            // ttl in seconds, one hour by default
            delay(1000L * (config.ipListConfig?.ttlSeconds ?: 3600L))
        }
    }
}
