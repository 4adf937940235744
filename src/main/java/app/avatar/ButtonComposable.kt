/*
 * Renders a full-width, square-cornered button whose container and default content colors are both
 * transparent, so only what ProfileComposables.titleTextSlot draws in its own colors shows. Clicks
 * call the onClick given to the constructor.
 */
package app.avatar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

class ButtonComposable(
    private val onClick: () -> Unit
) : EnterRoomPayload {
    @Composable
    override fun renderLayer() {
        // Zero horizontal padding lets the slot span the full width, and 18 dp of vertical padding
        // sits above and below it.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(0),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 18.dp),
            content = ProfileComposables.titleTextSlot
        )
    }
}
