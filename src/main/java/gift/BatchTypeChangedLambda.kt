/*
 * Refreshes send enablement on each batch type change and, when the user bar is shown, makes the
 * list visible (0) only for single batches, otherwise gone (8).
 */
package gift

import com.live.darling.data.model.revenue.GiftBatchType

class BatchTypeChangedLambda(
    val dialog: GiftPanelFragment,
) : Function1<GiftBatchType, Unit> {
    override final fun invoke(type: GiftBatchType) {
      dialog.giftViewModel.updateSendEnabled()
      if (dialog.sceneInfo.showUserBar) {
        dialog.binding.list.visibility = if (type === GiftBatchType.GIFT_BATCH_TYPE_SINGLE) 0
            else 8
      }
    }
}
