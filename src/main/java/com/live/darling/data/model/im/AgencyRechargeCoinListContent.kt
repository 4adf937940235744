/*
 * Parcelable agency recharge option that wraps a list of recharge entries.
 */
package com.live.darling.data.model.im

import com.live.darling.data.model.wallet.AgencyRechargeInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgencyRechargeCoinListContent(
    val list: List<AgencyRechargeInfo>,
) : AgencyRechargeOption
