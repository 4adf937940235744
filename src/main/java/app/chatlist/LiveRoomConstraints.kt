package app.chatlist

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** The live room entry under the tab row: at the start, 15 dp in, on the bottom of the header. */
object LiveRoomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 15.dp)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
