/*
 * Holds one composable lambda that draws an 18 dp tinted icon, rotating it by a quarter turn whose
 * direction follows the layout direction.
 */
package app.hilt

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.live.darling.R

object LoadingIconHolder {
    val iconContent: @Composable (() -> Unit) = @Composable {
        // Rtl gives -90 degrees and any other direction gives 90, so the turn mirrors with the
        // layout.
        val rotationDegree = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -90f else 90f
        Icon(
            painterResource(R.drawable.f3),
            null, Modifier.size(18.dp).rotate(rotationDegree),
            Color(0xFF7B818A),
        )
    }
}
