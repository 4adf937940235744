package app.effect

import android.animation.ValueAnimator
import android.view.View
import app.text.ControlAlphaUpdater

/** Pulses its view: the scale goes 1 → 1.1 → 1 over and over (ControlAlphaUpdater's scale branch). */
class PulseEffectHolder(view: View) : EffectHolder(view) {
    private val animator = ValueAnimator.ofFloat(1f, 1.1f, 1f).apply {
        duration = 800L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(ControlAlphaUpdater(this@PulseEffectHolder, 1))
    }

    fun start() = animator.start()

    fun stop() {
        animator.cancel()
        view.scaleX = 1f
        view.scaleY = 1f
    }
}
