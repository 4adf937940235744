/*
 * Parcelable agency recharge option holding an agency uid, a payment type that may be null, and
 * lines of payment info.
 */
package com.live.darling.data.model.im

import com.live.darling.data.model.wallet.AgencyPaymentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgencyRechargePaymentInfoContent(
    val agencyUid: Long,
    val type: AgencyPaymentType?,
    val info: List<String>,
) : AgencyRechargeOption
