/*
 * Wraps a text style in a function that opens and closes an empty replace group, then returns the
 * style unchanged.
 */
package app.compose.value

import androidx.compose.ui.text.TextStyle as k0_2
import androidx.compose.runtime.Composer

internal class ComposedValueLambda (val value: k0_2) : (Composer, Int) -> Any? {
    
    override fun invoke(composer: Composer, num: Int): Any? {
        composer.startReplaceGroup(743797250)
        composer.endReplaceGroup()
        val value = value
        return value
    }
}
