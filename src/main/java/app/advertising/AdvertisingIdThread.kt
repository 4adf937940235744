/*
 * Runs on its own thread to find an advertising ID, trying three sources in turn and stopping at
 * the first non-blank result: AdvertisingIdClient from Google Play services, then
 * AdvertisingIdFetcher, then the Huawei AdvertisingIdClient. callback is notified through
 * p8_2.runOnMain, with onPrepared before the lookups and onIdReady with the final value, which may
 * be null. advertisingId keeps that value after run finishes.
 */
package app.advertising

import android.os.Looper
import app.logging.AppLogger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.internal.measurement.p8_2

class AdvertisingIdThread : Thread() {
    interface AdvertisingIdCallback {
        fun onPrepared()
        fun onIdReady(id: String?)
    }

    var callback: AdvertisingIdCallback? = null
    var advertisingId: String? = null

    override fun run() {
        super.run()
        p8_2.runOnMain { callback?.onPrepared() }
        advertisingId = getGaidByGoogle() // 1
        // isNullOrBlank treats an empty or whitespace-only ID like null, so such a value also
        // moves on to the next source.
        if (advertisingId.isNullOrBlank()) {
            advertisingId = getGaidByGoogleLibSeparate() // 2
        }

        if (advertisingId.isNullOrBlank()) {
            advertisingId = getHuaweiGaid()
        }
        p8_2.runOnMain { callback?.onIdReady(advertisingId) }
    }

    private fun getGaidByGoogle(): String? {
        var gaid: String? = null
        var adInfo: AdvertisingIdClient.Info? = null
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalThreadStateException("Can not be called in main thread!")
        }
        // Exceptions from the lookup are logged and swallowed, so a failure yields null and lets
        // run try the next source.
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ContextHolder.appContext)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.e("AdvertisingUtils", "AdvertisingUtil get gaid exception", e)
        }

        if (adInfo != null) {
            gaid = adInfo.id
            AppLogger.d("AdvertisingUtils", "AdvertisingUtil: gaid - $gaid")
        }

        return gaid
    }

    private fun getGaidByGoogleLibSeparate(): String? {
        var gaid: String? = null
        try {
            val info = AdvertisingIdFetcher.fetchInfo(ContextHolder.appContext)
            gaid = info.id
            AppLogger.d("gaid", "getGaid -- 2 --$gaid")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return gaid
    }

    // 使用 hw lib
    private fun getHuaweiGaid(): String? {
        // This is the last fallback, using the Huawei identifier library; as in getGaidByGoogle,
        // any exception ends in a null result.
        var gaid: String? = null
        var adInfo: com.huawei.hms.ads.identifier.AdvertisingIdClient.Info? = null
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalThreadStateException("Can not be called in main thread!")
        }
        try {
            adInfo = com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(ContextHolder.appContext)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.e("AdvertisingUtils", "AdvertisingUtil get gaid exception", e)
        }

        if (adInfo != null) {
            gaid = adInfo.id
            AppLogger.d("AdvertisingUtils", "AdvertisingUtil: gaid - $gaid")
        }

        return gaid
    }
}
