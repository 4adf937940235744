/*
 * A horizontal strip of tappable text chips: each entry in the list becomes one rounded chip, and
 * a tap passes that chip's text, unchanged, to the caller's send callback.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.blur.throttledClickDefault

/** The quick greetings the match offers; a tap sends that text. */
@Composable
fun QuickSendList(modifier: Modifier, texts: List<String>, onSend: (String) -> Unit) {
    // The row scrolls sideways and keeps 20 dp before the first and after the last chip, with 8 dp
    // between chips; an empty list draws nothing.
    LazyRow(modifier, contentPadding = PaddingValues(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each string is its own item, so duplicate texts show as separate chips, and taps go
        // through the throttled click, so rapid repeats do not all send.
        items(texts) { text ->
            Text(text, Modifier.clip(RoundedCornerShape(16.dp)).background(Color(0x33FFFFFF))
                .throttledClickDefault { onSend(text) }.padding(horizontal = 12.dp, vertical = 7.dp), color = Color.White, fontSize = 13.sp)
        }
    }
}
