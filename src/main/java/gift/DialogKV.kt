/*
 * Pairs a dialog with the fragment manager it was shown on.
 */
package gift

import androidx.fragment.app.FragmentManager

data class DialogKV(
    val dialog: BaseDialogFragment,
    val manager: FragmentManager,
)
