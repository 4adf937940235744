package app.debug

class DebugPageContent(
    private val viewModel: EasterEggFragment,
) : Function1<j0.d0_2, Unit> {
    /**
     * Each section goes through addContentItems with the same viewModel, in the order written
     * here. Every wrapper gets its own fixed integer key.
     */
    override fun invoke(listScope: j0.d0_2) {
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            f1.a_2(BottomBarWrapper(viewModel), 168_387_015, true)
        )
        // From SurfaceWrapper through ColumnWrapper each key is 392,998,945 below the previous
        // one. The sequence wraps past Int.MIN_VALUE: -2,128,602,772 − 392,998,945 wraps to
        // 1,773,365,579.
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            f1.a_2(SurfaceWrapper(viewModel), -556_606_992, true)
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            f1.a_2(ComposeActionSlotA(viewModel), -949_605_937, true)
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            f1.a_2(ComposeActionSlotB(viewModel), -1_342_604_882, true)
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            f1.a_2(ComposeActionSlotC(viewModel), -1_735_603_827, true)
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            f1.a_2(ComposeActionSlotD(viewModel), -2_128_602_772, true)
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            f1.a_2(DebugScreenBody(viewModel), 1_773_365_579, true)
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            f1.a_2(DebugScreenRecomposeSecond(viewModel), 1_380_366_634, true)
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            f1.a_2(DebugScreenRecomposeThird(viewModel), 987_367_689, true)
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            f1.a_2(ColumnWrapper(viewModel), 594_368_744, true)
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            f1.a_2(BoxWrapper(viewModel), -390_231_488, true)
        )
        EasterEggFragment.addContentItems(
            viewModel,
            listScope,
            f1.a_2(TopBarWrapper(viewModel), -783_230_433, true)
        )
    }
}
