/*
 * Credentials for one login attempt; account and option may be null.
 */
package com.live.darling.data.model.login

data class AuthInfo(
    val channel: AuthChannel,
    val token: String,
    val account: String?,
    val option: AuthOption?,
)
