package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.blur.throttledClickDefault
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R

/**
 * The input's send button: a non-blank text goes to [onSend] and the field empties. Green while
 * the text is not blank, grey otherwise (SearchFieldContent's colours).
 */
@Composable
fun BoxScope.ChatSendButton(textState: MutableState<String>, onSend: (String) -> Unit) {
    Text(
        stringResource(R.string.chat_send),
        Modifier.align(Alignment.CenterEnd).clip(RoundedCornerShape(20.dp))
            .background(if (textState.value.isNotBlank()) Color(0xFF1EE469) else Color(0xFFDCDDE0))
            .throttledClickDefault {
                val text = textState.value.trim()
                if (text.isNotEmpty()) {
                    onSend(text)
                    textState.value = ""
                }
            }
            .padding(horizontal = 16.dp, vertical = 6.dp),
        color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold
    )
}

/** One page of the photo carousel: the picture, cropped to the page. */
@Composable
fun CarouselPage(item: Any) = GlideAsyncImage(item, null, Modifier.fillMaxSize(), ContentScale.Crop)
