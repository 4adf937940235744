/*
 * Click action that opens the DatePicker bottom sheet, seeded from the birthday currently held in
 * the activity's view model.
 */
package com.live.darling.login.info

import android.os.Bundle
import app.datepicker.DatePicker

internal class OpenDatePickerAction(private val activity: UserInfoCreateActivity) : () -> Unit {
    override fun invoke() {
        // Birthday is kept as "year-month-day"; anything else opens the picker with zeros.
        val bd = activity.viewModel.birthdayState.value.split("-")
        var year = 0
        var month = 0
        var day = 0
        // For example, "1995-07-14" gives 1995, 7 and 14. An empty birthday splits into one
        // element and keeps all three at zero. A three-part value with a non-numeric part makes
        // toInt throw.
        if (bd.size == 3) {
            year = bd[0].toInt()
            month = bd[1].toInt()
            day = bd[2].toInt()
        }
        val picker = DatePicker()
        // The picker receives these values only through its arguments bundle, so the key names
        // must match what DatePicker reads.
        picker.arguments = Bundle().apply {
            putInt("initial_year", year)
            putInt("initial_month", month)
            putInt("initial_day", day)
        }
        picker.show(activity.supportFragmentManager, "DatePickerBottomSheet")
    }
}
