/*
 * Holds optional preset and uploaded avatar values; RegisterUserInfo uses the uploaded one first.
 */
package app.login.ui

data class NewUserAvatar(val preset: String? = null, val uploaded: String? = null)
