/*
 * Fills a lazy list scope with twelve debug sections for one EasterEggFragment. invoke makes
 * twelve EasterEggFragment.addContentItems calls in a fixed order. Each call passes the same
 * viewModel, the listScope it was given, and a block built by composableLambdaInstance with its
 * own integer key and tracked set to true. Every block is a wrapper from this package built around
 * that same viewModel, so all sections read one shared object.
 */
package app.debug

class DebugPageContent(
    private val viewModel: EasterEggFragment,
) : Function1<j0.d0_2, Unit> {
    override fun invoke(listScope: j0.d0_2) {
        // All twelve keys are distinct from one another. When moving a call, keep each key with
        // its own block, because the key identifies the lambda it is paired with.
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            androidx.compose.runtime.internal.composableLambdaInstance(168_387_015, true, BottomBarWrapper(viewModel))
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            androidx.compose.runtime.internal.composableLambdaInstance(-556_606_992, true, SurfaceWrapper(viewModel))
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            androidx.compose.runtime.internal.composableLambdaInstance(-949_605_937, true, ComposeActionSlotA(viewModel))
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            androidx.compose.runtime.internal.composableLambdaInstance(-1_342_604_882, true, ComposeActionSlotB(viewModel))
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            androidx.compose.runtime.internal.composableLambdaInstance(-1_735_603_827, true, ComposeActionSlotC(viewModel))
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            androidx.compose.runtime.internal.composableLambdaInstance(-2_128_602_772, true, ComposeActionSlotD(viewModel))
        )
        // This call and the next two pass DebugScreenBody, DebugScreenRecomposeSecond and
        // DebugScreenRecomposeThird. These item blocks compose ChargeCardSection, DebugSwitches
        // and DebugSettingsPanel respectively.
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            androidx.compose.runtime.internal.composableLambdaInstance(1_773_365_579, true, DebugScreenBody(viewModel))
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            androidx.compose.runtime.internal.composableLambdaInstance(1_380_366_634, true, DebugScreenRecomposeSecond(viewModel))
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            androidx.compose.runtime.internal.composableLambdaInstance(987_367_689, true, DebugScreenRecomposeThird(viewModel))
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            androidx.compose.runtime.internal.composableLambdaInstance(594_368_744, true, ColumnWrapper(viewModel))
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            androidx.compose.runtime.internal.composableLambdaInstance(-390_231_488, true, BoxWrapper(viewModel))
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            androidx.compose.runtime.internal.composableLambdaInstance(-783_230_433, true, TopBarWrapper(viewModel))
        )
    }
}
