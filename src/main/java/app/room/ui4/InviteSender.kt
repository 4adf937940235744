/*
 * Emits the referenced text as a message state on the view model, then closes the input fragment.
 */
package app.room.ui4

import kotlin.jvm.internal.Ref

class InviteSender(
    private val fragment: TextInputFragment,
    private val elementRef: Ref.ObjectRef<String>,
) : () -> Unit {
    override fun invoke() {
        // The ref is read when invoked, so whatever text it holds at that moment is sent.
        fragment.viewModel.emitState(ChatPanelState.MessageState(elementRef.element))
        fragment.dismiss()
    }
}
