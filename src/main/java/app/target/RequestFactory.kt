/*
 * Builds the shared parameters and the per-call control data that requests carry, each paired with
 * a lambda that serializes it on demand. buildRequest collects version, device id, language,
 * country, package and gender once, and needs an ActivationProvider in ServiceLocator;
 * buildControlRequest wraps routing, compression and trace data. Both lambdas emit protobuf
 * through encode() or JSON through GsonHolder as UTF-8 bytes.
 */
package app.target

import android.content.Context
import android.os.Build
import androidx.compose.foundation.text.selection.n1_2
import app.cache.AppConfig
import app.cache.AppSettings
import app.device.LocaleUtils
import app.json.GsonHolder
import app.lifecycle.AppState
import app.net.PublicParams
import app.net.RequestControl
import app.locator.ServiceLocator
import app.symbols.ActivationProvider
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.scommon.CompressType
import com.live.darling.libs.scommon.Gender
import com.live.darling.libs.scommon.OSType
import com.live.darling.libs.scommon.PubPara
import com.live.darling.libs.scommon.RPCReason
import com.live.darling.libs.scommon.ReqControl

object RequestFactory {

    fun buildRequest(context: Context, config: AppSettings): PublicParams {
        val accId = config.deviceInfo?.getLanguageCode()
        val gender = config.deviceInfo?.getGender() ?: Gender.GENDER_NONE
        // n1_2.u(context) is called only when n1_2.d is blank, then d is read; the same check
        // repeats for n1_2.c being zero or negative before it is narrowed to Int.
        if (n1_2.d.isBlank()) {
            n1_2.u(context)
        }
        val versionName = n1_2.d
        if (n1_2.c <= 0) {
            n1_2.u(context)
        }
        val versionCode = n1_2.c.toInt()
        // Look up the cached implementation, creating and caching it on first use
        var activationProvider: ActivationProvider? = null
        // Any Throwable from the lookup is printed and swallowed, leaving the provider null so the
        // check below raises IllegalStateException instead.
        try {
            var provider = ServiceLocator.get(ActivationProvider::class.java)
            activationProvider = provider
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (activationProvider == null) {
            throw IllegalStateException("Need impl ${ActivationProvider::class.java} interface")
        }
        val did = activationProvider.did
        // The language code from deviceInfo wins; when deviceInfo is null or the code is null or
        // blank, for example "", LocaleUtils.getCurrentLocale() is used.
        val lan = if (accId.isNullOrBlank()) {
            LocaleUtils.getCurrentLocale()
        } else {
            accId
        }
        val countryCode = LocaleUtils.getCountryCode(context)
        return PublicParams(
            versionName, versionCode, did, lan, countryCode, context.packageName, gender
        ) { para, contentType ->
            val accId = config.deviceInfo?.onSessionStart()
            val extInfoA = config.deviceInfo?.onSessionEnd()
            val extInfoB = config.deviceInfo?.onPageEnter()
            val token = config.deviceInfo?.onPageExit()
            val message =
                PubPara(
                    para.versionName,
                    para.versionCode,
                    para.did ?: "",
                    OSType.OS_TYPE_ANDROID,
                    "",
                    Build.VERSION.SDK_INT.toString(),
                    para.lan,
                    para.packageName ?: "",
                    para.countryCode,
                    para.gender,
                    "",
                    "",
                    "",
                    ""
                )
            when (contentType) {
                ContentType.PROTOBUF -> message.encode()
                ContentType.JSON -> GsonHolder.toJson(message).toByteArray(Charsets.UTF_8)
            }
        }
    }

    fun buildControlRequest(
        sourceService: Long,
        targetService: String,
        method: String,
        compressType: CompressType,
        reason: RPCReason,
        traceId: String,
        deviceInfo: String?
    ): RequestControl {
        // The background flag reflects AppState.isForeground when this method runs, not when the
        // request is later serialized.
        val bare = !AppState.isForeground
        // The default timeout is read from AppConfig each time the lambda runs.
        return RequestControl(
            sourceService, targetService, method, deviceInfo ?: "", compressType, bare, reason
        ) { requestControl, contentType ->
            val message =
                ReqControl(
                    requestControl.service,
                    requestControl.method,
                    requestControl.seqId,
                    traceId,
                    AppConfig.settings?.timeoutMillis ?: 0L,
                    requestControl.cryptoInfo ?: "",
                    requestControl.compressType,
                    requestControl.isAppBackground, reason
                )
            when (contentType) {
                ContentType.PROTOBUF -> message.encode()
                ContentType.JSON ->GsonHolder.toJson(message).toByteArray(Charsets.UTF_8)
            }
        }
    }
}
