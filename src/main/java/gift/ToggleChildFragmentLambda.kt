/*
 * Adds a GiftBanner fragment to container r1 when asked to show and removes it when asked to hide.
 * Each direction does nothing if the container is already in that state. commitNow applies the
 * change at once, so a call that follows straight after sees it and never adds a second banner.
 */
package gift

import app.gift.ui.GiftBannerFragment
import com.live.darling.R

class ToggleChildFragmentLambda(
    val fragment: GiftPanelFragment,
) : Function1<Boolean, Unit> {
    
    override final fun invoke(show: Boolean) {
      val containerId: Int = R.id.r1
      if (show) {
        if (fragment.childFragmentManager.findFragmentById(containerId) == null) {
          val transaction = fragment.childFragmentManager.beginTransaction()
          transaction.add(containerId, GiftBannerFragment())
          transaction.commitNow()
        }
      } else {
        val child = fragment.childFragmentManager.findFragmentById(containerId)
        if (child != null) {
          val transaction = fragment.childFragmentManager.beginTransaction()
          transaction.remove(child)
          transaction.commitNow()
        }
      }
    }
}
