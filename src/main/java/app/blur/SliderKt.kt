/*
 * Two composable sliders, one horizontal and one vertical, each draw a rounded track and a round
 * thumb inside a ConstraintLayout, mapping a Long value in a min..max range to a pixel offset and
 * back. The parent's value becomes a fraction, which times the free travel (measured length minus
 * thumb size) gives the thumb offset. Drags move that offset, turn it back into a value and report
 * both the progress and the value to callbacks. The measured length, the thumb offset, the last
 * dragged value and a dragged flag are remembered states shared by composition, the size callback,
 * the track drawing, the thumb placement and the drag handlers. Together, the last dragged value
 * and the dragged flag let a parent that echoes a dragged value back leave the thumb where the
 * drag put it.
 */
package app.blur

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.CoroutineScope

/**
 * Horizontal slider that follows layout direction: in RTL the thumb starts at the right edge and
 * moves left as the value grows.
 */
@Composable
fun Slider(
    modifier: Modifier = Modifier,
    thumbSize: Dp = 18.dp,
    thumbColor: Color? = Color.Black,
    thumbBrush: Brush? = null,
    trackWidth: Dp = 6.dp,
    activeTrackColor: Color? = Color.Gray,
    activeTrackBrush: Brush? = null,
    inactiveTrackColor: Color = Color.Black.copy(alpha = 0.3f),
    enabled: Boolean = true,
    valueMin: Long = 0L,
    valueMax: Long = 100L,
    value: Long = 0L,
    forceUpdate: Boolean = false,
    onValueChange: (Float, Long) -> Unit = { _, _ -> },
    onValueChangeFinished: ((Float, Long) -> Unit)? = null
) {
    // Whole pixels, so the offset and the travel limit of length minus thumbPx match the drawn
    // thumb size.
    val thumbPx = with(LocalDensity.current) { thumbSize.roundToPx() }
    // Share of the range that value covers, with out-of-range values clamped first: 25 in 0..100
    // gives 0.25, and 150 gives 1.0.
    val fraction = (value.coerceIn(valueMin, valueMax) - valueMin) * 1.0f / (valueMax - valueMin)
    // Track width in pixels, written by onSizeChanged and zero until the first measurement.
    val length = remember { mutableStateOf(0f) }
    // Thumb distance from the start edge in pixels, kept within 0..length minus thumbPx while
    // dragging; the canvas, the offset modifier and the drag handler all read it.
    val thumbOffset = remember { mutableStateOf(0f) }
    // Value produced by the most recent drag step, compared with value to decide whether to
    // re-place the thumb.
    val currentValue = remember { mutableStateOf(0L) }
    // True while the thumb shows the position left by the last drag rather than a parent value.
    val dragged = remember { mutableStateOf(false) }

    // Place the thumb from [value] unless the thumb shows a drag that produced this same value, or
    // when an update is forced
    val shouldSync = currentValue.value != value || !dragged.value || forceUpdate
    // With a length of 300, a thumbPx of 48 and a fraction of 0.25, the offset becomes 252 * 0.25
    // = 63.
    if (shouldSync) thumbOffset.value = (readFloat(length) - thumbPx) * fraction
    // Clearing the flag makes later recompositions follow value again until the next drag.
    if (shouldSync) dragged.value = false

    // The size callback is rebuilt when shouldSync or fraction changes, so it re-places the thumb
    // with current inputs once the real width replaces the zero used during the first composition.
    ConstraintLayout(
        modifier = modifier.onSizeChanged(
            remember<(IntSize) -> Unit>(length, shouldSync, thumbOffset, thumbPx, fraction) {
                { size ->
                    length.value = size.width.toFloat()
                    if (shouldSync) thumbOffset.value = (readFloat(length) - thumbPx) * fraction
                }
            }
        )
    ) {
        // Handles that let the track center itself on the thumb.
        val (track, thumb) = createRefs()
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // The track spans the full width with thickness trackWidth and is centered vertically on
        // the thumb.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(trackWidth)
                .constrainAs(track) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(thumb)
                },
            onDraw = remember<DrawScope.() -> Unit>(
                inactiveTrackColor, thumbPx, thumbOffset, isRtl, activeTrackBrush, activeTrackColor
            ) {
                {
                    // A corner radius equal to the height gives the inactive track rounded ends.
                    drawRoundRect(inactiveTrackColor, Offset.Zero, size, CornerRadius(size.height, size.height))
                    // Active part reaches the thumb's center
                    val progress = readFloatRaw(thumbOffset) + thumbPx / 2
                    // Canvas coordinates are not mirrored in RTL, so the active part is anchored
                    // at the right: with a width of 300 and a progress of 87, it starts at 213.
                    val left = if (isRtl) size.width - progress else 0f
                    // A brush takes precedence over activeTrackColor, and a null color falls back
                    // to gray.
                    if (activeTrackBrush != null) {
                        drawRoundRect(
                            activeTrackBrush,
                            Offset(left, 0f),
                            Size(progress, size.height),
                            CornerRadius(size.height, size.height)
                        )
                    } else {
                        drawRoundRect(
                            activeTrackColor ?: Color.Gray,
                            Offset(left, 0f),
                            Size(progress, size.height),
                            CornerRadius(size.height, size.height)
                        )
                    }
                }
            }
        )
        // The thumb follows the same precedence: a brush if given, else thumbColor, else black.
        val thumbPainter: Painter = if (thumbBrush != null) {
            BrushPainter(thumbBrush)
        } else {
            ColorPainter(thumbColor ?: Color.Black)
        }
        // The offset lambda reads thumbOffset during placement, so a drag moves the thumb without
        // recomposing it; this offset form is also mirrored in RTL.
        Image(
            painter = thumbPainter,
            contentDescription = null,
            modifier = Modifier
                .offset { IntOffset(readFloatRaw(thumbOffset).toInt(), 0) }
                .size(thumbSize)
                .clip(CircleShape)
                .constrainAs(thumb) {
                    // The thumb is pinned to the start and top, and its horizontal position comes
                    // only from the offset.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .draggable(
                    state = rememberDraggableState(
                        remember<(Float) -> Unit>(
                            isRtl, thumbOffset, length, thumbPx, currentValue, valueMin, valueMax, onValueChange
                        ) {
                            { delta ->
                                val step = (if (isRtl) -1 else 1) * delta
                                // In RTL a leftward drag has a negative delta but must move the
                                // thumb away from the right-hand start, so the sign of the delta
                                // is flipped.
                                val moved = readFloatRaw(thumbOffset) + step
                                // Clamping keeps the whole thumb inside the track.
                                thumbOffset.value = moved.coerceIn(0f, readFloat(length) - thumbPx)
                                // Progress runs from 0 to 1 over the free travel: an offset of 126
                                // out of 252 gives 0.5.
                                val progress = readFloatRaw(thumbOffset) / (readFloat(length) - thumbPx)
                                // A progress of 0.5 in 0..100 gives 50; toLong truncates, so 49.7
                                // becomes 49.
                                currentValue.value = ((valueMax - valueMin) * progress + valueMin).toLong()
                                    .coerceIn(valueMin, valueMax)
                                // Marks that the thumb now reflects this drag, so a parent passing
                                // the same value back does not snap the thumb.
                                dragged.value = true
                                // Called on every drag step with the progress and the clamped
                                // value.
                                onValueChange(progress, currentValue.value)
                            }
                        }
                    ),
                    orientation = Orientation.Horizontal,
                    enabled = enabled,
                    onDragStopped = remember<suspend CoroutineScope.(Float) -> Unit>(
                        thumbOffset, length, thumbPx, onValueChangeFinished, currentValue
                    ) {
                        {
                            // The fling velocity is ignored; progress is recomputed from the final
                            // offset and reported with the last dragged value.
                            val progress = readFloatRaw(thumbOffset) / (readFloat(length) - thumbPx)
                            onValueChangeFinished?.invoke(progress, currentValue.value)
                        }
                    }
                )
        )
    }
}

/**
 * Vertical slider with the same inputs as Slider: the thumb starts at the bottom, its offset grows
 * upward, and layout direction plays no part.
 */
@Composable
fun VerticalSlider(
    modifier: Modifier = Modifier,
    thumbSize: Dp = 18.dp,
    thumbColor: Color? = Color.Black,
    thumbBrush: Brush? = null,
    trackWidth: Dp = 6.dp,
    activeTrackColor: Color? = Color.Gray,
    activeTrackBrush: Brush? = null,
    inactiveTrackColor: Color = Color.Black.copy(alpha = 0.3f),
    enabled: Boolean = true,
    valueMin: Long = 0L,
    valueMax: Long = 100L,
    value: Long = 0L,
    forceUpdate: Boolean = false,
    onValueChange: (Float, Long) -> Unit = { _, _ -> },
    onValueChangeFinished: ((Float, Long) -> Unit)? = null
) {
    val thumbPx = with(LocalDensity.current) { thumbSize.roundToPx() }
    val fraction = (value.coerceIn(valueMin, valueMax) - valueMin) * 1.0f / (valueMax - valueMin)
    // Height in pixels, held in primitive float state and written by onSizeChanged.
    val length = remember { mutableFloatStateOf(0f) }
    val thumbOffset = remember { mutableFloatStateOf(0f) }
    val currentValue = remember { mutableLongStateOf(0L) }
    // Same role as in Slider: true while the thumb shows its last drag position.
    val dragged = remember { mutableStateOf(false) }

    // Place the thumb from [value] unless the thumb shows a drag that produced this same value, or
    // when an update is forced
    val shouldSync = currentValue.longValue != value || !dragged.value || forceUpdate
    // Same mapping as the horizontal slider, applied to the height.
    if (shouldSync) thumbOffset.floatValue = (length.floatValue - thumbPx) * fraction
    if (shouldSync) dragged.value = false

    ConstraintLayout(
        modifier = modifier.onSizeChanged(
            remember<(IntSize) -> Unit>(length, shouldSync, thumbOffset, thumbPx, fraction) {
                { size ->
                    length.floatValue = size.height.toFloat()
                    // Re-places the thumb once the measured height is known.
                    if (shouldSync) thumbOffset.floatValue = (length.floatValue - thumbPx) * fraction
                }
            }
        )
    ) {
        val (track, thumb) = createRefs()
        // The track spans the full height with width trackWidth and is centered horizontally on
        // the thumb.
        Canvas(
            modifier = Modifier
                .width(trackWidth)
                .fillMaxHeight()
                .constrainAs(track) {
                    start.linkTo(parent.start)
                    centerHorizontallyTo(thumb)
                },
            onDraw = remember<DrawScope.() -> Unit>(
                inactiveTrackColor, thumbPx, thumbOffset, activeTrackBrush, activeTrackColor
            ) {
                {
                    drawRoundRect(inactiveTrackColor, Offset.Zero, size, CornerRadius(size.width, size.width))
                    // Active part grows from the bottom up to the thumb's center
                    val progress = thumbOffset.floatValue + thumbPx / 2
                    // The active part ends at the bottom edge: with a height of 300, an offset of
                    // 63 and a thumb of 48, the progress is 87 and its top sits at 213.
                    if (activeTrackBrush != null) {
                        drawRoundRect(
                            activeTrackBrush,
                            Offset(0f, size.height - progress),
                            Size(size.width, progress),
                            CornerRadius(size.width, size.width)
                        )
                    } else {
                        drawRoundRect(
                            activeTrackColor ?: Color.Gray,
                            Offset(0f, size.height - progress),
                            Size(size.width, progress),
                            CornerRadius(size.height, size.height)
                        )
                    }
                }
            }
        )
        val thumbPainter: Painter = if (thumbBrush != null) {
            BrushPainter(thumbBrush)
        } else {
            ColorPainter(thumbColor ?: Color.Black)
        }
        // The offset is negated because the thumb is anchored at the bottom and positive y points
        // down.
        Image(
            painter = thumbPainter,
            contentDescription = null,
            modifier = Modifier
                .offset { IntOffset(0, -thumbOffset.floatValue.toInt()) }
                .size(thumbSize)
                .clip(CircleShape)
                .constrainAs(thumb) {
                    start.linkTo(parent.start)
                    // Bottom anchoring makes an offset of 0 mean the minimum value.
                    bottom.linkTo(parent.bottom)
                }
                .draggable(
                    state = rememberDraggableState(
                        remember<(Float) -> Unit>(
                            thumbOffset, length, thumbPx, currentValue, valueMin, valueMax, onValueChange
                        ) {
                            { delta ->
                                val moved = thumbOffset.floatValue - delta
                                // Drag deltas are positive downward, so subtracting them makes an
                                // upward drag raise the thumb, which is then clamped to the free
                                // travel.
                                thumbOffset.floatValue = moved.coerceIn(0f, length.floatValue - thumbPx)
                                // Progress is the thumb's height above the bottom as a share of
                                // the free travel.
                                val progress = thumbOffset.floatValue / (length.floatValue - thumbPx)
                                // Converted to a value and truncated the same way as in the
                                // horizontal slider.
                                currentValue.longValue = ((valueMax - valueMin) * progress + valueMin).toLong()
                                    .coerceIn(valueMin, valueMax)
                                // Keeps a parent echo of this value from re-placing the thumb.
                                dragged.value = true
                                // Reports the progress and value after each drag step.
                                onValueChange(progress, currentValue.longValue)
                            }
                        }
                    ),
                    orientation = Orientation.Vertical,
                    enabled = enabled,
                    onDragStopped = remember<suspend CoroutineScope.(Float) -> Unit>(
                        thumbOffset, length, thumbPx, onValueChangeFinished, currentValue
                    ) {
                        {
                            // Reports the final progress and value once the drag ends.
                            val progress = thumbOffset.floatValue / (length.floatValue - thumbPx)
                            onValueChangeFinished?.invoke(progress, currentValue.longValue)
                        }
                    }
                )
        )
    }
}

/**
 * Returns the state's current value; a read inside composition, layout or drawing subscribes that
 * scope to later changes.
 */
fun readFloat(f: MutableState<Float>): Float = f.value

/**
 * Same read as readFloat; Slider uses it for thumbOffset inside drawing, placement and drag
 * handling.
 */
fun readFloatRaw(f: MutableState<Float>): Float = f.value
