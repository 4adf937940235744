/*
 * A centred dialog whose Compose content is wired to three actions. StringResultSetter writes the
 * chosen string, and InviteSender reads it on confirm. DispatchCloseAction dismisses the dialog
 * and resets state. The view model belongs to the parent fragment, so states emitted here reach it
 * too, and onPreShow resets them to IdleState.
 */
package app.room.ui4

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.base2.BaseViewState
import kotlin.jvm.internal.Ref

class TextInputFragment : BaseInjectFragment6() {

    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TextInputViewModel

    override fun getGravity(): Int = Gravity.CENTER

    override fun onPreShow() {
        viewModel.emitState(ChatPanelState.IdleState.INSTANCE)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return ComposeView(requireContext()).apply {
            // A shared mutable cell, so the value StringResultSetter stores is the one
            // InviteSender later reads.
            val selected = Ref.ObjectRef<String>().also { it.element = "" }
            val actions = ActionHolder(
                onConfirm = InviteSender(this@TextInputFragment, selected),
                onSelect = StringResultSetter(selected),
                onDismiss = DispatchCloseAction(this@TextInputFragment)
            )
            setContent {
                PasswordContentLambda(actions)
            }
        }
    }

    override fun refreshUI(event: BaseViewState) {
        // no-op
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is shared with the parent fragment
        viewModel = viewModels<TextInputViewModel>(ownerProducer = {
            requireParentFragment()
        }).value
    }
}
