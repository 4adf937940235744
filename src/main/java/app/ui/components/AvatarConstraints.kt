package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope

// Centers the avatar image in the parent
object AvatarConstraints : (ConstrainScope) -> Unit {
    /**
     * The image stays centred inside the full-size overlay after it shrinks.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.centerTo(scope.parent)
    }
}
