/*
 * Immutable set of Long coin and time values plus an Int gap; all default to zero except
 * msgNextUpdateIncomeTime, which defaults to 11.
 */
package com.live.darling.data.model.config

data class GetCallCoinsConfigResp(

    val videoCoins: Long = 0,
    val videoIncomeCoins: Long = 0,
    val messageCoins: Long = 0,
    val messageIncomeCoins: Long = 0,
    val messageIncomeExpiredSec: Long = 0,
    val matchVideoCoins: Long = 0,
    val matchVideoIncomeCoins: Long = 0,
    val nextUpdateIncomeTime: Long = 0,
    val msgNextUpdateIncomeTime: Long = 11,
    val nextUpdateGap: Int = 0,
    )
