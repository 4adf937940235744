/*
 * Carries a pushed IM message between components as a Parcelable, with fields written in a fixed
 * order that the nested creator reads back. The conversation type travels as its enum name. The
 * content is a nullable nested Parcelable, and the push config is written inline by its own
 * writeToParcel.
 */
package com.live.darling.libs.im.core.model

import android.os.Parcel
import android.os.Parcelable

data class IMPushMessage(
    val pushId: String,
    val targetId: String,
    val conversationType: ConversationType,
    val senderUid: String,
    private val messageType: String,
    val content: IMMessageContent?,
    val push: IMPushConfig
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IMPushMessage> = IMPushMessageCreator()
    }

    /**
     * The write order must match createFromParcel field for field. Adding or reordering a field
     * here without the same change there misreads every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pushId)
        parcel.writeString(targetId)
        parcel.writeString(conversationType.name)
        parcel.writeString(senderUid)
        parcel.writeString(messageType)
        parcel.writeParcelable(content, flags)
        push.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class IMPushMessageCreator : Parcelable.Creator<IMPushMessage> {
        /**
         * valueOf throws if the stored name matches no ConversationType constant. IMPushConfig's
         * creator must consume exactly what its writeToParcel wrote, or the fields after it shift.
         */
        override fun createFromParcel(parcel: Parcel) = IMPushMessage(
            pushId = parcel.readString()!!,
            targetId = parcel.readString()!!,
            conversationType = ConversationType.valueOf(parcel.readString()!!),
            senderUid = parcel.readString()!!,
            messageType = parcel.readString()!!,
            content = parcel.readParcelable(IMPushMessage::class.java.classLoader),
            push = IMPushConfig.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<IMPushMessage?> {
            return arrayOfNulls(size)
        }
    }
}
