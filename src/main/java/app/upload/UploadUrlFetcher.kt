/*
 * Builds service URLs from a configured host and asks the upload API for a per-module upload URL,
 * tracking each outcome as an event. paths must be assigned before any method here runs, otherwise
 * the lateinit access throws.
 */
package app.upload

import app.cache.AppConfig
import app.network.UploadApi
import app.report.ReportUtil
import services.ServiceBuilder
import com.live.darling.libs.gartatia.model.UploadData

internal object UploadUrlFetcher {
    val tag = AppConfig.logTag("UploadFileUtil")

    lateinit var paths: UploadServiceConfig

    fun getBaseDir(): String {
        // trimEnd removes every trailing slash, so host "h//" gives "h", and appended paths never
        // double the slash. A null host gives an empty base.
        return paths.serviceHost.orEmpty().trimEnd('/')
    }

    fun getUploadPath(): String {
        return getBaseDir() + paths.feedbackPath
    }

    fun getLogPath(): String {
        return getBaseDir() + paths.uploadPath
    }

    suspend fun fetchUploadUrl(
        account: String,
        module: String,
        pageFrom: String,
        referer: String,
        tagId: String
    ): String {
        val path = "tmp/recycle/1m/client/upload/apm/feedback/$module"
        return try {
            // The builder receives the base with exactly one trailing slash restored.
            val api = ServiceBuilder(getBaseDir() + "/").create(UploadApi::class.java) as UploadApi
            val response = api.uploadUrl(account, path)
            if (response.isSuccess) {
                ReportUtil.track(
                    "fl_apm_get_upload_url_result",
                    "tag_id" to tagId, "result" to "1", "referer" to module, "cmver" to referer, "page_from" to pageFrom
                )
                // A successful response with null data or a null url still returns an empty
                // string, the same result as a failure.
                val uploadUrl = response.data as UploadData?
                uploadUrl?.url.orEmpty()
            } else {
                ReportUtil.track(
                    "fl_apm_get_upload_url_result",
                    "tag_id" to tagId, "result" to "0", "referer" to module, "cmver" to referer, "page_from" to pageFrom,
                    "error_code" to "${response.status}", "error_message" to "${response.msg}"
                )
                ""
            }
        } catch (e: Exception) {
            // No outcome throws out of this method. Callers must treat an empty string as "no
            // upload URL".
            ReportUtil.track(
                "fl_apm_get_upload_url_result",
                "tag_id" to tagId, "result" to "0", "referer" to module, "cmver" to referer, "page_from" to pageFrom
            )
            LoggerProxy.e(tag, "getUploadLogUrl $account $module e:${e.message}", e)
            ""
        }
    }
}
