package app.ui4

/**
 * Screen event carrying the verification code string to be checked.
 */
data class CheckVerifyCodeAction(
    val code: String
) : ScreenEvent()
