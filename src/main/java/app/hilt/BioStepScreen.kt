/*
 * Renders the step named "bio": a title above a text field bound to viewModel.regionState with a
 * live length counter. The footer is built from the same state, so whatever is typed here feeds
 * both the counter and the footer condition.
 */
package app.hilt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.live.darling.R
import app.blur.heightSpacer
import app.orientation.StepTitle
import app.orientation.StyledTextField

class BioStepScreen : HiltViewFragment() {

        /**
         * This value is returned by getStepName.
         */
        private val key = "bio"

        override fun getStepName(): String = key

        @Composable
        override fun renderHeader() {
                // Because the counter reads regionState.value inside composition, it recomposes on
                // each edit; 40 typed characters show as "40/512".
                Column(modifier = Modifier.fillMaxSize()) {
                        heightSpacer(11)
                        val title = stringResource(id = R.string.d22)
                        StepTitle(title)
                        heightSpacer(12)
                        // Bio input: up to 5 lines and 512 characters, with a character counter in the corner
                        StyledTextField(viewModel.regionState,
                            stringResource(id = R.string.gjj),
                            5,
                            512,
                            content = {
                                    val bioIndex = "${viewModel.regionState.value.length}/512"
                                    Text(text = bioIndex,
                                        modifier = Modifier.align(Alignment.BottomEnd),
                                        color = Color(0xFFBCC1C9),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Normal)
                            })
                }
        }

        @Composable
        override fun renderFooter() {
               // The predicate reads regionState each time it runs. It is true after one character
               // is typed, false again once the field is cleared, and text made only of spaces
               // still counts as non-empty.
               renderLoadingIndicator { viewModel.regionState.value.length > 0 }
        }
}
