/*
 * Supplies a composable Modifier extension that fixes the height at 48 dp and fills the background
 * with a color resource.
 */
package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.live.darling.R

internal val PaddedBackgroundModifier: @Composable Modifier.() -> Modifier = {
    height(48.dp)
        .background(colorResource(R.color.ok))
}
