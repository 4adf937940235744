/*
 * Holds the tab positions written by the row's measure step and passes them, with the selected
 * index and an offset, into the indicator's modifier through applyOffset.
 */
package app.tabs2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dalrarel.basic.ui.compose.tab.TabIndicatorModifier

class TabIndicatorState : TabModifier {
    val indicators: MutableState<List<TabPosition>> = mutableStateOf(emptyList())
    override fun applyOffset(modifier: Modifier, offset: Int, value: Float): Modifier {
        return modifier.then(TabIndicatorModifier(indicators, offset, Dp(value)))
    }
}
