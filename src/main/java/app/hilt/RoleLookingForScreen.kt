/*
 * Renders a vertically scrolling step that gathers a sexual orientation and a list of looking-for
 * items, both held as state on the shared viewModel. The orientation section comes first and the
 * looking-for section second. The chips are bound to orientationState and the list to
 * expectItemsState. renderFooter reads those same two states, so any change in either section
 * re-evaluates its condition.
 */
package app.hilt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.live.darling.R
import com.live.darling.data.model.user.SexualOrientation
import app.blur.heightSpacer
import app.orientation.OrientationChips
import app.orientation.LookingItemsList
import app.orientation.StepSubtitle
import app.orientation.StepTitle

class RoleLookingForScreen : HiltSheetFragment() {

    /**
     * This value is returned by getStepName.
     */
    private val key = "role_looking_for"

    override fun getStepName(): String = key

    @Composable
    override fun renderHeader() {
        // Vertical scrolling matters because the two sections plus the 60-unit gap can be taller
        // than the screen, which would otherwise cut off the lower list.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            heightSpacer(11)
            ShowOrientationList()
            heightSpacer(60)
            ShowLookingForList()
        }
    }

    @Composable
    override fun renderFooter() {
        // Next step is allowed once an orientation is chosen and at least one looking-for item exists
        renderLoadingIndicator {
            // NOT_SET and NONE both count as no choice. For example, a real orientation with zero
            // items still yields false, and so does NONE with three items.
            val value = viewModel.orientationState.value
            val model = viewModel
            value != SexualOrientation.SEXUAL_ORIENTATION_NOT_SET &&
                value != SexualOrientation.SEXUAL_ORIENTATION_NONE && model.expectItemsState.size > 0
        }
    }

    @Composable
    fun ShowLookingForList() {
        Column(modifier = Modifier) {
            val lookingForPrompt = stringResource(id = R.string.brr)
            StepTitle(lookingForPrompt)
            heightSpacer(10)
            val placeHolder = stringResource(id = R.string.naa)
            StepSubtitle(placeHolder)
            heightSpacer(20)
            // The list is handed expectItemsState itself with addMode = true. The footer checks
            // the same state, so its size going from 0 to 1 can turn that check true.
            LookingItemsList(items = viewModel.expectItemsState, addMode = true)
        }
    }

    //用户性取向选择
    @Composable
    fun ShowOrientationList() {
        Column(modifier = Modifier) {
            val roleTitle = stringResource(id = R.string.zaa)
            StepTitle(roleTitle)
            heightSpacer(10)
            val placeHolder = stringResource(id = R.string.b99)
            StepSubtitle(placeHolder)
            heightSpacer(20)
            // The chips receive the state object rather than its value, so the selection they show
            // is the orientationState that the footer predicate reads.
            OrientationChips(selected = viewModel.orientationState)
        }
    }
}
