/*
 * Holds up to three optional agency recharge parts as a chat message payload and moves them
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel share one layout: for each
 * field in turn, an int flag (0 for null, 1 for present), then that object's own parcel data.
 * Reads must keep the write order, or later fields consume the wrong bytes.
 */
package com.live.darling.data.model.im

import android.os.Parcel
import android.os.Parcelable
import com.live.darling.data.model.common.Country
import com.live.darling.data.model.wallet.AgencyPaymentType
import com.live.darling.data.model.wallet.AgencyRechargeInfo

data class AgencyRechargeReplyContent(val recharge: AgencyRechargeInfo? = null, val payment: AgencyPaymentType? = null, val country: Country? = null) : ChatMessageContent {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag lets the reader tell whether recharge data follows, so a null field takes up
        // only one int.
        if (recharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recharge.writeToParcel(parcel, flags)
        }
        if (payment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payment.writeToParcel(parcel, flags)
        }
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AgencyRechargeReplyContent> {
            override fun createFromParcel(parcel: Parcel): AgencyRechargeReplyContent {
                // Arguments are evaluated in order, so the flags are read back in the order they
                // were written. For example, if only payment is set, the writer puts 0, 1, payment
                // data, 0. The reader gets null, then reads the payment, then gets null.
                return AgencyRechargeReplyContent(
                    if (parcel.readInt() == 0) null else AgencyRechargeInfo.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else AgencyPaymentType.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<AgencyRechargeReplyContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
