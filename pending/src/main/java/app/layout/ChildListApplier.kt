/*
 * Places each child in list order except the excluded one, which goes last; reading the state
 * inside placement subscribes this block, so placement reruns when that state is written.
 */
package app.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable.PlacementScope

internal class ChildListApplier(
  private val children: List<LayoutChild>,
  private val exclude: LayoutChild?,
  private val animate: Boolean,
  private val state: MutableState<Unit>,
) : Function1<PlacementScope, Unit> {
  override fun invoke(scope: PlacementScope) {
    children.forEach {
      if (it !== exclude) it.place(scope, animate)
    }
    exclude?.place(scope, animate)

    // Force a re-read of this state.
    state.value
  }
}
