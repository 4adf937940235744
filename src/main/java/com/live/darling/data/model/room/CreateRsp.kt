/*
 * Response holding a single rid value, which defaults to zero.
 */
package com.live.darling.data.model.room

data class CreateRsp(val rid: Long = 0L)
