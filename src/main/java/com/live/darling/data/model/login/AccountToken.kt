/*
 * Holds the access and refresh token strings of an account.
 */
package com.live.darling.data.model.login

data class AccountToken(
    val accessToken: String,
    val refreshToken: String,
)
