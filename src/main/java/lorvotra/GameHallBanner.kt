/*
 * Holds one banner item for Compose, with a key taken from ComposeUiUniqueKey when the object is
 * built.
 */
package lorvotra

import androidx.compose.runtime.Immutable
import app.blur.BannerUrlItem
import com.live.darling.data.model.ComposeUiUniqueKey

@Immutable
data class GameHallBanner(
    val banner: BannerUrlItem,
    val composeKey: Long = ComposeUiUniqueKey.INSTANCE.get(),
)
