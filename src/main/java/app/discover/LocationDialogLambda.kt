/*
 * Callback taking an activity and a list that shows a ComposeAlertDialog built from three strings
 * resolved through o0_2.i, with OpenSettingsAction as one of its actions.
 */
package app.discover

import androidx.compose.material3.o0_2
import com.live.darling.R
import com.live.darling.design.dialog.ComposeAlertDialog

class LocationDialogLambda(
    private val fragment: NearbyFragment
) : (androidx.fragment.app.FragmentActivity, List<*>) -> Unit {

    override fun invoke(
        host: androidx.fragment.app.FragmentActivity,
        denied: List<*>
    ) {
        // Neither argument is used; the dialog is shown on the fragment's child fragment manager
        // under the tag location_dialog.
        ComposeAlertDialog(
            o0_2.i.getString(R.string.s3), null,
            o0_2.i.getString(R.string.ft),
            o0_2.i.getString(R.string.eq),
            OpenSettingsAction(fragment), null, null, 0x18700
        ).show(fragment.getChildFragmentManager(), "location_dialog")
    }

}
