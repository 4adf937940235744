/*
 * Renders one full-width settings entry as a Material3 Button for EnterRoomPayload.renderLayer.
 * Inside is a 56dp row with the leading slot, a weighted label from a string resource, the
 * trailing slot and a 17dp end icon. The button has transparent colors, square corners and no
 * content padding, so only the row's background color and its 20dp side padding show. Slot
 * defaults come from ProfileComposables, and a tap calls onClick.
 */
package app.avatar

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.helpers.CommonHelper.dpToPxComposable
import com.live.darling.R

/**
 * Settings button with optional leading and trailing content slots.
 */
internal class SettingsButton(
    @StringRes private val labelResId: Int,
    private val leadingContent: @Composable () -> Unit = ProfileComposables.placeholderSlot,
    private val trailingContent: @Composable () -> Unit = ProfileComposables.emptyStateSlot,
    private val onClick: () -> Unit,
) : EnterRoomPayload {

    @Composable
    override fun renderLayer() {
        // Transparent colors and empty content padding let the whole row act as the touch target
        // without the button's own styling showing around it.
        Button(
            onClick = { onClick() },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent
            ),
            contentPadding = PaddingValues()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(colorResource(R.color.xrr))
                    .padding(start = 20.dp, end = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                leadingContent()
                // weight(1f) gives the label all the width left after the slots and icon, pushing
                // them to the edges; its 9dp end padding keeps it apart from the trailing slot.
                Text(
                    text = stringResource(labelResId),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 9.dp),
                    color = colorResource(R.color.qx),
                    fontSize = dpToPxComposable(16),
                    fontWeight = FontWeight.Medium
                )
                // The trailing slot comes between the label and the fixed end icon, so any
                // trailing content appears just left of the icon.
                trailingContent()
                Image(
                    painter = painterResource(R.drawable.f3),
                    contentDescription = null,
                    modifier = Modifier.size(17.dp)
                )
            }
        }
    }
}
