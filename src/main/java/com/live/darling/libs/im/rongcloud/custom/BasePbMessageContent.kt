/*
 * Base for custom RongCloud message contents whose payload is a CustomMessageRawData. encode turns
 * that payload into JSON bytes, the byte constructor turns them back, and parcels carry it as a
 * nested Parcelable. Subclasses supply a creator that builds their concrete type from the raw
 * data.
 */
package com.live.darling.libs.im.rongcloud.custom

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.model.MessageContent
import app.device.JsonUtils
import app.logging.AppLogger

abstract class BasePbMessageContent : MessageContent {
    var rawData: CustomMessageRawData? = null

    abstract class BasePbMessageContentCreator<T : BasePbMessageContent> :
        Parcelable.Creator<T> {
        /**
         * The !! makes a parcel that holds null raw data throw instead of building an instance.
         */
        final override fun createFromParcel(parcel: Parcel) = createFromRawData(
            parcel.readParcelable(CustomMessageRawData::class.java.classLoader)!!
        )

        abstract fun createFromString(content: String): BasePbMessageContent
        abstract fun createFromRawData(rawData: CustomMessageRawData): T
    }

    protected constructor() : super()

    // Decodes the JSON-encoded raw data; leaves rawData null if decoding fails
    protected constructor(bs: ByteArray) : this() {
        rawData = try {
            JsonUtils.fromJson(CustomMessageRawData::class.java, String(bs)) as CustomMessageRawData?
        } catch (e: Exception) {
            AppLogger.instance.errorWithThrowable("CustomMessage", "decode msg err", e)
            null
        }
    }

    protected constructor(parcel: Parcel) : this() {
        rawData = parcel.readParcelable(CustomMessageRawData::class.java.classLoader)
    }

    /**
     * Kotlin's toByteArray uses UTF-8, matching String(bs) in the byte constructor, so bytes
     * decode as they were encoded.
     */
    override fun encode(): ByteArray =
        JsonUtils.toJson(rawData).toByteArray()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(rawData, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Defaults to true; subclasses may override it to return false.
     */
    open fun offlineEnable(): Boolean = true
}
