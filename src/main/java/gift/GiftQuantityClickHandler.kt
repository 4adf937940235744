/*
 * Handles a tap on a quantity option in the count popup by setting the presenter's count and then
 * closing the popup.
 */
package gift

import app.gift2.Analytics
import android.view.View
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.revenue.GiftSpace

class GiftQuantityClickHandler(
    val dialog: GiftCountPopup,
) : Function2<View, Int, Unit> {
    override final fun invoke(view: View, index: Int) {
      // An index outside the adapter gives null, so nothing is set, but the popup is still
      // dismissed below.
      val value = dialog.amountAdapter.getOrNull(index)
      if (value != null) {
        val amount = value as Int
        Analytics.tracker().logQuantityClick()
        val gift: GiftInfo? = dialog.gift
        val space: GiftSpace? = if (gift != null) gift.giftSpace else null
        val bag = GiftSpace.BAG
        val presenter = dialog.presenter
        // gift!! is reached only when space is BAG, which means gift is non-null, and a null gift
        // always takes the first branch; for example, a bag gift with giftQuantity 3 and amount 10
        // is capped to 3, and with giftQuantity 0 it becomes 1.
        if (space !== bag || amount <= gift!!.giftQuantity) {
              presenter.count.setValue(amount)
            } else {
              // Gifts from the bag are capped at the quantity owned, at least 1
              if (gift.giftSpace === bag && amount > gift.giftQuantity) {
                presenter.count.setValue(Math.max(gift.giftQuantity, 1))
              }
        } 
      }
      dialog.dismiss()
    }
}
