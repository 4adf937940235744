package gift

import app.gift2.Analytics
import android.graphics.drawable.GradientDrawable
import drawable.GradientHelper

class GradientToggleLambda(
    val dialog: GiftPanelFragment,
) : Function1<Boolean, Unit> {
    /**
     * Only the color set changes with enabled; the radius, orientation and last argument stay
     * fixed.
     */
    override final fun invoke(enabled: Boolean) {
      GradientHelper.applyGradient(dialog.binding.sendButton, 16, null, null, null,
          GradientDrawable.Orientation.LEFT_RIGHT,
          if (enabled) {
            Analytics.theme().sendGradient().enabledColors
          } else Analytics.theme().sendGradient().disabledColors,
          2812)
    }
}
