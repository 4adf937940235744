/*
 * Calls DropdownField again on each call with the captured provider and the flags captured when it
 * was built.
 */
package app.login.ui

/**
 * Re-runs [DropdownField] with the captured change flags.
 */
class ProfileCardContent(
    private val loginInfo: AvatarsProvider,
    private val changedFlags: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // The incoming changed argument is ignored, and the lowest flag bit is always set.
        DropdownField(loginInfo, composer, bw.b_2.W(changedFlags or 1))
    }
}
