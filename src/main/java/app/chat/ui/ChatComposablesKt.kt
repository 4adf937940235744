/*
 * Compose building blocks for the chat screen: a text input that owns its text state and shares it
 * with a send button, a paged carousel moved by taps with a segmented indicator, and a
 * horizontally scrolling row of tappable text chips. Each holds its state in remember, so the
 * state survives recomposition. In the carousel, one pager state drives the pager, the indicator
 * highlight and the tap handler.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.live.darling.R
import kotlinx.coroutines.launch
import app.helpers.CommonHelper.dpToPxComposable as dpToSp
import app.ui.components.LimitedLinesTextField
import app.blur.throttledClickDefault

/**
 * Renders the chat text input — a [LimitedLinesTextField] with a hint and
 * trailing content that hands the current text to [onTextChange].
 */
@Composable
fun ChatTextInput(modifier: Modifier = Modifier, onTextChange: (String) -> Unit) {
        // The send button receives the state holder itself, not the string, so it reads whatever
        // text is current when it acts.
        val textState = remember { mutableStateOf("") }
        val text = textState.value
        val hint = stringResource(R.string.hz)
        // The line count is left unbounded with Int.MAX_VALUE while maxHeightLines is 2. Font
        // sizes come from dpToPxComposable, imported under the name dpToSp.
        LimitedLinesTextField(
            contentModifier = modifier
                .clip(RoundedCornerShape(28.dp))
                .background(Color.White)
                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            modifier = Modifier.padding(horizontal = 18.dp),
            value = text,
            hint = hint,
            textStyle = TextStyle(color = Color(0xFF0B0C20), fontSize = dpToSp(16), fontWeight = FontWeight.Medium),
            hintStyle = TextStyle(color = Color(0xFFCECECE), fontSize = dpToSp(16), fontWeight = FontWeight.Medium),
            maxLines = Int.MAX_VALUE,
            minLines = 1,
            maxHeightLines = 2,
            alignment = Alignment.CenterStart,
            trailing = {
                ChatSendButton(textState, onTextChange)
            },
            onValueChange = {
                textState.value = it
            }
        )
}

/**
 * Displays a horizontally paged carousel with an indicator row at the top;
 * tapping the left or right half moves to the previous or next item.
 */
@Composable
fun WeightedItemRow(items: List<Any>, modifier: Modifier = Modifier) {
        // The page count is a lambda, so the pager reads items.size again each time and follows a
        // list that changes length.
        val pagerState = rememberPagerState(pageCount = { items.size })
        // Holds the last measured box size, written by onSizeChanged and read by the tap handler
        // to find the midpoint. It stays Zero until the first layout.
        val sizeState = remember { mutableStateOf(IntSize.Zero) }
        val scope = rememberCoroutineScope()
        Box(
            modifier = modifier.then(
                Modifier
                    .aspectRatio(0.75f)
                    .onSizeChanged { sizeState.value = it }
                    .pointerInput(Unit) {
                        // The pointerInput key is Unit, so the handler is installed once. It still
                        // sees current values because it reads them through the captured state
                        // objects.
                        detectTapGestures { offset ->
                            scope.launch {
                                // Width is an Int and is halved by integer division. For a box
                                // 1080 px wide the split is at 540, so a tap at x = 300 goes back
                                // one page.
                                if (offset.x < sizeState.value.width / 2) {
                                    // animateScrollToPage suspends, which is why each tap launches
                                    // it in the remembered coroutine scope.
                                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                } else {
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                }
                            }
                        }
                    }
            )
        ) {
            HorizontalPager(state = pagerState) { page ->
                CarouselPage(item = items[page])
            }
            // The indicator is drawn only when there are two or more items.
            if (items.size > 1) {
                Row(modifier = Modifier.padding(start = 9.dp, top = 16.dp, end = 9.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    val size = items.size
                    // Each segment has weight 1, so segments split the width left after 9dp
                    // padding on each side and 6dp gaps. At 300dp wide with 3 items: (300 - 18 -
                    // 12) / 3 = 90dp each.
                    for (index in 0 until size) {
                        // currentPage changes as the pager settles on a page, so the highlighted
                        // segment follows taps and swipes.
                        val selected = pagerState.currentPage == index
                        Box(modifier = Modifier.height(4.dp)
                            .weight(1.0f)
                            .clip(RoundedCornerShape(2.dp))
                            .background(if (selected) Color.White else Color.White.copy(alpha = 0.3f)))
                    }
                }
            }
        }
}

/**
 * Lays out [items] as text cards in a horizontally scrolling LazyRow; a tap on a
 * card hands its item to [onClick].
 */
@Composable
fun ItemCard(
    items: List<Any?>,
    modifier: Modifier = Modifier,
    onClick: (Any?) -> Unit
) {
    LazyRow(modifier = modifier, contentPadding = PaddingValues(horizontal = 18.dp), horizontalArrangement = Arrangement.spacedBy(20.dp)) {
        // Only items near the viewport are composed; onClick runs on a tap, not on composition.
        items(items) {
            // A null item shows as an empty string. Padding comes after the background and click
            // modifiers, so the tinted chip and its tap area both include the padding.
            Text(it?.toString().orEmpty(), Modifier.clip(RoundedCornerShape(16.dp)).background(Color(0x33FFFFFF))
                .throttledClickDefault { onClick(it) }.padding(horizontal = 12.dp, vertical = 7.dp), color = Color.White)
        }
    }
}
