/*
 * Keeps the gift panel's view models in step with the selected gift. load suspends while it
 * collects the shared gift event flow, and each emission passes through GiftInfoCollector. The
 * collector stores the gift, resets the batch type, receivers, count and single mode for the new
 * gift, and only then recomputes send enablement. It finishes by stopping the loading state or
 * launching a banner update.
 */
package gift

import app.gift2.Analytics
import androidx.compose.material3.o0_2
import com.live.darling.data.model.revenue.GiftBatchType
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.revenue.GiftLevel
import com.live.darling.data.model.revenue.GiftType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.gift.banner.updateBanner
import app.gift.banner.StreamViewModel
import java.util.ArrayList

object LoadGiftCoroutine {
  suspend fun load(dialog: GiftPanelFragment) {
    val giftLoadFlow = Analytics.giftEvents
    giftLoadFlow.collect(GiftInfoCollector(dialog))
  }

  internal class GiftInfoCollector(
      private val dialog: GiftPanelFragment,
  ) : FlowCollector<GiftInfo?> {
    override suspend fun emit(value: GiftInfo?) {
      val gift = value
      val viewModel = dialog.giftViewModel
      viewModel.giftInfo.setValue(gift)

      val isSingleMode = viewModel.isSingleMode
      if (gift != null && !gift.isStoreType()) {
        // Fall back to single sending when the gift does not allow the current batch type
        if (gift.batch_type < (viewModel.batchType.value ?: GiftBatchType.GIFT_BATCH_TYPE_SINGLE)) {
          viewModel.batchType.setValue(GiftBatchType.GIFT_BATCH_TYPE_SINGLE)
          viewModel.users.setValue(ArrayList())
        }
        // Every non-store gift starts again at a count of 1.
        viewModel.count.setValue(1)
        // Single mode is true only for gifts that are not lucky and have low level, and it is
        // false for store gifts and for null.
        isSingleMode.setValue(gift.type !== GiftType.GIFT_TYPE_LUCKY && gift.level === GiftLevel.GIFT_LEVEL_LOW)
      } else {
        isSingleMode.setValue(false)
      }

      // Runs after every field above is set, so it sees the new gift's state.
      dialog.giftViewModel.updateSendEnabled()
      val streamViewModel = dialog.userViewModel
      if (gift == null) {
        streamViewModel.isLoading.setValue(false)
      } else {
        o0_2.r2(streamViewModel).launch { updateBanner(gift, streamViewModel) }
      }
    }
  }
}
