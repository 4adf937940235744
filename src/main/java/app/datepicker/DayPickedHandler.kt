/*
 * Turns a day-wheel index into a day by adding monthStep, logs it, and starts SetDayJob on the
 * model's scope without waiting for it to finish.
 */
package app.datepicker

import android.util.Log
import datepicker.DatePickerState
import datepicker.SetDayJob
import kotlinx.coroutines.launch

class DayPickedHandler(private val model: DatePickerState): ((Int)->Unit) {
    override fun invoke(p1: Int) = p1.plus(model.monthStep).let {
        Log.d("DatePicker", "pickDay $it")
        model.scope.launch {
            SetDayJob(model, it)()
        }
        Unit
    }
}
