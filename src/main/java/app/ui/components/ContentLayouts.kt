/*
 * Builds a 48dp header bar with three slots: a leading icon, a centered title, and a trailing icon
 * or text. Tabs turns optional resource ids into slot lambdas. Scaffold resolves those lambdas
 * with the current context and hands the results to Row, which overlays them in one Box. Clicks go
 * through throttledClickDefault, and Image chooses between a tinted icon and a plain, RTL-mirrored
 * image depending on the painter type.
 */
package app.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.blur.mirrorForRtl
import app.helpers.CommonHelper
import app.blur.throttledClickDefault
import com.live.darling.R

object ContentLayouts {
    /**
     * Single-line clickable text that Scaffold uses as trailing text when there is no trailing
     * painter; its 14 font size keeps it smaller than the 18 used by the title.
     */
    @Composable
    fun Label(
        text: String,
        color: Color = colorResource(R.color.so),
        onClick: () -> Unit,
    ) {
        Text(
            text = text,
            modifier = Modifier.throttledClickDefault { onClick() },
            color = color,
            fontSize = CommonHelper.dpToPxComposable(14),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * Renders a whole Tabs bar with only the leading slot filled, so onClick fires from the
     * leading icon and the title and trailing slots stay empty.
     */
    @Composable
    fun Icon(
        iconRes: Int = R.drawable.ia,
        onClick: () -> Unit,
    ) {
        Tabs(iconRes = iconRes, onTabClick = onClick)
    }

    /**
     * Title text with no click handling; Scaffold always calls it with the default modifier and
     * color.
     */
    @Composable
    fun LabelWithModifier(text: String, modifier: Modifier = Modifier, color: Color = colorResource(R.color.so)) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = CommonHelper.dpToPxComposable(18),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * size is read as dp, and tint only takes effect in the VectorPainter branch.
     */
    @Composable
    fun Image(
        painter: Painter,
        size: Float,
        tint: Color = colorResource(R.color.bc),
        onClick: () -> Unit,
    ) {
        // Vector painters are drawn as tinted icons, other painters as plain images
        if (painter is VectorPainter) {
            androidx.compose.material3.Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(size.dp).throttledClickDefault { onClick() },
                tint = tint
            )
        } else {
            // Non-vector painters get no tint but are mirrored for right-to-left layouts inside
            // Painter.
            PainterDefault(painter, size, onClick)
        }
    }

    /**
     * The caller's modifier is chained after size, click and mirroring, so it adds to them rather
     * than replacing them.
     */
    @Composable
    fun Painter(modifier: Modifier, painter: Painter, size: Float, onClick: () -> Unit) {
        androidx.compose.foundation.Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(size.dp).throttledClickDefault { onClick() }
                .mirrorForRtl().then(modifier)
        )
    }

    /**
     * Same as Painter with an empty caller modifier.
     */
    @Composable
    fun PainterDefault(painter: Painter, size: Float, onClick: () -> Unit) {
        Painter(Modifier, painter, size, onClick)
    }

    /**
     * Every resource is resolved inside Scaffold's composition. For example, Tabs(textRes = t)
     * shows only a title, and the trailing slot stays empty because contentDescription is passed
     * as null.
     */
    @Composable
    fun Tabs(
        textRes : Int = 0,
        iconRes: Int = 0,
        iconEndRes: Int = 0,
        onTabClick: () -> Unit = {},
        onIconEndClick: () -> Unit = {},
    ) {
        // A resource id of 0 means the slot stays empty
        Scaffold(
            label = { if (textRes != 0) stringResource(textRes) else null },
            icon = { if (iconRes != 0) painterResource(iconRes) else null },
            trailingIcon = { if (iconEndRes != 0) painterResource(iconEndRes) else null },
            contentDescription = null,
            onTabClick = onTabClick,
            onTrailingClick = onIconEndClick
        )
    }

    /**
     * The slot lambdas receive a Context, but the ones Tabs builds ignore it and read resources
     * through Compose instead.
     */
    @Composable
    fun Scaffold(
        label: @Composable (Context) -> String? = { null },
        icon: @Composable (Context) -> Painter? = { null },
        trailingIcon: @Composable (Context) -> Painter? = { null },
        contentDescription: String? = null,
        onTabClick: () -> Unit = {},
        onTrailingClick: () -> Unit = {},
    ) {
        // The context is read once and the same value goes to all three lambdas.
        val context = LocalContext.current
        val labelText = label(context)
        val iconPainter = icon(context)
        val trailingPainter = trailingIcon(context)
        // These spacings equal the leading icon size (24) and the trailing icon size (32) used
        // below.
        val startPadding = 24f
        val endPadding = 32f

        Row(
            first = { labelText?.let { LabelWithModifier(it) } },
            second = {
                iconPainter?.let {
                    // The leading icon is drawn at 24dp, and tapping it calls onTabClick.
                    Image(iconPainter, 24f, onClick = onTabClick)
                }
            },
            third = {
                // The trailing icon wins over the trailing text
                if (trailingPainter != null) {
                    // The trailing icon is drawn at 32dp; both it and the fallback text call
                    // onTrailingClick.
                    Image(trailingPainter, 32f, onClick = onTrailingClick)
                } else if (contentDescription != null) {
                    Label(contentDescription, onClick = onTrailingClick)
                }
            },
            startSpacing = startPadding,
            endSpacing = endPadding
        )
    }

    /**
     * The three slots are overlaid in one Box, so the title stays centered whatever the side slots
     * measure; a side slot wider than the inset can overlap the title.
     */
    @Composable
    fun Row(
        first: @Composable () -> Unit,
        second: @Composable () -> Unit,
        third: @Composable () -> Unit,
        startSpacing: Float = 0f,
        endSpacing: Float = 0f
    ) {
        // The centered content keeps clear of the wider side slot on both sides
        val padding = maxOf(startSpacing, endSpacing)
        // Fixed 48dp bar height, with 15dp of horizontal padding around all slots.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 15.dp)
        ) {
            // The second slot, not the first, sits at the start edge.
            Box(modifier = Modifier.align(Alignment.CenterStart)) {
                second()
            }
            // With Scaffold's values, padding = max(24, 32) = 32, so the title is inset 34dp on
            // each side inside the 15dp bar padding.
            Box(
                modifier = Modifier
                    .padding(start = (padding + 2f).dp, end = (padding + 2f).dp)
                    .align(Alignment.Center)
            ) {
                first()
            }
            Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                third()
            }
        }
    }
}
