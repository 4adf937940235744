/*
 * Chat record of a finished call. Its fields are written to a Parcel in declaration order and read
 * back in the same order, with both enums stored by their constant names.
 */
package com.live.darling.data.model.im

import android.os.Parcel
import android.os.Parcelable
import com.live.darling.data.model.call.CallEndReason

data class CallRecordMessageContent(
    val sid: String,
    val callerUid: Long,
    val calleeUid: Long,
    val durationSec: Long,
    val reason: CallEndReason,
    val callType: CallType
) : ChatMessageContent {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sid)
        parcel.writeLong(callerUid)
        parcel.writeLong(calleeUid)
        parcel.writeLong(durationSec)
        // The enums go in as name strings. In createFromParcel, valueOf throws
        // IllegalArgumentException if a stored name no longer matches any constant.
        parcel.writeString(reason.name)
        parcel.writeString(callType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallRecordMessageContent> {
            override fun createFromParcel(parcel: Parcel): CallRecordMessageContent {
                return CallRecordMessageContent(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    CallEndReason.valueOf(parcel.readString()!!),
                    CallType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<CallRecordMessageContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
