/*
 * Carries a remaining free chat count as chat message content that is also a
 * NonActiveTransmissionMsg, and parcels it as a single int.
 */
package com.live.darling.data.model.im

import android.os.Parcel
import android.os.Parcelable

data class UserFreeChatRemainNumMessageContent(
	val remainChatNum: Int
) : ChatMessageContent, NonActiveTransmissionMsg {
	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// This is the only field, so createFromParcel reads back exactly one int.
		parcel.writeInt(remainChatNum)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<UserFreeChatRemainNumMessageContent> {
			override fun createFromParcel(parcel: Parcel) =
				UserFreeChatRemainNumMessageContent(parcel.readInt())

			override fun newArray(size: Int) =
				arrayOfNulls<UserFreeChatRemainNumMessageContent?>(size)
		}
	}
}
