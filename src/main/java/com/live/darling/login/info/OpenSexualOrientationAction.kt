/*
 * Click action that opens OrientationFragment as a bottom sheet, preselected with the view model's
 * current orientation.
 */
package com.live.darling.login.info

import android.os.Bundle
import app.datepicker.OrientationFragment

internal class OpenSexualOrientationAction(private val activity: UserInfoCreateActivity) : () -> Unit {
    override fun invoke() {
        val orientation = activity.viewModel.orientationState.value
        val fragment = OrientationFragment()
        fragment.arguments = Bundle().apply {
            // The enum is sent as its ordinal, so the value only keeps its meaning while
            // SexualOrientation keeps its declaration order.
            putInt("initial_sexual_orientation", orientation.ordinal)
        }
        fragment.show(activity.supportFragmentManager, "SexualOrientationBottomSheet")
    }
}
