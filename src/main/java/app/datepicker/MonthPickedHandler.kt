/*
 * Turns a month-wheel index plus yearStep into a one-based month, writes it into the shared
 * calendar, then refreshes the model.
 */
package app.datepicker

import android.util.Log
import app.calendar.recompute
import datepicker.DatePickerState
import java.util.Calendar

class MonthPickedHandler(private val model: DatePickerState): (Int)->Unit {
    override fun invoke(p1: Int) = p1.plus(model.yearStep).let {
        Log.d("DatePicker", "pickMonth $it")
        // Calendar.MONTH is zero-based, so month 3 is stored as 2.
        val month = it.minus(1)
        model.calendar.set(Calendar.MONTH, month)
        model.calendar.recompute()
        model.calendar.set(Calendar.MONTH, month).also { _ -> model.refresh() }
    }
}
