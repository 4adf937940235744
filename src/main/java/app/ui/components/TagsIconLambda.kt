/*
 * A constraint block that stretches an element over its whole parent by linking all four edges to
 * the parent's edges.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object TagsIconLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // With fillToConstraints, the element takes its size from these links rather than from its
        // content, so it matches the parent exactly.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
