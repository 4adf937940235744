/*
 * Semantics block that marks a node as an image and sets the tag as its content description, but
 * only when the tag is not null.
 */
package app.glide2

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

class SemanticsTagBlock(
    val tag: String?
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        tag?.let { receiver.contentDescription = it }
        receiver.role = Role.Image
    }
}
