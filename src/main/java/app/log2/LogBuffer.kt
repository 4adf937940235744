/*
 * Collects event maps into one batch and turns them into a single delimited string for upload. The
 * first map added after construction opens the batch and stamps its start time. shouldFlush uses
 * that time and the list size to decide when the batch is due, and clear starts a new batch.
 * Sampling through shouldDiscard runs twice: addLog only reads the percent, and toLogString
 * removes it before writing. The sampling bucket is computed once and cached in randomCount.
 */
package app.log2

import app.format.FieldFormatter
import app.runtime.AppRuntime
import app.symbols.ActivationProvider
import servicelocator.ImplLocator
import com.google.gson.annotations.SerializedName
import statlog.StatLog
import java.io.Serializable
import java.util.Locale

class LogBuffer : Serializable{
    @SerializedName("log_maps")
    private var logMaps: MutableList<HashMap<String, String>>?

    @SerializedName("log_time")
    private var logTime: Long = 0
    private var randomCount: Int = -1

    init {
        this.logMaps = null
    }

    fun addLog(hashMap: HashMap<String, String>) {
        if (this.logMaps == null) {
            this.logMaps = ArrayList()
            // logTime is set only when the list is first created, so it marks the start of the
            // batch rather than the time of the latest log.
            this.logTime = System.currentTimeMillis()
        }
        if (AppRuntime.config.debug) {
            StatLog.log("---action[" + hashMap.get("action") + "]")
            hashMap.forEach{k, v->
                if ("action" != k && AppRuntime.config.eventNames?.contains(k) != true) {
                    StatLog.log("---add:$k=$v")
                }
            }
            StatLog.log("------------------------")
        }
        // Passing false leaves "percent_report" in the map, so toLogString can test it again and
        // remove it.
        if (!shouldDiscard(hashMap, false)) {
            this.logMaps?.add(hashMap)
        }
    }

    // Sampling: a log carrying "percent_report" is dropped when this client's bucket is above that percent
    fun shouldDiscard(hashMap: HashMap<String, String>, isRemove: Boolean): Boolean {
        if (hashMap.containsKey("percent_report")) {
            // Sampling applies only when isSessionMissing() is true. Otherwise "percent_report"
            // stays in the map and is written like any other field.
            if (AppRuntime.isSessionMissing()) {
                val str = if (isRemove) hashMap.remove("percent_report") else hashMap.get("percent_report")
                if (str != null) {
                    try {
                        val parseInt = str.toInt()
                        // With percent 100, no bucket in 1..100 is above it, so the log is kept.
                        // With percent 0, every bucket is above it, so the log is dropped.
                        if (getRandomCount() > parseInt) {
                            if (AppRuntime.config.debug) {
                                StatLog.log("⚠\uFE0F discard action[" + hashMap.get("action") + "]")
                                StatLog.log(String.format(Locale.ENGLISH, "[ report percent %d, randomCount %d]", parseInt, getRandomCount()))
                                StatLog.log("------------------------")
                            }
                            return true
                        }
                    } catch (e: NumberFormatException) {
                        ImplLocator.getImpl().e("LogBuffer", "parse percent int error ", e)
                    }
                }
            } else {
                return false
            }
        }
        return false
    }

    fun toLogString(): String {
        // A buffer that has never received a log serializes to "".
        val logMaps = this.logMaps ?: return ""
        val builder = StringBuilder()
        val iterator = logMaps.iterator()

        while (iterator.hasNext()) {
            val hashMap = iterator.next()
            val line: String? = if (shouldDiscard(hashMap, true)) {
                null
            } else {
                val entryBuilder = StringBuilder()
                hashMap.forEach { key, value ->
                    if (!key.isBlank() && !value.isBlank()) {
                        FieldFormatter.append(entryBuilder, key, "=", value, "`")
                    }
                }
                // The entry's last character is dropped and "|#|" is appended, so every kept map
                // ends with that marker.
                if (entryBuilder.isEmpty()) null else entryBuilder.deleteCharAt(entryBuilder.length - 1).append("|#|").toString()
            }
            if (line != null && !line.isBlank()) {
                builder.append(line)
            }
        }
        return builder.toString()
    }

    fun getLogTime(): Long {
        return this.logTime
    }

    // Stable bucket in 1..100 derived from the provider's id strings
    fun getRandomCount(): Int {
        // -1 means "not yet computed", and any computed value is at least 1.
        if (this.randomCount == -1) {
            val activationProvider = AppRuntime.sessionLazy.value as ActivationProvider?

            var hashCode = 0

            var seed = activationProvider?.getDid()
            if (seed == null || seed.isBlank()) {
                seed = activationProvider?.getGaid()
            }

            if (seed != null && !seed.isEmpty()) {
                hashCode = seed.hashCode()
            }
            // If the seed hashes to -157, then -157 % 100 = -57, abs gives 57, and adding 1 gives
            // bucket 58. With no usable id, the hash stays 0, so the bucket is 1.
            this.randomCount = Math.abs(hashCode % 100) + 1
        }
        return this.randomCount
    }

    fun isEmpty(): Boolean {
        return this.logMaps == null || this.logMaps!!.isEmpty()
    }

    fun shouldFlush(): Boolean {
        val logMaps = this.logMaps
        if (logMaps != null) {
            if (logMaps.size >= AppRuntime.config.batchSize) {
                return true
            }
            // With batchSize 20, a list of 20 logs flushes at once. A list of 3 logs flushes only
            // after flushIntervalMillis has passed since logTime.
            return logMaps.size > 0 && System.currentTimeMillis() - this.logTime > AppRuntime.config.flushIntervalMillis
        }
        return false
    }

    fun clear(): Unit {
        // An empty list is assigned instead of null, so a later addLog does not reset logTime, and
        // the age of the next batch is counted from this clear.
        this.logMaps = ArrayList()
        this.logTime = System.currentTimeMillis()
    }
}
