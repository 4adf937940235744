/*
 * Renders a report screen where the user picks feedback categories and types up to 150 characters
 * of detail, then submits them through ReportViewModel. initialize sends an expose track and asks
 * the ViewModel for the categories of the resolved feedback type. Content reads categories,
 * selection and input from the ViewModel and hands them to ReportContent; category rows toggle the
 * ViewModel's selectedCategories directly, and text edits are written back to its inputText.
 * Submitting checks the input, shows a loading dialog and dispatches ReportEvent.Report, and
 * refreshUI handles the ReportResult that follows. targetId and feedbackType must be set before
 * feedbackTypeLazy is first read, because it keeps the first value it sees.
 */
package com.live.darling.design.activity.report

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.live.darling.design.activity.report.HiltReportActivity as BaseComposeActivity
import base.ReportComposables
import com.live.darling.R
import com.live.darling.data.model.common.FeedbackCategory
import com.live.darling.data.model.common.FeedbackType
import com.live.darling.design.dialog.LoadingDialogManager
import app.helpers.CommonHelper.dpToPxComposable
import app.logging.AppLogger
import app.blur.densitySpacer as TopSpacer
import app.blur.noRippleClickable as simpleClickable
import androidx.compose.material3.o0_2
import app.base2.BaseViewState
import app.base2.ViewModelLazy as ActivityViewModelLazy
import app.ui.components.ContentLayouts
import app.ui.components.LoadingButton
import app.ui.components.TextFieldCore

/**
 * Activity for reporting content.
 *
 * This activity allows users to report content by selecting a reason and providing additional details.
 * It dispatches the report request to the associated [ReportViewModel] and handles user interaction
 * through various Compose UI elements.
 */
class ReportActivity : BaseComposeActivity() {

    /**
     * The target ID for the content being reported.
     */
    @JvmField
    var targetId: Long = 0L

    /**
     * The type of feedback associated with the reported content.
     */
    @JvmField
    var feedbackType: FeedbackType? = null

    /**
     * Lazily initialized property that resolves the feedback type for this report.
     * Returns [FeedbackType.FEEDBACK_TARGET_TYPE_NONE] if [feedbackType] is null.
     */
    private val feedbackTypeLazy by lazy { feedbackType ?: FeedbackType.FEEDBACK_TARGET_TYPE_NONE }

    /**
     * Logs page exposure analytics with the resolved feedback type and target ID.
     * Also dispatches a [ReportEvent.GetFeedbackCategory] event to the ViewModel.
     */
    override fun initialize() {
        // The expose track is skipped when feedbackType or its reportValue is null, but the
        // category request below is still sent in that case.
        feedbackType?.reportValue?.let { typeString ->
            val idString = targetId.toString()
            // With reportValue "a" and targetId 42, the third argument is
            // "action:report_page_expose,type:a,id:42". If targetId was never set, the id is "0".
            val track = j0_2.g(
                AppLogger.instance,
                "StatisticUtil",
                "action:report_page_expose,type:$typeString,id:$idString",
                "report_page_expose"
            )
            // The returned track also gets type and id as separate keys, then priority 0, before
            // send is called once.
            track.put("type", typeString)
            track.put("id", idString)
            track.priority = 0
            track.send()
        }
        // This is the first read of feedbackTypeLazy, so it fixes the feedback type for the life
        // of the activity. The later Report event in the submit button reuses that same value,
        // even if feedbackType changes in between.
        getViewModel().dispatchEvent(ReportEvent.GetFeedbackCategory(feedbackTypeLazy))
    }

    /**
     * Composable function that renders the report content UI.
     *
     * @param feedbackCategories The list of available feedback categories to choose from.
     * @param selectedCategories The currently selected categories.
     * @param inputText The current input text for additional details.
     * @param onInputChange Callback invoked when the input text changes.
     */
    @Composable
    fun ReportContent(
        feedbackCategories: List<FeedbackCategory>,
        selectedCategories: List<FeedbackCategory>,
        inputText: String,
        onInputChange: (String) -> Unit
    ) {
        // The Box lets the submit row at the end overlay the bottom of the scrolling column
        // instead of being pushed below it.
        Box {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
            ) {

                TopSpacer()

                // The back action in the scaffold closes the activity directly, without checking
                // for unsaved input.
                ContentLayouts.Scaffold(
                    label = { stringResource(R.string.iu) },
                    icon = { painterResource(R.drawable.ia) },
                    onTabClick = { finish() }
                )

                // The scroll state is remembered, so the scroll position survives recomposition
                // while the category list or the input changes.
                val scrollState = rememberScrollState()
                // The 110dp bottom padding keeps the scrollable content clear of the submit
                // button, which is pinned over this area.
                Column(
                    modifier = Modifier
                        .padding(bottom = 110.dp).fillMaxSize()
                        .background(colorResource(R.color.ln))
                        .verticalScroll(scrollState)
                ) {
                    // Header row above the category list. It has a fixed 46dp height and matches
                    // the header used for the detail input further down.
                    Row(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .fillMaxWidth()
                            .height(46.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.x88),
                            color = colorResource(R.color.zy),
                            fontSize = dpToPxComposable(14),
                            fontWeight = FontWeight.Bold
                        )
                    }

                    // The categories share one white, rounded card. Each row is 48dp tall, and
                    // rows are separated by the thin dividers drawn inside the loop.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .background(Color.White, RoundedCornerShape(6.dp))
                    ) {
                        // If feedbackCategories is empty, the card draws no rows and no dividers.
                        feedbackCategories.forEachIndexed { index, feedback ->
                            Row(
                                modifier = Modifier
                                    .padding(start = 16.dp, end = 14.dp)
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .simpleClickable {
                                        // The click reads and mutates the ViewModel's list
                                        // directly rather than going through a callback. Tapping a
                                        // row adds it when absent and removes it when present, so
                                        // a second tap undoes the first.
                                        if (getViewModel().selectedCategories.contains(feedback)) {
                                            getViewModel().selectedCategories.remove(feedback)
                                        } else {
                                            getViewModel().selectedCategories.add(feedback)
                                        }
                                    },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = feedback.name,
                                    modifier = Modifier.weight(1f),
                                    color = colorResource(R.color.zy),
                                    fontSize = dpToPxComposable(14)
                                )
                                // The check icon compares ids against the selectedCategories
                                // parameter rather than testing object equality.
                                Icon(
                                    painter = painterResource(
                                        if (selectedCategories.any { i -> i.id == feedback.id }) {
                                            R.drawable.ub
                                        } else {
                                            R.drawable.cd
                                        }
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(20.dp),
                                    tint = Color.Unspecified
                                )
                            }

                            // Thin divider between items, skipped after the last one
                            if (index != feedbackCategories.size - 1) {
                                Image(
                                    painter = ColorPainter(colorResource(R.color.df)),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(horizontal = 10.dp)
                                        .fillMaxWidth()
                                        .height(0.5.dp)
                                )
                            }
                        }
                    }

                    // Second header row, placed above the free-text detail box.
                    Row(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .fillMaxWidth()
                            .height(46.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.ouu),
                            color = colorResource(R.color.zy),
                            fontSize = dpToPxComposable(14),
                            fontWeight = FontWeight.Bold
                        )
                    }

                    // The text field and its character counter share this Box, so the counter can
                    // be aligned to the bottom end over the field's 32dp bottom padding.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .background(Color.White, RoundedCornerShape(6.dp))
                    ) {
                        // The focus requester is remembered so the same instance stays attached
                        // across recompositions. Nothing in this code requests focus with it.
                        val focusRequester = remember { FocusRequester() }
                        // The counter string is formatted with the current length and the limit
                        // 150. Typing 37 characters passes 37 and 150, and 150 matches the
                        // maxLength given to the field.
                        val text = stringResource(R.string.h5, inputText.length, 150)
                        // The field is controlled: value comes from the ViewModel, and each edit
                        // goes through onInputChange. The wrapper lambda is rebuilt only when
                        // onInputChange is a different instance.
                        TextFieldCore(
                            value = inputText,
                            onValueChange = remember(onInputChange) { { value: String -> onInputChange(value) } },
                            modifier = Modifier
                                .focusRequester(focusRequester)
                                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 32.dp)
                                .fillMaxWidth()
                                .height(80.dp),
                            placeholder = ReportComposables.emptyTextLambda,
                            maxLines = 5,
                            fontSize = dpToPxComposable(14),
                            textColor = colorResource(R.color.zy),
                            maxLength = 150,
                            verticalAlignment = Alignment.Top,
                            contentPadding = 0.dp,
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
                        )

                        // This text is recomposed together with inputText, so the count follows
                        // every edit.
                        Text(
                            text = text,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = 12.dp, bottom = 10.dp),
                            color = colorResource(R.color.`is`),
                            fontSize = dpToPxComposable(13)
                        )
                    }

                }
            }

            // This row is the last child of the outer Box, pinned 49dp above the bottom edge, in
            // the 110dp that the scrolling column leaves free below it.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 26.dp, end = 26.dp, bottom = 49.dp)
            ) {
                // The button is the only path that submits the report, and each valid click
                // dispatches a new Report event.
                LoadingButton(
                    onClick = {
                        if (getViewModel().selectedCategories.isEmpty() || getViewModel().inputText.value.isBlank()) {
                            // The toast shows when no category is selected or the detail text is
                            // blank. Input of only spaces counts as blank. In that case neither
                            // the loading dialog nor the Report event happens.
                            o0_2.showToast(getString(R.string.mrr))
                            return@LoadingButton
                        }
                        loadingDialogLazy.show()
                        getViewModel().dispatchEvent(
                            ReportEvent.Report(targetId, feedbackTypeLazy)
                        )
                    },
                    content = ReportComposables.submitButtonContent
                )
            }
        }
    }

    /**
     * Lazily initialized [ReportViewModel] scoped to this activity.
     */
    private val viewModelDelegate = ActivityViewModelLazy(
        { this },
        ReportViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Returns the [ReportViewModel] instance.
     */
    fun getViewModel(): ReportViewModel =
        viewModelDelegate.value

    /**
     * Lazily initialized [LoadingDialogManager] for showing a loading indicator during submission.
     */
    private val loadingDialogLazy by lazy { LoadingDialogManager(this@ReportActivity) }

    /**
     * Handles UI events emitted by the [ReportViewModel].
     *
     * @param event The event to handle.
     */
    override fun refreshUI(event: BaseViewState) {
        // Event types other than ReportState.ReportResult are ignored here.
        when (event) {
            is ReportState.ReportResult -> {
                // The dialog shown on submit is dismissed for every result, successful or not, so
                // a failure never leaves it on screen.
                loadingDialogLazy.dismiss()
                // The submit track is sent for failed results as well as successful ones, under
                // the same null checks as the expose track in initialize.
                feedbackType?.reportValue?.let { typeString ->
                    val idString = targetId.toString()
                    val track = j0_2.g(
                        AppLogger.instance,
                        "StatisticUtil",
                        "action:report_page_submit,type:$typeString,id:$idString",
                        "report_page_submit"
                    )
                    track.put("type", typeString)
                    track.put("id", idString)
                    track.priority = 0
                    track.send()
                }
                // On failure the screen stays open with the selection and text still in place, so
                // the user can submit again.
                if (event.suc) {
                    o0_2.showToast(getString(R.string.tw))
                    finish()
                }
            }
        }
    }

    /**
     * Main composable content for this activity.
     * Renders the report UI using [ReportContent] with data from the ViewModel.
     */
    @Composable
    override fun Content() {
        // The ViewModel is the single source of state: ReportContent only draws the values read
        // here, and typing writes straight back to inputText, which feeds the next composition.
        ReportContent(
            feedbackCategories = getViewModel().categories,
            selectedCategories = getViewModel().selectedCategories,
            inputText = getViewModel().inputText.value,
            onInputChange = { value ->
                getViewModel().inputText.value = value
            }
        )
    }

}
