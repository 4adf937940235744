/*
 * Holds an income and an expireTime, both Long and zero by default.
 */
package com.live.darling.data.model.config

data class UpdateAnchorIncomeRsp(
    val income: Long = 0,
    val expireTime: Long = 0,
)
