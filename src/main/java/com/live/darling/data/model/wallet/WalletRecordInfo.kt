/*
 * Immutable wallet record row whose fields other than id default to empty strings.
 */
package com.live.darling.data.model.wallet

data class WalletRecordInfo(
    val id: String,
    val desc:String="",
    val time:String="",
    val change:String="",
    val img: String = "",

    )
