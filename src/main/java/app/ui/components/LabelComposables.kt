/*
 * Builds rounded, pill-shaped clickable labels for Compose screens. Each sized label fixes a
 * height and a text style, then hands drawing to DisabledBox. DisabledBox draws the pill, picks
 * its background from the enabled flag and the disable mode, and gates clicks. It can also replace
 * the content with a loading animation. The row-content LargeLabel overload lets callers place
 * their own icon and text inside the same pill, with their own row arrangement.
 */
package app.ui.components

import app.helpers.CommonHelper

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.state.loadingAnimation
import com.live.darling.R
import com.live.darling.design.compose.DisableMode

object LabelComposables {

    /************************* Basic label layouts ***************************/

    /** A label of any row content (icon and text) on the large gradient pill. */
    @Composable
    fun LargeLabel(
        onClick: () -> Unit,
        enabled: Boolean,
        disableMode: DisableMode,
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        height: Dp,
        width: Dp,
        content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit
    ) = DisabledBox(onClick, enabled = enabled, mode = disableMode, arrangement = Arrangement.Center, height = height, width = width) {
        // The Row fills the whole pill, so the caller's horizontal arrangement and vertical
        // alignment act across its full width and height. This overload passes no padding or
        // modifier, and never sets loading, so the spinner is never shown here.
        androidx.compose.foundation.layout.Row(Modifier.fillMaxSize(), horizontalArrangement, verticalAlignment, content)
    }

    /**
     * Text-only large pill, 52.dp tall and 18-size medium-weight text. It passes no disable mode,
     * so a disabled label falls back to the faded-gradient Opacity style.
     */
    @Composable
    fun LargeLabel(
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        width: Dp = Dp.Infinity,
        padding: PaddingValues = PaddingValues(0.dp),
        onClick: () -> Unit,
    ) {
        // 52.dp matches DisabledBox's own default height, so only the text style sets this variant
        // apart.
        DisabledBox(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            padding = padding,
            height = 52.dp,
            width = width
        ) {
            Text(
                text = text,
                color = colorResource(R.color.ji),
                fontSize = CommonHelper.dpToPxComposable(18),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Medium variant, 44.dp tall with 16-size text. Otherwise it behaves exactly like the text
     * LargeLabel.
     */
    @Composable
    fun MediumLabel(
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        width: Dp = Dp.Infinity,
        padding: PaddingValues = PaddingValues(0.dp),
        onClick: () -> Unit,
    ) {
        DisabledBox(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            padding = padding,
            height = 44.dp,
            width = width
        ) {
            Text(
                text = text,
                color = colorResource(R.color.ji),
                fontSize = CommonHelper.dpToPxComposable(16),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Smallest variant, 32.dp tall with 13-size text. It uses SemiBold instead of Medium, which
     * keeps the smaller text legible.
     */
    @Composable
    fun SmallLabel(
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        width: Dp = Dp.Infinity,
        padding: PaddingValues = PaddingValues(0.dp),
        onClick: () -> Unit,
    ) {
        DisabledBox(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            padding = padding,
            height = 32.dp,
            width = width
        ) {
            Text(
                text = text,
                color = colorResource(R.color.ji),
                fontSize = CommonHelper.dpToPxComposable(13),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**************************** Disabled labels ********************************/

    @Composable
    fun DisabledBox(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        loading: Boolean = false,
        mode: DisableMode = DisableMode.Opacity,
        arrangement: Arrangement.Vertical = Arrangement.Center,
        alignment: Alignment.Horizontal = Alignment.CenterHorizontally,
        padding: PaddingValues = PaddingValues(0.dp),
        height: Dp = 52.dp,
        width: Dp = Dp.Infinity,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // The order of modifiers matters here. Padding comes before the size, so it sits outside
        // the pill. Clipping comes before the background and clickable, so both the gradient and
        // the click ripple stay inside the rounded shape. A corner radius of half the height makes
        // the ends fully round: a 52.dp pill gets 26.dp corners. The background has three cases.
        // An enabled pill gets the full vt-to-fr gradient. A disabled pill in Grey mode gets the
        // solid by color. Any other disabled pill gets the same gradient at 0.4 alpha.
        Box(
            modifier = modifier
                .padding(padding)
                .width(width)
                .height(height)
                .clip(RoundedCornerShape(height / 2))
                .then(
                    if (enabled)
                        Modifier.background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    colorResource(R.color.vt),
                                    colorResource(R.color.fr)
                                )
                            )
                        ) else if (mode == DisableMode.Grey)
                        Modifier.background(
                            color = colorResource(R.color.by)
                        ) else Modifier.background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                colorResource(R.color.vt).copy(alpha = 0.4f),
                                colorResource(R.color.fr).copy(alpha = 0.4f)
                            )
                        )
                    )
                )
                .clickable(
                    enabled = enabled,
                    // clicks are ignored while loading
                    onClick = remember(loading, onClick) { { if (!loading) onClick() } }),
            contentAlignment = Alignment.TopStart
        ) {
            // When disabled, the clickable ignores taps outright. While loading, it stays enabled,
            // but the remembered lambda drops each tap. The lambda is keyed on loading and
            // onClick, so it is rebuilt when either changes. Loading also replaces the caller's
            // content completely, so that content is not composed at all.
            if (loading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The spinner is sized from the pill height. A 52.dp pill gives 52 × 0.7 =
                    // 36.4.dp, which leaves margin above and below.
                    loadingAnimation(
                        size = height * 0.7f
                    )
                }
            } else {
                // The Column fills the pill, so its arrangement and alignment control where the
                // content sits. The defaults centre the content on both axes, which is how the
                // sized labels centre their text.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = arrangement,
                    horizontalAlignment = alignment
                ) {
                    content()
                }
            }
        }
    }
}
