/*
 * Hosts the room list fragment in a full-screen dialog, inside a container view built in code.
 */
package app.live.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import app.room.mine.RoomCategoryFragment
import com.live.darling.R

/** The room square (RoomCategoryFragment: the room list tabs) in a dialog over the room. */
class PlazaDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply { id = R.id.plaza_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs only on first creation. After recreation the child fragment manager restores the
        // fragment itself, and replacing it again would make a fresh one.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(view.id, RoomCategoryFragment()).commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because by then the dialog's window exists and has been shown.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
