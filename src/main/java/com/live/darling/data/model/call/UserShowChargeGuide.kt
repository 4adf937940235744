/*
 * Pairs a flag saying whether a call happened with the coin amount consumed.
 */
package com.live.darling.data.model.call

data class UserShowChargeGuide(val haveCall:Boolean, val consumeCoin:Long)
