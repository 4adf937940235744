/*
 * Reads and persists activation identifiers and attribution data in the EntertainSnsActivation
 * store, caching several of them in memory fields. The sid, gaid, aid and lastVersion getters
 * check the memory field first, then the store; sid and aid generate and persist a new value when
 * both are blank. setInstallInfo takes install-source data from selectActivationData and, only
 * when its marker changed, rewrites channel, sub-channel and who and reports refresh_channel.
 * setDidEntity merges a DeviceInfo into the store field by field. The application context and the
 * shared instance are resolved through ServiceLocator, throwing IllegalStateException when nothing
 * is registered.
 */
package app.activation2

import android.content.Context
import android.provider.Settings
import androidx.appcompat.widget.l1_2
import androidx.compose.foundation.text.selection.n1_2
import app.advertising.AdvertisingIdThread.AdvertisingIdCallback
import install.AppStore
import installsource.InstallSourceRegistry
import androidx.compose.material3.o0_2
import app.device3.DeviceInfo
import app.locator.ServiceLocator
import app.misc.CryptoReportUtils
import app.model.info.ChatItemInfo
import statusbar2.EntertainSnsActivation
import app.symbols.ActivationProvider
import app.symbols.ApplicationContextHolder
import com.google.android.gms.internal.measurement.p8_2
import java.util.UUID

internal class ActivationDataReader : ActivationProvider {

    @Synchronized
    override fun getSid(): String {
        // A blank cached value falls through to the store, so a blank sid is never returned from
        // memory.
        sid?.apply { if (isNotBlank()) return this }
        val b = EntertainSnsActivation.INSTANCE
        b.getString("sid", "")?.let {
            if (it.isNotBlank()) {
                return it
            }
        }
        // A random UUID is generated only when both memory and store are blank; it is cached and
        // persisted so later calls return the same value.
        val uuid = UUID.randomUUID().toString()
        sid = uuid
        // put takes the value first and the key second, as in every put call here.
        b.put(uuid, "sid")
        return uuid
    }

    @Synchronized
    fun setInstallInfo(json: String): Boolean {
        // With no install source at all there is nothing to update, so the result is false.
        val selectedData = selectActivationData() ?: return false
        val b = EntertainSnsActivation.INSTANCE
        val installInfo = b.getString("instinfo", "") ?: ""
        // The icon URL acts as the install-info marker; a blank one becomes "UNKNOWN", which the
        // next check rejects, so such a source never changes anything.
        val newInstallInfo = if (selectedData.getIconUrl().isNullOrBlank()) "UNKNOWN" else selectedData.getIconUrl()!!
        // A marker equal to the stored one returns false, so repeated calls with the same source
        // write nothing and report nothing.
        if (installInfo != newInstallInfo && "UNKNOWN" != newInstallInfo) {
            // Old channel and who are read before any overwrite so the report can carry both old
            // and new values.
            val oldChannel = getEntertainChannel()
            val oldWho = b.getStore().getInt(0, "who").toString()
            LoggerHolder.getLogger()
                .d("ActivationDataReader", "setInstallInfo: $newInstallInfo")
            if (newInstallInfo.isNotBlank())
                b.put(newInstallInfo, "instinfo")

            // A blank title is stored as "UNKNOWN", which getEntertainChannel treats like an empty
            // value and may replace with the primary source's title.
            val newChannel = if (selectedData.getTitle().isNullOrBlank()) "UNKNOWN" else selectedData.getTitle()!!
            LoggerHolder.getLogger().d("ActivationDataReader", "setChannel: $newChannel")
            b.put(newChannel.ifBlank { "UNKNOWN" }, "entertain_sns_cha")
            val newSubChannel = if (selectedData.getSubtitle().isNullOrBlank()) "UNKNOWN" else selectedData.getSubtitle()!!
            LoggerHolder.getLogger().d("ActivationDataReader", "setSubChannel: $newSubChannel")
            if (newSubChannel.isNotBlank())
                b.put(newSubChannel, "entertain_sns_sub")

            val newWho = selectedData.getCount()
            LoggerHolder.getLogger().d("ActivationDataReader", "setWho: $newWho")
            // A count of 0 or less keeps the previously stored who.
            if (newWho > 0)
                b.put(newWho, "who")

            // The report sends the raw title and subtitle with null mapped to "", not the
            // "UNKNOWN" values that were stored.
            CryptoReportUtils.reportEventWithParams(
                "refresh_channel",
                hashMapOf(
                    "from" to json,
                    "channel" to (selectedData.getTitle() ?: ""),
                    "sub_channel" to (selectedData.getSubtitle() ?: ""),
                    "who" to selectedData.getCount().toString(),
                    "old_channel" to oldChannel,
                    "old_who" to oldWho,
                    "install_channel" to getInstallChannel(),
                    "install_who" to b.getStore().getInt(0, "install_who").toString()
                )
            )
            return true
        }
        return false
    }

    @Synchronized
    override fun getEntertainChannel(): String {
        val assign = EntertainSnsActivation.INSTANCE.getString("entertain_sns_cha", "")
        val channel = InstallSourceRegistry.readResult(AppStore.instance.registry.primaryService)?.title ?: ""
        // Example: stored "UNKNOWN" and primary title "X" gives "X"; stored empty and no primary
        // title gives "DEFAULT"; stored "abc" gives "abc" whatever the primary title is.
        return if ((assign.isNullOrBlank() || "UNKNOWN" == assign) && channel.isNotBlank()) channel else if (assign.isNullOrBlank()) "DEFAULT" else assign
    }

    @Synchronized
    override fun getEntertainSubChannel(): String {
        return EntertainSnsActivation.INSTANCE.getString("entertain_sns_sub", "UNKNOWN") ?: "UNKNOWN"
    }

    override fun getDid(): String {
        // The in-memory entity set by setDidEntity takes precedence over the stored did.
        val did = didEntity?.getDeviceId()
        if (!did.isNullOrBlank()) {
            return did
        }
        return EntertainSnsActivation.INSTANCE.getString("entertain_sns_did", "") ?: ""
    }

    @Synchronized
    override fun getGaid(): String {
        // Unlike getSid nothing is generated: the stored value, even empty, is cached and
        // returned, and a blank cache is re-read next time.
        gaid?.apply { if (isNotBlank()) return this }
        val b = EntertainSnsActivation.INSTANCE
        val s = b.getString("gaid", "") ?: ""
        gaid = s
        return s
    }

    override fun getAid(): String {
        // Lookup order is memory, store, n1_2.aid, then a derived value.
        aid?.apply { if (isNotBlank()) return this }
        val b = EntertainSnsActivation.INSTANCE
        b.getString("aid", "").let {
            if (!it.isNullOrBlank()) return it
        }
        val context = this.contextLazy.value
        val it: String
        // A non-blank value in n1_2.aid is reused. Otherwise one is derived and written back there.
        if (!n1_2.aid.isBlank()) {
            it = n1_2.aid
        } else {
            val androidId = Settings.Secure.getString(context.contentResolver, "android_id")
            // For an Android ID that is non-blank and not the excluded value, its hashCode h gives
            // a deterministic UUID (h as high bits, h shl 32 as low bits), so the same ID always
            // yields the same aid; otherwise a random one is used. Dashes are stripped, leaving 32
            // hex characters.
            it = (if (!androidId.isBlank() && "9774d56d682e549c" != androidId)
                UUID(androidId.hashCode().toLong(), androidId.hashCode().toLong() shl 32).toString()
            else
                UUID.randomUUID().toString()).replace("-", "")
            n1_2.aid = it
        }
        aid = it
        // The resolved value is persisted each time this path runs, so the next call is answered
        // from memory or the store.
        b.put(it, "aid")
        return it
    }

    override fun getRegion(): String {
        val lock = p8_2.n
        val context = o0_2.i
        return synchronized(lock) {
            // A non-blank value in p8_2.l is returned as is; it is read and written only while
            // holding p8_2.n.
            if (!p8_2.l.isBlank()) {
                p8_2.l
            } else {
                val detected = p8_2.simCountry(context)
                p8_2.l = detected
                // && binds tighter than ||, so "GB" always becomes "OTHERS", while "US" does so
                // only when p8_2.m is 3.
                if (p8_2.m == 3 && "US".equals(detected, ignoreCase = true) || "GB".equals(p8_2.l, ignoreCase = true)) {
                    p8_2.l = "OTHERS"
                }
                p8_2.l
            }
        }
    }

    private var sid: String? = null
    /**
     * The getter is renamed because its default JVM name would clash with the getLastVersion()
     * method below.
     */
    @get:JvmName("storedLastVersion") var lastVersion: String? = null
    @JvmField var gaid: String? = null
    private var aid: String? = null

    override fun getAbSlot(): String {
        return EntertainSnsActivation.INSTANCE.getString("abslot", "") ?: ""
    }

    fun getMemoryDid(): String {
        return this.didEntity?.getDeviceId() ?: ""
    }

    /**
     * Same memory-then-store pattern as getGaid; nothing in this class writes "lastver".
     */
    fun getLastVersion(): String {
        this.lastVersion?.apply { if (isNotBlank()) return this }
        val b = EntertainSnsActivation.INSTANCE
        val version = b.getString("lastver", "") ?: ""
        this.lastVersion = version
        return version
    }

    private var didEntity: DeviceInfo? = null

    fun setDidEntity(entity: DeviceInfo?) {
        if (entity == null) {
            return
        }
        LoggerHolder.getLogger()
            .d("ActivationDataReader", "setDidEntity: did: ${entity.getDeviceId()}, abslot: ${entity.getAbslot()}, genTime: ${entity.getGenTime()}")
        // getDid prefers the in-memory entity, so the comparison is against the current in-memory
        // or stored did.
        val oldDid = getDid()
        if (entity.getDeviceId().isNotBlank() && entity.getDeviceId() != oldDid) {
            val b = EntertainSnsActivation.INSTANCE
            // The report is sent before the overwrite, so "memory" and "mmkv" carry the previous
            // values.
            CryptoReportUtils.reportEventWithParams("refresh_did", hashMapOf(
                "old" to oldDid, "new" to entity.getDeviceId(), "memory" to this.getMemoryDid(),
                "mmkv" to b.getString("entertain_sns_did", null).toString()))
            // The in-memory entity is replaced only when its id is non-blank and differs; an
            // entity with a blank id never becomes the memory source.
            this.didEntity = entity
            b.put(entity.getDeviceId(), "entertain_sns_did")
        }
        val oldAbslot = getAbSlot()
        if (entity.getAbslot().isNotBlank() && entity.getAbslot() != oldAbslot) {
            EntertainSnsActivation.INSTANCE.put(entity.getAbslot(), "abslot")
        }
        val b = EntertainSnsActivation.INSTANCE
        // -1 marks no stored time; only positive generation times that differ are written.
        val oldGenTime = b.getLong("did_gen_time", -1)
        if (entity.getGenTime() > 0 && oldGenTime != entity.getGenTime()) {
            b.put(entity.getGenTime(), "did_gen_time")
        }
        val channelTs = getInstallTime()
        // Compared with the stored "insttime" via getInstallTime; non-positive install times are
        // ignored.
        if (entity.getInstallTime() > 0 && channelTs != entity.getInstallTime()) {
            b.put(entity.getInstallTime(), "insttime")
        }
    }

    var installInfoSet: Boolean = false

    var installTimeCache = -1L
    var abSlotCache = ""

    var listener: AdvertisingIdCallback? = null

    /**
     * Events go to whatever listener is set when they arrive; with a null listener they are
     * dropped.
     */
    val callback: AdvertisingIdCallback = object : AdvertisingIdCallback {
        override fun onPrepared() {
            listener?.onPrepared()
        }

        override fun onIdReady(entity: String?) {
            listener?.onIdReady(entity)
        }
    }

    /**
     * Resolved on first access of value; if resolution fails the exception propagates and the next
     * access tries again, since a Kotlin lazy does not cache a thrown exception.
     */
    val contextLazy: Lazy<Context> = lazy {
        var holder: ApplicationContextHolder? = null
        try {
            var impl = ServiceLocator.get(ApplicationContextHolder::class.java)
            holder = impl
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (holder == null) {
            throw IllegalStateException(l1_2.c(ApplicationContextHolder::class.java, StringBuilder("Need impl "), " interface"))
        }
        holder.getApplicationContext()
    }

    companion object Instance {
        val instance: ActivationDataReader
            get() {
                // The provider is looked up on every access, not cached; the cast throws
                // ClassCastException if a different ActivationProvider implementation is
                // registered.
                var provider: ActivationProvider? = null
                try {
                    var impl = ServiceLocator.get(ActivationProvider::class.java)
                    provider = impl
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                if (provider == null) {
                    throw IllegalStateException(l1_2.c(ActivationProvider::class.java, StringBuilder("Need impl "), " interface"))
                }
                return provider as ActivationDataReader
            }

        @JvmStatic
        fun getInstallChannel(): String {
            return EntertainSnsActivation.INSTANCE.getString("activation_install_channel", "") ?: ""
        }

        @JvmStatic
        fun getInstallTime(): Long {
            return EntertainSnsActivation.INSTANCE.getLong("insttime", -1)
        }

        /**
         * Returns the primary source as is; otherwise the first further source that has a channel,
         * falling back to the last two sources.
         */
        @JvmStatic
        fun selectActivationData(): ChatItemInfo? {
            val sources = AppStore.instance.registry
            var data = InstallSourceRegistry.readResult(sources.primaryService)
            // A non-null primary result is returned even with a blank title; keyService is
            // returned without a title check, deviceService is consulted only when keyService is
            // null, and null comes back when all are null.
            if (data == null) {
                data = InstallSourceRegistry.readResult(sources.networkService)
                if (data != null && !data.getTitle().isNullOrBlank()) {
                    return data
                }
                data = InstallSourceRegistry.readResult(sources.dataService)
                if (data != null && !data.getTitle().isNullOrBlank()) {
                    return data
                }
                data = InstallSourceRegistry.readResult(sources.storageService)
                if (data != null && !data.getTitle().isNullOrBlank()) {
                    return data
                }
                data = InstallSourceRegistry.readResult(sources.trackService)
                if (data != null && !data.getTitle().isNullOrBlank()) {
                    return data
                }
                data = InstallSourceRegistry.readResult(sources.keyService)
                if (data == null) {
                    data = InstallSourceRegistry.readResult(sources.deviceService)
                }
            }
            return data
        }
    }


}
