package app.misc2

import android.view.View
import kotlin.jvm.internal.Ref
import z3.c1_2
import z3.s_2

class InsetsListener(
    val dialog: Function3<Boolean, Int?, Int, Unit>,
    val lastInset: Ref.ObjectRef<Int?>
) : s_2 {
    override fun onApplyWindowInsets(
        view: View?,
        insets: c1_2
    ): c1_2 {
        // Determine the visibility of the keyboard
        val isKeyboardVisible = insets.a.q(8)
        val currentInsetHeight = insets.a(8).d
        // The callback gets the previous height before it is overwritten. On the first call that
        // previous value is null.
        this.dialog(isKeyboardVisible, lastInset.element, currentInsetHeight)
        lastInset.element = currentInsetHeight

        return insets
    }
}
