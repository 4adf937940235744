/*
 * Draws one fixed 24 dp icon from a drawable resource, tinted with a color resource; with no
 * content description, the icon is treated as decorative.
 */
package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.live.darling.R

@Composable
fun IconComposable() {
    Icon(
        painter = painterResource(R.drawable.u9),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = colorResource(R.color.os)
    )
}
