package app.compose.value

import androidx.compose.ui.text.k0_2
import app.compose.util.j_2

/**
 * The Int argument is ignored; invoke always returns value after the two composer calls.
 */
internal class ComposedValueLambda (val value: k0_2) : (j_2, Int) -> Any? {
    
    override fun invoke(composer: j_2, num: Int): Any? {
        composer.t(743797250)
        composer.J()
        val value = value
        return value
    }
}
