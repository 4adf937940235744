/*
 * Holds a date picker's year, month, day, last valid day and month names as state flows, all
 * derived from a shared Calendar bounded by the settings' min and max dates. Callers change the
 * Calendar and then call refresh, which recomputes the values and publishes them in a coroutine on
 * the given scope. coerceYear both clamps a year and writes it back into the Calendar.
 */
package datepicker

import android.util.Log

import app.calendar.getMonth
import app.helpers.DatePickerSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import java.util.Calendar
import java.util.Locale
import kotlin.math.min

class DatePickerState(
    scope: androidx.lifecycle.LifecycleCoroutineScope,
    val calendar: Calendar,
    val locale: Locale,
    val settings: DatePickerSettings,
) {
    val scope: CoroutineScope = scope

    // Year state
    val yearState = MutableStateFlow(coerceYear(calendar[Calendar.YEAR]))
    val monthState = MutableStateFlow(calendar.getMonth())
    val dayState = MutableStateFlow(calendar[Calendar.DAY_OF_MONTH])
    val maxDayState = MutableStateFlow(calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
    val monthNamesState = MutableStateFlow(monthNames())

    val yearFlow = yearState.asStateFlow()
    val monthFlow = monthState.asStateFlow()
    val dayFlow = dayState.asStateFlow()
    val yearRange = settings.minDate[Calendar.YEAR]..settings.maxDate[Calendar.YEAR]
    val maxDayFlow = maxDayState.asStateFlow()
    val monthNamesFlow = monthNamesState.asStateFlow()

    val yearStep = 1
    val monthStep = 1

    fun monthNames(): ArrayList<String> {
        // Highest month constant kept; in the max date's year it becomes one below the max date's
        // month as getMonth returns it.
        var top = calendar.getActualMaximum(Calendar.MONTH) + 1 - 1
        if (calendar[Calendar.YEAR] == settings.maxDate[Calendar.YEAR]) {
            top = (settings.maxDate.getMonth() - 1)
        }

        // A null display-name map gives an empty list, and the names are ordered by their Calendar
        // month constant.
        return (calendar.getDisplayNames(Calendar.MONTH, Calendar.LONG, locale) ?: mapOf())
            .entries
            .filter {
                it.value <= top
            }
            .sortedBy { it.value }
            .map {
                it.key
            }
            .toCollection(ArrayList())
    }

    fun refresh() {
        val year = calendar[Calendar.YEAR]
        var month = calendar.getMonth()
        var day = calendar[Calendar.DAY_OF_MONTH]
        var maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        if (year == settings.maxDate[Calendar.YEAR]) {
            maxDay = min(maxDay, settings.maxDate[Calendar.DAY_OF_MONTH])
            month = min(month, settings.maxDate.getMonth())
            day = min(day, settings.maxDate[Calendar.DAY_OF_MONTH])
        }
        Log.d("DatePicker", "$year $month $day $maxDay")
        // The values are captured before launching, but monthNames reads the calendar only when
        // the coroutine runs.
        scope.launch {
            yearState.value = year
            monthState.value = month
            dayState.value = day
            maxDayState.value = maxDay
            monthNamesState.value = monthNames()
        }
    }

    fun coerceYear(value: Int): Int {
        val range = settings.minDate[Calendar.YEAR]..settings.maxDate[Calendar.YEAR]
        // For example, a value above the max date's year becomes that year.
        val year = value.coerceIn(range)
        calendar.set(Calendar.YEAR, year)

        return year
    }
}
