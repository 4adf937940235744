/*
 * Handles the response to a domain IP-list request and is passed as responseHandler to sendHttp. A
 * failed transport, an empty body or unparsable JSON is reported and logged. A successful body
 * that carries domains becomes the live IpMapper.ipMapper and is persisted as JSON under the
 * "IpMapper" key, which IpUpdateTask.run restores on the next start. The domains string is the
 * comma-joined tag list that was requested, and it tags each report.
 */
package net.solrarix

import androidx.core.content.edit
import app.config.BiReportManager
import app.device.JsonUtils
import app.lifecycle.RayNetLog
import app.net.Response2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class IpResponseHandler(private val domains: String) : (Response2) -> Unit {
    override fun invoke(response: Response2) {
        val domainMap: DomainMap?

        if (!response.isSuccess || response.body?.isNotEmpty() != true) {
            // Reached for a non-success status, a null body or an empty body.
            val reason = response.toString()
            BiReportManager.report(IpMapper.IpListReqResult(domains, response.code.toString(), "", reason))
            RayNetLog.error("IpMapper", reason)
        } else {
            response.body?.let {
                // Kotlin's String(ByteArray) decodes as UTF-8.
                val body = String(it)
                // The TypeToken keeps the generic DomainConfig argument, which a plain class literal
                // would lose.
                val typeToken: Type = object : TypeToken<ApiResponse<DomainConfig>>() {}.type
                // Malformed JSON or a null parse result is reported as a failed request.
                val body2: ApiResponse<DomainConfig>? = try {
                    Gson().fromJson(body, typeToken)
                } catch (e: Exception) {
                    RayNetLog.error("IpMapper", e.stackTraceToString())
                    null
                }
                if (body2 == null) {
                    val reason = "Invalid response body"
                    BiReportManager.report(IpMapper.IpListReqResult(domains, response.code.toString(), "", reason))
                    RayNetLog.error("IpMapper", reason)
                    // Leaves only the let block; invoke then returns without touching the current
                    // map.
                    return@let
                }
                val successfully = body2.isSuccess
                if (successfully) {
                    domainMap = body2.data?.domains
                    // A success status with null data or null domains keeps the old map and sends
                    // no report.
                    if (domainMap != null) {
                        // The in-memory swap happens before persisting, so the new map is used
                        // even if the write below fails.
                        IpMapper.ipMapper = domainMap
                        val prefs = IpMapper.prefs
                        try {
                            val domainJson = JsonUtils.toJson(domainMap)
                            // The core-ktx edit block applies asynchronously by default.
                            prefs.preferences.edit {
                                putString("IpMapper", domainJson)
                            }
                        } catch (e: Exception) {
                            // A persistence failure is only logged; the success report below is
                            // still sent.
                            RayNetLog.error("TargetSp:IpMapper", e.stackTraceToString())
                        }
                        BiReportManager.report(
                            IpMapper.IpListReqResult(domains, response.code.toString(), body2.status.toString(), "")
                        )
                        RayNetLog.info("IpMapper", IpMapper.ipMapper.toString())
                    }
                } else {
                    val reason = body2.msg ?: "Unknown Error"
                    BiReportManager.report(
                        IpMapper.IpListReqResult(domains, response.code.toString(), body2.status.toString(), reason)
                    )
                    RayNetLog.error("IpMapper", reason)
                }
            }
        }
    }
}
