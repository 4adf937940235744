/*
 * Holds the report screen's Compose state and turns its two events into calls through mapper.api.
 * GetFeedbackCategory replaces categories with the loaded list. Report builds a CreateFeedbackReq
 * and emits ReportResult with whether the call succeeded. Report reads selectedCategories and
 * inputText when the event is handled, so whatever the UI holds at that moment is what gets sent.
 */
package com.live.darling.design.activity.report

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.easteregg.FeedbackTargetMapper
import app.proto.CreateFeedbackReq
import app.proto.ListFeedbackCategoryReq
import app.proto.ListFeedbackCategoryResponse
import app.rpc.ApiResult
import com.live.darling.data.model.common.FeedbackCategory
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.flow.first

/**
 * The report screen's state: the categories of the target type, the ones picked and the text.
 * GetFeedbackCategory loads the categories; Report sends them and emits ReportResult(success).
 */
class ReportViewModel(private val mapper: FeedbackTargetMapper) : BaseViewModel<ViewEvent, BaseViewState>() {
    val categories = mutableStateListOf<FeedbackCategory>()
    val selectedCategories = mutableStateListOf<FeedbackCategory>()
    val inputText = mutableStateOf("")

    override fun handleEvent(event: ViewEvent) {
        when (event) {
            is ReportEvent.GetFeedbackCategory -> launchWithContext {
                val request = ListFeedbackCategoryReq(FeedbackTargetMapper.toTargetType(event.type))
                // runCatching turns a thrown call into a failure, and first takes only the
                // stream's first item.
                val result = runCatching { mapper.api.fetchStream(request, 0, null, null, Priority.MIDDLE, "").first() }
                // A failed load leaves the list as it was.
                val response = (result.getOrNull() as? ApiResult<*>)?.data as? ListFeedbackCategoryResponse ?: return@launchWithContext
                // Clearing before adding replaces the list, so repeated loads never duplicate
                // entries.
                categories.clear()
                categories.addAll(response.categoryList.map { FeedbackCategory(it.id, it.name) })
            }
            is ReportEvent.Report -> launchWithContext {
                val request = CreateFeedbackReq(
                    target_type = FeedbackTargetMapper.toTargetType(event.type),
                    target_id = event.targetId.toString(),
                    feedback_category_ids = selectedCategories.map { it.id },
                    report_description = inputText.value,
                )
                // Success only means the call and first returned without throwing; the ApiResult
                // inside is not inspected, so a returned error still reports true.
                val result = runCatching { mapper.api.fetchStreamHistory(request, 0, null, null, Priority.MIDDLE, "").first() }
                emitState(ReportState.ReportResult(result.isSuccess))
            }
        }
    }
}
