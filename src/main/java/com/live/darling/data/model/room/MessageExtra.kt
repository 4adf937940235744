/*
 * Sealed base for the optional extra data a Message may carry.
 */
package com.live.darling.data.model.room

sealed class MessageExtra
