/*
 * Parcelable agency recharge option that wraps a list of countries.
 */
package com.live.darling.data.model.im

import com.live.darling.data.model.common.Country
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgencyRechargeCountryListContent(
    val list: List<Country>,
) : AgencyRechargeOption
