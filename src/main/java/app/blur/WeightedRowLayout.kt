/*
 * Composable row with optional leading, title, subtitle and trailing slots. The middle column
 * takes all the width the side slots leave. Gaps are added only next to slots that are present. A
 * tap on the padded row runs trailingAction and a long press runs leadingAction.
 */
package app.blur

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object WeightedRowLayout {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun weightedRow(
        leading: (@Composable () -> Unit)? = null,
        title: (@Composable () -> Unit)? = null,
        subtitle: (@Composable () -> Unit)? = null,
        trailing: (@Composable () -> Unit)? = null,
        leadingGap: Float = 10f,
        verticalGap: Float = 10f,
        trailingGap: Float = 10f,
        padding: PaddingValues = PaddingValues(12.dp),
        leadingAction: (() -> Unit)? = null,
        trailingAction: (() -> Unit)? = null
    ) {
        // Padding comes before combinedClickable, so the clickable area lies inside the padding.
        // With both actions null, the row still receives clicks but does nothing.
        val rowModifier = Modifier
            .padding(padding)
            .combinedClickable(
                onClick = { trailingAction?.invoke() },
                onLongClick = { leadingAction?.invoke() }
            )

        Row(
            modifier = rowModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // ----- LEFT -----
            leading?.let {
                it()
                // The leading gap is added only when leading content exists, placed after it.
                fixedSpacer(leadingGap.dp)
            }

            // ----- MIDDLE (WEIGHT GROWS) -----
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                title?.invoke()

                // The vertical gap appears only between a title and a subtitle, so a single line
                // gets no extra space.
                if (title != null && subtitle != null) {
                    heightSpacer(verticalGap)
                }

                subtitle?.invoke()
            }

            // ----- RIGHT -----
            trailing?.let {
                // The trailing gap comes before the trailing content, separating it from the
                // weighted column.
                fixedSpacer(trailingGap.dp)
                it()
            }
        }
    }
}
