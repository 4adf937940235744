package app.calendar

import java.util.Calendar

/** The month counted from 1 (January), as the date picker shows it. */
fun Calendar.getMonth(): Int = get(Calendar.MONTH) + 1

/** Sets the date, the month counted from 1. */
fun Calendar.setDate(year: Int, month: Int, day: Int) = set(year, month - 1, day)

/** Recomputes the fields after a set (a set day past the month's end rolls into the next month). */
fun Calendar.recompute() {
    timeInMillis
}
