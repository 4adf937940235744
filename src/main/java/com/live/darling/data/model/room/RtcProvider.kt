/*
 * Maps integer RTC provider codes to provider entries.
 */
package com.live.darling.data.model.room

enum class RtcProvider(val value: Int) {
    RTC_PROVIDER_NONE(0), //	default case
    RTC_PROVIDER_SELF(1),
    RTC_PROVIDER_AGORA(2),
    RTC_PROVIDER_TENCENT(3);
    companion object {
        @JvmStatic
        fun fromValue(value: Int): RtcProvider? {
            // Codes outside 0..3, such as 5, give null rather than RTC_PROVIDER_NONE, so callers
            // must handle a missing provider.
            return when (value) {
                0 -> RTC_PROVIDER_NONE
                1 -> RTC_PROVIDER_SELF
                2 -> RTC_PROVIDER_AGORA
                3 -> RTC_PROVIDER_TENCENT
                else -> null
            }
        }
    }
}
