/*
 * Draws one day-wheel row, a 28dp spacer above the number index + monthStep. That is the same day
 * DayPickedHandler picks for that index.
 */
package app.datepicker

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.blur.fixedSpacer
import androidx.compose.ui.unit.dp
import datepicker.DatePickerState

class DayLabel(private val model: DatePickerState) {
    @Composable
    fun Content(index: Int) = Column {
        fixedSpacer(28.dp)
        Caption((index + model.monthStep).toString(), 73f)
    }
}
