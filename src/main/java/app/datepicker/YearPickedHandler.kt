/*
 * Maps a year-wheel index to baseYear + index, passes it to coerceYear, then refreshes the model.
 */
package app.datepicker

import android.util.Log
import datepicker.DatePickerState

class YearPickedHandler(private val model: DatePickerState, private val baseYear: Int): (Int)->Unit {
    override fun invoke(p1: Int) = p1.plus(baseYear).let {
        Log.d("DatePicker", "pickYear $it")
        model.coerceYear(it)
        model.refresh()
    }
}
