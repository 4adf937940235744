/*
 * Draws a match message's text centered on a rounded card with a gradient fill, no wider than 294
 * dp.
 */
package chat.message.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.darling.R
import com.live.darling.data.model.im.MatchMessageContent

@Composable
fun RenderMatchMessage(content: MatchMessageContent) {

    val text = content.text

    // The gradient blends the r1 and vd colors; with no offsets given, it runs from the top-left
    // to the bottom-right of the card.
    val brush = Brush.linearGradient(
        listOf(
            colorResource(id = R.color.r1),
            colorResource(id = R.color.vd)
        )
    )

    // The background comes before padding, so the gradient also fills the 12 dp around the text;
    // widthIn only sets a maximum, so short text gives a narrower card.
    Box(
        modifier = Modifier
            .widthIn(max = 294.dp)
            .background(
                brush = brush,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(12.dp), contentAlignment = Alignment.Center
    ) {
        // A 15 sp line height on 13 sp text keeps wrapped lines close together.
        Text(
            text,
            color = colorResource(id = R.color.bj),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 15.sp
        )
    }
}
