package app.ui.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Pins the status dot to the bottom end corner of the avatar image
class AvatarBadgeConstraints(
    private val constraints: ConstrainedLayoutReference,
    private val size: Int,
    private val offset: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Margins push the dot inward. With size 8 and offset 2, its end sits 8 dp inside the
        // image's end and its bottom 2 dp above.
        scope.end.linkTo(constraints.end, size.dp)
        scope.bottom.linkTo(constraints.bottom, offset.dp)
    }
}
