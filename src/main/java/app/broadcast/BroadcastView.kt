/*
 * Shows a banner by sliding it in from the start edge while fading it in. It then waits stayTime
 * and fades it out, and each combo that arrives during display restarts that wait. State moves
 * None → Showing → Comboing → Dismissing, changed under a lock on the view, and the waits run as
 * MainScope coroutine jobs that are cancelled on detach. Subclasses supply binding and
 * onComboShown. show must run before onCombo, because onCombo refuses every state except Showing
 * and Comboing.
 */
package app.broadcast

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import views.setGone
import views.setVisible
import com.live.darling.design.view.broadcastview.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class BroadcastView<B : ViewDataBinding, C : BaseBroadcastConfig>(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Fades from opaque to transparent over 100 ms, and fillAfter keeps the banner transparent
         * after the fade. HideAnimationListener receives the animation's end.
         */
        private fun fadeOut(target: BroadcastView<*, *>) {
            val anim = AlphaAnimation(1f, 0f).apply {
                duration = 100
                fillAfter = true
                setAnimationListener(HideAnimationListener(target))
            }
            target.binding.root.startAnimation(anim)
        }
    }

    /**
     * Subclasses must assign binding before show, hide or detach, since all three read
     * binding.root.
     */
    lateinit var binding: B

    var onFinish: (() -> Unit)? = null

    /**
     * Volatile publishes each write, and the synchronized blocks keep each check-and-set step
     * atomic.
     */
    @Volatile
    var state: State = State.None

    /**
     * Milliseconds, used both for the first wait and for each wait restarted by a combo.
     */
    var stayTime = 2000L

    private var stayJob: Job? = null
    private var dismissJob: Job? = null

    fun show(config: BaseBroadcastConfig, onStay: (BaseBroadcastConfig) -> Unit) {
        synchronized(this) {
            // State is set before the entrance animation starts, so a combo that arrives during
            // the 300 ms slide-in is still accepted.
            state = State.Showing
        }
        val animationSet = AnimationSet(true).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                // With the default values, the fade starts about 300 + 2000 = 2300 ms after show,
                // unless a combo or hide changes the state first.
                override fun onAnimationEnd(animation: Animation) {
                    onStay(config)

                    dismissJob = MainScope().launch {
                        delay(stayTime)
                        synchronized(this@BroadcastView) {
                            // If a combo moved the state to Comboing, or hide reset it to None,
                            // this timer does nothing.
                            if (state == State.Showing && isActive) {
                                state = State.Dismissing
                                fadeOut(this@BroadcastView)
                            }
                        }
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }

        // Outside LTR the banner starts one parent width to the right, and in LTR one width to the
        // left. Either way it slides to its resting place.
        val translationAnim = if (layoutDirection != View.LAYOUT_DIRECTION_LTR) {
            TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 1f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f
            )
        } else {
            TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, -1f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f
            )
        }
        animationSet.addAnimation(translationAnim)
        val alphaAnim = AlphaAnimation(0f, 1f)
        animationSet.addAnimation(alphaAnim)
        // hide sets the root to gone, so it has to be made visible again before the animation can
        // show anything.
        binding.root.setVisible()
        binding.root.startAnimation(animationSet)
    }

    abstract fun onComboShown(comboConfig: ComboConfig)

    fun onCombo(comboConfig: ComboConfig): Boolean {
        synchronized(this) {
            // Returning false when the state is None or Dismissing tells the caller the combo was
            // not absorbed by this banner.
            if (state != State.Showing && state != State.Comboing) return false
            state = State.Comboing
            // Cancelling both jobs leaves only the newest timer able to dismiss. For example,
            // combos at 1.0 s and 1.5 s after the banner appears lead to a fade at about 3.5 s.
            dismissJob?.cancel()
            stayJob?.cancel()

            stayJob = MainScope().launch {
                delay(stayTime)
                synchronized(this@BroadcastView) {
                    // Like the first dismiss, this one checks both the state and isActive.
                    if (state == State.Comboing && isActive) {
                        state = State.Dismissing
                        fadeOut(this@BroadcastView)
                    }
                }
            }

            onComboShown(comboConfig)
        }
        return true
    }

    open fun hide() {
        synchronized(this) {
            // Resetting the state to None makes any pending timer's state check fail.
            state = State.None
            binding.root.setGone()
        }
    }

    open fun setOnFinishCallback(onFinish: (() -> Unit)?) {
        this.onFinish = onFinish
    }

    /**
     * Stops any running root animation and pending timers when the view leaves the window.
     */
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.root.animation?.cancel()
        binding.root.clearAnimation()
        dismissJob?.cancel()
        stayJob?.cancel()
    }
}
