/*
 * Calls the profile's ProfileContent again when the composer asks for recomposition.
 */
package app.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class MenuContentRecomposer(
    private val profile: UserProfileFragment,
    private val flags1: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; only the stored flags1, with its lowest bit set, is
        // passed on.
        profile.ProfileContent(composer, updateChangedFlags(flags1 or 1))
    }
}
