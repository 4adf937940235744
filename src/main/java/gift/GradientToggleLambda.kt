/*
 * Colours the send button with a left-to-right gradient, using the primary colours when sending is
 * enabled and the disabled colours otherwise.
 */
package gift

import app.gift2.Analytics
import android.graphics.drawable.GradientDrawable
import app.ui.drawable.GradientBackgrounds

class GradientToggleLambda(
    val dialog: GiftPanelFragment,
) : Function1<Boolean, Unit> {
    override final fun invoke(enabled: Boolean) {
      GradientBackgrounds.`applyGradientWithDefaults$default`(dialog.binding.sendButton, 16, null, null, null,
          GradientDrawable.Orientation.LEFT_RIGHT,
          if (enabled) {
            Analytics.provider().config.primaryColors
          } else Analytics.provider().config.disableSendColors,
          2812)
    }
}
