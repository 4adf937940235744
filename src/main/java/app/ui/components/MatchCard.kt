/*
 * Renders a match button with a count line and an optional corner badge, driven by a view model
 * scoped to the host activity. The view model's selected card decides whether anything is drawn at
 * all. Its video flow decides whether a fixed label and the top-end badge replace the count row.
 * Its matched flag picks between the bare count and a formatted string.
 */
package app.ui.components

import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.*
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.live.darling.R
import com.live.darling.design.compose.MatchBtnViewModel
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import app.base2.ViewModelUtils

@Composable
fun MatchCard(
    activity: FragmentActivity,
    onClick: () -> Unit
) {
    // The view model comes from the activity's own viewModels, so every MatchCard in that activity
    // shares one instance and its state.
    val viewModel = activity.viewModels<MatchBtnViewModel>().value
    // Hooks the view model's toast state to the activity through ViewModelUtils; this call runs on
    // every recomposition of the card.
    ViewModelUtils.observeToastState(viewModel, activity)
    val selectedCard by viewModel.selectedCard
    // Nothing is drawn while selectedCard is null; otherwise its value, it, becomes the count text
    // below.
    selectedCard?.let {
        val videoData by viewModel.videoFlow.collectAsStateWithLifecycle()

        Box(
            Modifier
                .wrapContentSize()
                .padding(top = 14.dp),
            contentAlignment = Alignment.TopStart
        ) {
            LabelComposables.DisabledBox(
                onClick = onClick,
                height = 56.dp,
                width = 208.dp
            ) {
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        modifier = Modifier,
                        text = stringResource(R.string.u3),
                        fontSize = 16.sp,
                        color = colorResource(R.color.qx),
                        fontWeight = FontWeight.Bold
                    )

                    // When hasMatchCard is true, the count row is replaced by a fixed label, and
                    // the badge further down is drawn as well.
                    if (videoData.hasMatchCard) {
                        Text(
                            modifier = Modifier.padding(top = 1.dp),
                            text = stringResource(R.string.p6),
                            fontSize = 14.sp,
                            color = colorResource(R.color.qx),
                            fontWeight = FontWeight.SemiBold
                        )
                    } else {
                        // When isMatched is true, the count is shown bare, so 3 becomes "3";
                        // otherwise it is passed as the format argument of string resource bo.
                        val matchCountText = if (viewModel.isMatched.value)
                            "$it"
                        else
                            stringResource(R.string.bo, "$it")

                        Row(
                            Modifier.padding(top = 1.dp),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            Text(
                                modifier = Modifier.padding(top = 1.dp, end = 1.dp),
                                text = matchCountText,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold
                            )

                            Image(
                                painter = painterResource(R.drawable.np),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp)
                            )

                            Text(
                                modifier = Modifier.padding(start = 2.dp, top = 1.dp),
                                text = stringResource(R.string.tm),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                }
            }

            // Badge shown over the top end corner of the button
            if (videoData.hasMatchCard) {
                // The y offset of -14dp undoes the Box's 14dp top padding, so the badge rises to
                // the Box's top edge above the button's end corner, 5dp in from the right.
                GlideAsyncImage(
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .offset(y = (-14).dp)
                        .size(40.dp, 32.dp)
                        .align(Alignment.TopEnd),
                    model = R.drawable.f0,
                    contentDescription = null
                )
            }
        }
    }
}
