package app.datepicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.blur.Pager
import datepicker.DatePickerState

// The three wheels of the date picker, five rows of [itemHeight] dp each; a picked row goes to the
// model through its handler, which refreshes the other wheels. They stand side by side, each a third of the row.

@Composable
fun RowScope.DayPicker(model: DatePickerState, itemHeight: Float) = Box(Modifier.weight(1f)) {
    val maxDay = model.maxDayFlow.collectAsState()
    val label = DayLabel(model)
    Pager(rememberLazyListState(model.dayFlow.value - model.monthStep), maxDay.value, itemHeight.toInt(), 5, DayPickedHandler(model)) {
        label.Content(it)
    }
}

@Composable
fun RowScope.MonthPicker(model: DatePickerState, itemHeight: Float) = Box(Modifier.weight(1f)) {
    val months = model.monthNamesFlow.collectAsState()
    val label = MonthNameLabel(months)
    Pager(rememberLazyListState(model.monthFlow.value - model.yearStep), months.value.size, itemHeight.toInt(), 5, MonthPickedHandler(model)) {
        label.Content(it)
    }
}

@Composable
fun RowScope.YearPicker(model: DatePickerState, itemHeight: Float) = Box(Modifier.weight(1f)) {
    val baseYear = model.yearRange.first
    val label = YearLabel(baseYear)
    // The start row is capped at the last year, so a later year lands on the last row.
    Pager(rememberLazyListState(minOf(model.yearRange.count() - 1, model.yearFlow.value - baseYear)), model.yearRange.count(), itemHeight.toInt(), 5, YearPickedHandler(model, baseYear)) {
        label.Content(it)
    }
}
