package chat.message.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.live.darling.R
import com.live.darling.libs.im.core.model.IMMessage

// Composable lambdas that show the n1 string in a text bubble.

val primaryLabel: @Composable ColumnScope.() -> Unit = { TextBubble(stringResource(R.string.n1)) }

/**
 * Same body as primaryLabel, so both labels show the same n1 text.
 */
val secondaryLabel: @Composable ColumnScope.() -> Unit = { TextBubble(stringResource(R.string.n1)) }

/** A message of a type this version cannot show: the n1 label in the sender's bubble. */
@Composable
fun UndefinedMessageContainer(message: IMMessage) {
    bubbleBackground(o0_2.n2(message)) { Column(content = primaryLabel) }
}

/** A share message with nothing to show: the same label in the sender's bubble. */
@Composable
fun EmptyShareMessageItem(message: IMMessage) {
    bubbleBackground(o0_2.n2(message)) { Column(content = secondaryLabel) }
}
