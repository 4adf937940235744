package app.live.gift

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.live.darling.R

/**
 * The room owner's battle box dialog (the bottom bar's box button). The tree holds no box request,
 * so it only shows the box title and closes.
 */
class CreateBattleBoxDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.battle_box_title)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
