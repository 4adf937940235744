package app.live.gift

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A text dialog: the [setInputContent] text in an edit box and an OK button. OK runs the
 * [setOkAction] action, which answers true when it took care of the dialog; otherwise the dialog
 * closes. [showBottom] shows it at the bottom of the screen.
 */
class CustomDialog : DialogFragment() {
    private var content: CharSequence = ""
    private var okAction: ((CustomDialog?) -> Boolean)? = null
    private var atBottom = false

    fun setInputContent(text: CharSequence): CustomDialog = apply { content = text }

    fun setOkAction(action: (CustomDialog?) -> Boolean): CustomDialog = apply { okAction = action }

    fun showBottom(manager: FragmentManager, tag: String?) {
        atBottom = true
        show(manager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply { setText(content) }
        val dialog = AlertDialog.Builder(requireContext())
            .setView(input)
            .setPositiveButton(android.R.string.ok, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                if (okAction?.invoke(this) != true) dismiss()
            }
        }
        if (atBottom) dialog.window?.setGravity(Gravity.BOTTOM)
        return dialog
    }
}
