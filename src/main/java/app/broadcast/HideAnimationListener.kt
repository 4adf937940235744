package app.broadcast

import android.view.animation.Animation

/** The end of a bar view's fade-out: the view is hidden and its container told that the slot is free. */
class HideAnimationListener(private val target: BroadcastView<*, *>) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        target.hide()
        target.onFinish?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
