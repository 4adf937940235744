package app.helpers

import java.util.Calendar

/** The dates a date picker offers: from [minDate] up to [maxDate] (the first of January 1900 when not given). */
class DatePickerSettings(
    val maxDate: Calendar,
    val minDate: Calendar = Calendar.getInstance().apply { set(1900, Calendar.JANUARY, 1) },
)
