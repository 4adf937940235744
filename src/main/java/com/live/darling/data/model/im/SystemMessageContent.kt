/*
 * Holds a system message text and its SystemMessageType, which defaults to DEFAULT, and reports
 * itself as not a signal. It parcels the text first and then the type's name, and CREATOR reads
 * them back in that same order.
 */
package com.live.darling.data.model.im

import android.os.Parcel
import android.os.Parcelable
import com.live.darling.libs.im.core.model.IMMessageContent

data class SystemMessageContent(
    val message: String,
    val type: SystemMessageType = SystemMessageType.DEFAULT
) : IMMessageContent, NonActiveTransmissionMsg {
    override fun isSignal(): Boolean {
        return false
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SystemMessageContent> {
            // valueOf throws if the parcelled name is not a SystemMessageType constant.
            override fun createFromParcel(parcel: Parcel) = SystemMessageContent(
                parcel.readString()!!,
                SystemMessageType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<SystemMessageContent?>(size)
        }
    }
}
