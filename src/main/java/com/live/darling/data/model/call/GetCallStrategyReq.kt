/*
 * Carries one required preFakeVideoId. Unlike the response classes here, it has no default.
 */
package com.live.darling.data.model.call

data class GetCallStrategyReq(
    val preFakeVideoId: Long
)
