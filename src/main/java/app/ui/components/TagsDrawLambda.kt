/*
 * A constraint block that pins an element to its parent's top-start corner, keeping the element's
 * own measured size.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope

internal object TagsDrawLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
