/*
 * Reports keyboard changes to a callback. On each insets pass it hands over the IME visibility,
 * the previous bottom inset and the current one, then stores the current height in a shared Ref
 * for the next pass.
 */
package app.misc2

import android.view.View
import kotlin.jvm.internal.Ref
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener

class InsetsListener(
    val dialog: Function3<Boolean, Int?, Int, Unit>,
    val lastInset: Ref.ObjectRef<Int?>
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Determine the visibility of the keyboard
        val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val currentInsetHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // On the first pass the previous value is whatever the Ref started with, possibly null.
        // The Ref is updated only after this call, so the callback always sees the prior height.
        this.dialog(isKeyboardVisible, lastInset.element, currentInsetHeight)
        lastInset.element = currentInsetHeight

        // Insets are returned unconsumed, so views further down still receive them.
        return insets
    }
}
