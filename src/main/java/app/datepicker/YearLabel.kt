/*
 * Shows baseYear + index, the same year YearPickedHandler picks for that row.
 */
package app.datepicker

import androidx.compose.runtime.Composable

class YearLabel(private val baseYear: Int) {
    @Composable
    fun Content(index: Int) =
        Caption((baseYear + index).toString(), 72f)
}
