/*
 * Shows one line of text painted with a gradient brush inside an ordinary Android view, keeping
 * its inputs as Compose snapshot state. Callers change text, fontSize, colors or defaultColor,
 * directly or through the packed-Long setters, and since Content reads each of them, the text
 * recomposes when any one changes. The brush comes from buildGradient, which gets the colour list
 * and the fallback colour.
 */
package com.live.darling.design.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.ui.components.buildGradient
import app.helpers.CommonHelper

class GradientTextComposeView(context: Context, attributeSet: AttributeSet?) : AbstractComposeView(context, attributeSet, 0) {
    val colors = SnapshotStateList<Color>()
    val defaultColor: MutableState<Color> = mutableStateOf(Color.Black)
    val text: MutableState<String> = mutableStateOf("")
    val fontSize: MutableIntState = mutableIntStateOf(12)

    /** The default colour from Java bindings, as a packed [Color] value. */
    fun setDefaultColor(packed: Long) {
        // toULong keeps the same 64 bits, so a Long passed from Java turns back into the same
        // packed colour.
        defaultColor.value = Color(packed.toULong())
    }

    /** Adds a gradient colour from Java bindings, as a packed [Color] value. */
    fun addColor(packed: Long) {
        colors.add(Color(packed.toULong()))
    }

    @Composable
    override fun Content() {
        val text = text.value
        val fontSize = CommonHelper.dpToPxComposable(fontSize.intValue)
        val brush = buildGradient(colors, defaultColor.value)
        Text(
            text = text,
            fontSize = fontSize,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(brush = brush)
        )
    }

    /**
     * Returning true makes the view create its composition as soon as it is attached to a window.
     */
    public override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = true
}
