/*
 * Extra authorization values, a verifier code and redirect URL, carried in AuthInfo.
 */
package com.live.darling.data.model.login

data class AuthOption(
    val verifierCode: String,
    val redirectUrl: String,
)
