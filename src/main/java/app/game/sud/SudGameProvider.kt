/*
 * Returns whatever ServiceLocator gives for GiftView, possibly null.
 */
package app.game.sud

import app.locator.ServiceLocator

object SudGameProvider : () -> GiftView? {
    override fun invoke(): GiftView? {
        return ServiceLocator.get(GiftView::class.java)
    }
}
