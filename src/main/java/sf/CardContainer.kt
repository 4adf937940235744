package sf

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A card: its content padded on a white rounded background (the ask-gift sheet's frame). */
@Composable
fun CardContainer(content: @Composable () -> Unit) {
    Box(Modifier.background(Color.White, RoundedCornerShape(12.dp)).padding(12.dp)) {
        content()
    }
}
