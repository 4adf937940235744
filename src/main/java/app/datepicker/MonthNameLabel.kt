/*
 * Draws the month name at the given wheel index from the current months list.
 */
package app.datepicker

import androidx.compose.runtime.State
import androidx.compose.runtime.Composable

class MonthNameLabel(private val months: State<List<String>>) {
    @Composable
    fun Content(index: Int) =
        Caption(months.value[index], 150f)
}
