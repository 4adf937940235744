package app.discover

object TabBarComposables {
    /**
     * Created once when the object loads, then reused by every tab bar.
     */
    val tabBarContent = f1.a_2(ColorChipRowLambda, -1055354213, false)
}
