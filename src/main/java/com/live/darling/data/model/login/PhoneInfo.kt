/*
 * Phone number paired with its country; the area code is read from that country once, at
 * construction.
 */
package com.live.darling.data.model.login

import com.live.darling.data.model.common.Country

data class PhoneInfo(
    val country: Country,
    val number: String
) {
    val areaCode: String = country.areaCode
    /**
     * For example, areaCode 44 and number 7700 give +44 7700.
     */
    fun reportStr() = "+".plus(areaCode).plus(" ").plus(number)
}
