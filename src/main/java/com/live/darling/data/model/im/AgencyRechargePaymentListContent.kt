/*
 * Parcelable agency recharge option that pairs a recharge entry, which may be null, with a list of
 * payment types.
 */
package com.live.darling.data.model.im

import com.live.darling.data.model.wallet.AgencyPaymentType
import com.live.darling.data.model.wallet.AgencyRechargeInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgencyRechargePaymentListContent(
    val info: AgencyRechargeInfo?,
    val list: List<AgencyPaymentType>,
) : AgencyRechargeOption
