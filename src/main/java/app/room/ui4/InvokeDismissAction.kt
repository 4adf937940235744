/*
 * Callback that closes the settings sheet by dismissing its fragment.
 */
package app.room.ui4

internal class InvokeDismissAction(private val fragment: SettingsSheetFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
    }
}
