package chat.message.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.live.darling.R

// Composable lambdas that show the n1 string in a text bubble.

val primaryLabel: @Composable ColumnScope.() -> Unit = { TextBubble(stringResource(R.string.n1)) }

/**
 * Same body as primaryLabel, so both labels show the same n1 text.
 */
val secondaryLabel: @Composable ColumnScope.() -> Unit = { TextBubble(stringResource(R.string.n1)) }
