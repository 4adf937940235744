/*
 * Bundles five phone login callbacks: three receive a String and two take no argument.
 */
package app.ui5

data class PhoneLoginButtonActions(
    val onCheckPhone: () -> Unit,
    val onPasswordLogin: (String) -> Unit,
    val onPasswordRegister: (String) -> Unit,
    val onPasswordForget: () -> Unit,
    val onPasswordReset: (String) -> Unit
)
