/*
 * Single shared composable lambda around ColorChipRowLambda, which TabPagerContent passes to the
 * scrollable tab bar.
 */
package app.discover

object TabBarComposables {
    val tabBarContent = androidx.compose.runtime.internal.composableLambdaInstance(-1055354213, false, ColorChipRowLambda)
}
