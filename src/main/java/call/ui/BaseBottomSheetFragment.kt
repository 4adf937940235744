package call.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseViewState
import app.base2.StateRenderer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose subclass gives its view, the part of the screen height it takes
 * ([heightRatio], 0 = its content's height) and whether it can be dragged; its view models' states
 * reach [onStateChanged].
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), StateRenderer {
    open val heightRatio: Float
        get() = 0f
    open val isDraggable: Boolean
        get() = true

    abstract fun onStateChanged(state: BaseViewState)

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun refreshUI(state: BaseViewState) = onStateChanged(state)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)

    override fun onStart() {
        super.onStart()
        val sheet = dialog as? BottomSheetDialog ?: return
        val content = sheet.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (content != null && heightRatio > 0f) {
            content.layoutParams = content.layoutParams.apply { height = (resources.displayMetrics.heightPixels * heightRatio).toInt() }
        }
        sheet.behavior.isDraggable = isDraggable
        sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
