/*
 * Groups nickname choices, male, female and default avatar lists, and an optional default country.
 */
package com.live.darling.data.model.user

import com.live.darling.data.model.common.Country

data class InitUserInfo(
    val nickNames: List<String>,
    val maleAvatars: List<String>,
    val femaleAvatars: List<String>,
    val defaultAvatars: List<String>,
    val defaultCountry: Country?
)
