/*
 * Outcome of login or registration: both login types, tokens, account status, user id, and whether
 * this was a first registration.
 */
package com.live.darling.data.model.login

data class LoginOrRegisterResult(
    val primaryType: PrimaryLoginType,
    val secondlyType: SecondlyLoginType,
    val token: AccountToken,
    val isFirstRegister: Boolean,
    val accountStatus: AccountStatus,
    val uid: Long,
)
