/*
 * Writes the year value into both the calendar's day of month and dayState.
 */
package datepicker

import java.util.Calendar

internal class SetDayJob(
    val state: DatePickerState,
    val year: Int,
) {
    operator fun invoke() {
        state.calendar[Calendar.DAY_OF_MONTH] = year
        state.dayState.value = year
    }
}
