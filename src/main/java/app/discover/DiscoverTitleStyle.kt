package app.discover

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface

/** The discover page's title font: the system's bold sans (no font file ships with the app). */
val RBoldFont: FontFamily = FontFamily(Typeface(android.graphics.Typeface.DEFAULT_BOLD))

/** Colours of the discover page's texts. */
object ComponentColor {
    /** A page title: the near-black the discover tab titles use (TabItemsLambda's selected tab). */
    val DefaultTitleColor = Color(0xFF0B0C20)
}
