/*
 * Bottom sheet with day, month and year wheels that all share one DatePickerState; it returns the
 * chosen date as BirthdayPicked. Callers set year, month and day before the state is first used,
 * because calendar and model are built lazily from those fields and ignore later changes.
 */
package app.datepicker

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import app.helpers.DatePickerSettings
import app.calendar.setDate
import datepicker.DatePickerState
import java.util.Calendar
import java.util.Locale

class DatePicker: ComposeSheetFragment() {
    /**
     * A zero field falls back to 2000, 1 or 1 respectively, so an unset picker opens on those
     * values.
     */
    private val calendar by lazy {
        Calendar.getInstance().apply {
            setDate(if(year == 0) 2000 else year, if (month== 0) 1 else month, if(day == 0) 1 else day)
        }
    }
    var year = 0
    var month = 0
    var day = 0

    private val model: DatePickerState by lazy { DatePickerState(
        lifecycleScope, calendar, Locale.US, DatePickerSettings(Calendar.getInstance().apply {
            set(Calendar.YEAR, -18 + get(Calendar.YEAR))
        })
    ) }
    @Composable
    override fun Content() {
        Row(Modifier.wrapContentSize()) {
            DayPicker(model, 48f)
            MonthPicker(model, 48f)
            YearPicker(model, 48f)
        }
    }

    override fun createResult(): ProfileState.DefaultProfileState = BirthdayPicked(model.yearState.value, model.monthState.value, model.dayState.value)

    companion object
}
