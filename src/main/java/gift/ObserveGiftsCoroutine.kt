/*
 * Each recharge event launches a gift id reload on the send view model. The event value itself is
 * ignored. The launch is not awaited, so collection carries on without waiting for the reload.
 */
package gift

import androidx.compose.material3.o0_2
import app.events2.RechargeInfo2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.gift.banner.loadGiftId

object ObserveGiftsCoroutine {
  suspend fun observe(flow: Flow<RechargeInfo2>, dialog: GiftPanelFragment) {
    flow.collect(GiftsCollector(dialog))
  }

  internal class GiftsCollector(
      private val dialog: GiftPanelFragment,
  ) : FlowCollector<RechargeInfo2> {
    override suspend fun emit(value: RechargeInfo2) {
      val viewModel = dialog.sendViewModel
      o0_2.r2(viewModel).launch { loadGiftId(viewModel) }
    }
  }
}
