/*
 * Holds a lazy-list item composable that ignores its scope and draws one line of title text.
 */
package app.relation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.live.darling.R
import app.helpers.CommonHelper
import androidx.compose.ui.graphics.Color

object TitleComposables {
    /**
     * The fourth positional argument of Text is the font size, here 16 converted by
     * dpToPxComposable; font style is null and weight is W500.
     */
    val content: @Composable (androidx.compose.foundation.lazy.LazyItemScope) -> Unit = { _ ->
        val res = androidx.compose.ui.res.stringResource(R.string.es)
        val primary = androidx.compose.ui.text.font.FontWeight.W500
        val title = CommonHelper.dpToPxComposable(16)
        Text(res, androidx.compose.foundation.layout.v_2.f(Modifier, 10), Color(0xFF0B0C20), title, null, primary)
    }
}
