package app.room.ui4

import androidx.compose.runtime.MutableIntState
import app.feature.FeatureGate
import app.music.MusicSession

/** Copies the view model's songs into the selection and publishes the new count when both switches allow it. */
class SetupCountAction(
    val owner: MusicSourceFragment,
    val countState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // Both switches must allow it; otherwise the selection and the published count stay
        // untouched.
        if (FeatureGate.instance.isEnabled()) {
            if (MusicSession.isActive) {
                owner.selectedSongs.addAll(owner.getMusicSourceViewModel().songs)
                val size = owner.selectedSongs.size
                // Publishes the whole selection size, including songs selected before this call.
                countState.intValue = size
            }
        }
    }
}
