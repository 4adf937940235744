package com.live.darling.data.model.room

//data class to hold rtc_provider, app_id, token, token expire
data class RtcToken
    (    val rtc_provider: RtcProvider = RtcProvider.RTC_PROVIDER_NONE,
         val app_id: String = "",
         val token: String = "",
         val token_expire: Long = 0
)
