/*
 * Composes the centered call title. It reads the fragment's text and highlight states and passes
 * them, along with color xrr, a size of 18 from dpToPxComposable and weight W700, to
 * TextComponents.highlightedText.
 */
package call.ui

import app.ui.components.TextComponents

class CallTopBarContent(private val fragment: CallingInFragment) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        run {
            // Both casts throw ClassCastException if the states hold values of other types.
            val title = fragment.textState.value as String
            val textColor = androidx.compose.ui.res.colorResource(com.live.darling.R.color.xrr)
            val highlights = fragment.highlightsState.value as List<*>
            val fontSize = app.helpers.CommonHelper.dpToPxComposable(18)
            val fontWeight = androidx.compose.ui.text.font.FontWeight.W700
            val textAlign = androidx.compose.ui.text.style.TextAlign.Center
            TextComponents.highlightedText(null, title, textColor, highlights, fontSize, fontWeight, textAlign)
        }
    }
}
