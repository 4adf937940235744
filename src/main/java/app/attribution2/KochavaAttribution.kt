/*
 * Receives attribution payloads from the Kochava tracker, picks a channel and sub-channel out of
 * the JSON, and stores them in AppPrefs so the ChatItemInfo getters can read them back. start()
 * configures the Tracker, and its update callback keeps the raw payload. Parsing runs through
 * p8_2.runOnIo only after attach() has set the listener and the started flag, so whichever comes
 * second, the payload or attach(), triggers parseAttribution(). A successful parse goes through
 * saveAttribution, which reports an event, writes three preference keys and notifies the listener
 * when the payload is non-blank.
 */
package app.attribution2

import android.content.Context
import app.misc.CryptoReportUtils
import app.model.info.ChatItemInfo
import app.symbols.ApplicationContextHolder
import app.logging.Logger2
import config.ConfigSource
import com.google.android.gms.internal.measurement.p8_2
import com.kochava.base.Tracker
import referrer.AppGlobals
import app.locator.ServiceLocator
import org.json.JSONException
import org.json.JSONObject
import prefs.AppPrefs
import referrer.InstallReferrerListener

class KochavaAttribution : ChatItemInfo, AppGlobals {

    /**
     * Resolved on the first read of contextLazy.value in start(); the default lazy mode
     * synchronizes, and if ContextProvider throws, the next read tries again.
     */
    private val contextLazy = lazy(ContextProvider())

    private val trackerLazy = lazy(TrackerProvider())

    /**
     * Returned unchanged by getCount().
     */
    private val requestCode = 60004

    private var channel: String? = null
    private var subChannel: String? = null
    private var attributionData: String? = null
    /**
     * Incremented on every parseAttribution() call and reported as update_count, so it counts
     * parse attempts, including blank or unparsable payloads.
     */
    private var updateCount = 0
    /**
     * Set by start() and subtracted in the parse_kochava report to give milliseconds elapsed since
     * the tracker was configured.
     */
    private var startTime = 0L

    override fun start() {
        startTime = System.currentTimeMillis()
        val configuration = Tracker.Configuration(contextLazy.value)
            .setAppGuid(ConfigSource.get().storageName)
            .setAttributionUpdateListener { attribution ->
                attributionData = attribution
                // Before attach() the payload is only held; attach() parses it later if it is
                // non-blank.
                if (started) {
                    p8_2.runOnIo {
                        parseAttribution()
                    }
                }
            }
        Tracker.configure(configuration)
    }

    override fun getTitle(): String? {
        // A blank in-memory value falls back to the saved channel, which then becomes the cached
        // value; while prefs hold nothing, each call returns empty and reads prefs again.
        if (channel.isNullOrBlank()) {
            channel = AppPrefs.store.getString("kochava_channel_key", "")
        }
        return channel
    }

    override fun getSubtitle(): String? {
        if (subChannel.isNullOrBlank()) {
            subChannel = AppPrefs.store.getString("kochava_sub_channel_key", "")
        }
        return subChannel
    }

    override fun getCount(): Int {
        return requestCode
    }

    override val result: ChatItemInfo?
        get() = this

    override fun getIconUrl(): String? {
        // Returns the raw attribution JSON string, not a URL, and falls back to the saved payload
        // when the field is blank.
        if (attributionData.isNullOrBlank()) {
            attributionData = AppPrefs.store.getString("kochava_attribution_key", "")
        }
        return attributionData
    }

    private var listener: InstallReferrerListener? = null
    private var started = false
    override fun attach(listener: InstallReferrerListener) {
        this.listener = listener
        // Set only here, so the tracker callback parses nothing until a listener is attached.
        started = true
        if (!attributionData.isNullOrBlank()) {
            p8_2.runOnIo {
                parseAttribution()
            }
        }
    }

    private fun saveAttribution(referrer: String?, newChannel: String?, newSubChannel: String?) {
        // A missing referrer or channel skips both reporting and saving; a null sub-channel is
        // still written.
        if (referrer == null || newChannel == null) {
            return
        }
        CryptoReportUtils.reportEventWithParams(
            "cha_kochava", hashMapOf(
                "referrer" to referrer,
                "act" to "dispatch",
                "sub_channel" to (newSubChannel ?: ""),
                "channel" to newChannel
            )
        )
        // put takes the value first and the key second.
        AppPrefs.store.put(referrer, "kochava_attribution_key")
        AppPrefs.store.put(newChannel, "kochava_channel_key")
        AppPrefs.store.put(newSubChannel, "kochava_sub_channel_key")
        // The listener is called only for a non-blank payload, after all three keys are written,
        // so getter reads made from the callback see the new values.
        if (!referrer.isBlank()) {
            listener?.onInstallReferrer(this)
        }
    }

    private class ContextProvider : (() -> Context) {
        override fun invoke(): Context {
            var holder: ApplicationContextHolder? = null
            // Errors from ServiceLocator are printed and swallowed; a missing holder then surfaces
            // as IllegalStateException, which lazy rethrows.
            try {
                // cached instance first, else instantiate the registered implementation and cache it
                var impl = ServiceLocator.get(ApplicationContextHolder::class.java)
                holder = impl
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (holder == null) {
                throw IllegalStateException("Need impl ${ApplicationContextHolder::class.java.simpleName} interface")
            }
            return holder.applicationContext
        }
    }

    private class TrackerProvider : (() -> Logger2) {
        override fun invoke(): Logger2 {
            var logger: Logger2? = null
            try {
                // cached instance first, else instantiate the registered implementation and cache it
                logger = ServiceLocator.get(Logger2::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return logger
                ?: throw IllegalStateException("Need impl ${Logger2::class.java.simpleName} interface")
        }
    }

    companion object {

        /**
         * Reads site, then site_id. If the value parses as JSON, its campaign_name is returned;
         * otherwise the raw string is returned. For example, a site holding an object with
         * campaign_name X gives X, while a site of abc fails to parse and gives abc.
         */
        private fun campaignFromSite(json: JSONObject): String {
            var site = json.optString("site")
            if (site.isBlank()) {
                site = json.optString("site_id")
            }
            if (site.isBlank()) {
                return ""
            }
            var siteJSON: JSONObject? = null
            try {
                siteJSON = JSONObject(site)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            var campaignName = site
            if (siteJSON != null) {
                campaignName = siteJSON.optString("campaign_name")
            }
            return campaignName
        }

        /**
         * Checks partner_campaign_name, then campaign_name at the top level, then the same two
         * keys inside meta_data parsed as JSON. The first non-blank value wins; the result is
         * empty if none is found or if meta_data is not valid JSON.
         */
        private fun campaignName(json: JSONObject): String {
            var campaignName = json.optString("partner_campaign_name")
            if (!campaignName.isBlank()) {
                return campaignName
            }
            campaignName = json.optString("campaign_name")
            if (!campaignName.isBlank()) {
                return campaignName
            }
            val metaData = json.optString("meta_data")
            if (!metaData.isBlank()) {
                try {
                    val metaJSON = JSONObject(metaData)
                    campaignName = metaJSON.optString("partner_campaign_name")
                    if (!campaignName.isBlank()) {
                        return campaignName
                    }
                    campaignName = metaJSON.optString("campaign_name")
                    if (!campaignName.isBlank()) {
                        return campaignName
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
            return ""
        }

        private fun isAttributionValid(json: JSONObject): Boolean {
            // With the check disabled, every payload is accepted.
            if (!ConfigSource.get().isExpirationCheckEnabled) {
                return true
            }
            var timestamp = json.optLong("timestamp", 0)
            // try to get install timestamp
            if (timestamp <= 0) {
                val installJSON = json.optJSONObject("install")
                if (installJSON != null) {
                    timestamp = installJSON.optLong("timestamp", 0)
                }
            }
            // Timestamps arrive in seconds, so 1,000 becomes 1,000,000 ms. With no timestamp at
            // the top level or under install, it stays 0, so period equals the current epoch time
            // and the payload counts as expired.
            timestamp *= 1000
            val period = System.currentTimeMillis() - timestamp
            // 48 hours expired
            if (period > 2 * 24 * 60 * 60 * 1000L) {
                CryptoReportUtils.reportEvent("kochava_expired", "attribution", json.toString())
                return false
            } else if (period < 0) {
                CryptoReportUtils.reportEvent("kochava_time_error", "attribution", json.toString())
            }
            return true
        }
    }

    private fun parseAttribution() {
        // get old channel from history
        val oldChannel = AppPrefs.store.getString("kochava_channel_key", "")
        // Copied into a local so the callback can replace the field during this run without
        // affecting the parse; saveAttribution, though, receives the field itself.
        val attributionData = attributionData
        updateCount++
        if (!attributionData.isNullOrBlank()) {
            try {
                val json = JSONObject(attributionData)
                val attribution = json.optString("attribution", "")
                // A payload whose attribution field is exactly the string false is skipped but
                // still reported below.
                if (attribution != "false") {
                    // expired
                    if (!isAttributionValid(json)) {
                        // Expired payloads return here inside the try, so no parse_kochava event
                        // is sent for them.
                        return
                    }
                    // new channel
                    channel = json.optString("campaign")
                    if (channel.isNullOrBlank()) {
                        channel = json.optString("campaign_id")
                    }
                    // new sub channel
                    subChannel = if (channel.equals("TikTok_Ads", ignoreCase = false)) {
                        campaignName(json)
                    } else if (channel.equals("Snapchat_Ads", ignoreCase = false)) {
                        var subChannel = json.optString("campaign_name")
                        if (subChannel.isBlank()) {
                            subChannel = campaignFromSite(json)
                        }
                        subChannel
                    } else if (channel.equals("Facebook_Ads", ignoreCase = false)) {
                        var subChannel = json.optString("campaign_group_name")
                        if (subChannel.isBlank()) {
                            subChannel = campaignFromSite(json)
                        }
                        subChannel
                    } else if (channel.equals("FB_Conversion_API", ignoreCase = false)) {
                        var subChannel = json.optString("partner_campaign_name")
                        if (subChannel.isBlank()) {
                            subChannel = campaignFromSite(json)
                        }
                        subChannel
                    } else {
                        campaignFromSite(json)
                    }

                    // A blank channel leaves the fields updated in memory, but nothing is saved
                    // and the listener is not called.
                    if (!channel.isNullOrBlank()) {
                        saveAttribution(this.attributionData, channel, subChannel)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Reports the current field values, which still hold the previous parse's results when
        // this payload was skipped.
        CryptoReportUtils.reportEventWithParams(
            "parse_kochava", hashMapOf(
                "referrer" to (this.attributionData ?: ""),
                "channel" to (channel ?: ""),
                "sub_channel" to (subChannel ?: ""),
                "old_channel" to (oldChannel ?: ""),
                "update_count" to "" + updateCount,
                "duration" to "${System.currentTimeMillis() - startTime}"
            )
        )
    }
}
