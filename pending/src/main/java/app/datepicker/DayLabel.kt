package app.datepicker

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.blur.densitySpacer
import datepicker.DatePickerState

class DayLabel(private val model: DatePickerState) {
    @Composable
    fun Content(index: Int) = Column {
        densitySpacer(28)
        // Uses the same index + monthStep offset as DayPickedHandler.
        Caption((index + model.monthStep).toString(), 73)
    }
}
