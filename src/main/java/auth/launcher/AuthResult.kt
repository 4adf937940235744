/*
 * Third-party authorization output: token, optional account and the originating channel holder.
 */
package auth.launcher

data class AuthResult(
    val token: String,
    val account: String?,
    val original: LoginChannelHolder
)
