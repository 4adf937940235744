/*
 * Lays out two chips of equal width in a padded row: one runs PassAction and the other runs
 * LikeAction. Both are drawn through the profile's drawTagChip, each with a one-colour list and a
 * drawable, so the profile controls how the chips look.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.live.darling.R

import java.util.Collections

internal class ActionButtonsContent(private val profile: UserProfileFragment) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp)
        ) {
            // Both boxes have a weight of 1f, so each chip gets half of the width left after the
            // 14dp side padding and the 11dp gap.
            Box(modifier = Modifier.weight(1f)) {
                profile.drawTagChip(
                    Collections.singletonList(Color(0xFFCCD2D6)),
                    painter = painterResource(id = R.drawable.ic_profile_pass),
                    onClick = PassAction(profile)
                )
            }
            Box(modifier = Modifier.weight(1f)) {
                profile.drawTagChip(
                    Collections.singletonList(Color(0xFFFF4060)),
                    painter = painterResource(id = R.drawable.ic_profile_like),
                    onClick = LikeAction(profile)
                )
            }
        }
    }
}
