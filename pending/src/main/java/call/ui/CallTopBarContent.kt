package call.ui

import app.ui.components.TextComponents

class CallTopBarContent(private val viewModel: CallingInFragment) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Both reads are casts: a null or non-String title, or a highlights value that is not
            // a List, throws.
            val title = viewModel.textState.value as String
            val textColor = androidx.compose.ui.res.colorResource(com.live.darling.R.color.xrr, composer)
            val highlights = viewModel.highlightsState.value as List<*>
            val fontSize = b.h_2.O(18, composer)
            val fontWeight = androidx.compose.ui.text.font.FontWeight.W700
            val textAlign = androidx.compose.ui.text.style.TextAlign.Center
            TextComponents.highlightedText(null, title, textColor, highlights, fontSize, fontWeight, textAlign, 0, 0, composer, 1773568, 385)
        }
    }
}
