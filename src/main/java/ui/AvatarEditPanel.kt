package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.di.ServiceLocator
import app.ui.components.AvatarView

/**
 * The middle of the avatar edit sheet (AvatarEditDialog), between its title and the camera / album
 * buttons: the signed-in user's current avatar, centred, the picture a new one replaces.
 */
object AvatarEditPanel {
    @Composable
    fun Content() {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            AvatarView(url = ServiceLocator.networkConfig.getUserInfoCopy()?.avatar?.smallerUrl.orEmpty(), dpSize = 80)
        }
    }
}
