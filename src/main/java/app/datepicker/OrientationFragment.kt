/*
 * Bottom-sheet picker for sexual orientation. Content lists every orientation except NONE in a
 * Pager, and each index change stores that item in selectedOrientation. On dismissal, createResult
 * wraps the stored value in OrientationSelected. selectedIndex sets both the pager's starting
 * position and the value preset in onCreate.
 */
package app.datepicker

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.blur.Pager
import app.datepicker.ProfileState.DefaultProfileState
import app.helpers.CommonHelper
import app.ui.components.SexualOrientationText
import com.live.darling.R
import com.live.darling.data.model.user.SexualOrientation

class OrientationFragment: ComposeSheetFragment() {

    /**
     * Stays null until onCreate and then follows the pager's current item.
     */
    private var selectedOrientation: SexualOrientation? = null
    @JvmField var selectedIndex = SexualOrientation.SEXUAL_ORIENTATION_NOT_SET.ordinal

    @Composable
    override fun Content() {

        // Recomputed on every recomposition; NONE is never offered.
        val values = SexualOrientation.values().filter {
            it != SexualOrientation.SEXUAL_ORIENTATION_NONE
        }

        // The remembered state keeps the scroll position across recompositions; the initial index
        // is only read on first composition.
        val pagerState = rememberLazyListState(initialFirstVisibleItemIndex = selectedIndex)

        // The callback writes a plain var, so a change does not trigger recomposition.
        Pager(
            pagerState = pagerState,
            count = values.size,
            spacing = 48,
            sideSize = 5,
            onIndexChange = {
                selectedOrientation = values[it]
            }
        ) {
            SexualOrientationText(
                orientation = values[it],
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = colorResource(R.color.z0),
                    fontSize = CommonHelper.dpToPxComposable(18),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }

    /**
     * Reports whatever the pager last selected, or the value preset in onCreate if the user never
     * scrolled.
     */
    override fun createResult(): DefaultProfileState {
        return OrientationSelected(selectedOrientation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the selection so dismissing without scrolling still reports a value; an
        // out-of-range selectedIndex throws here.
        selectedOrientation = SexualOrientation.values()[selectedIndex]
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
