/*
 * Exposes CallScreenContent as a composable lambda instance under a fixed key.
 */
package call.ui

val callScreenLambda = androidx.compose.runtime.internal.composableLambdaInstance(285868531, false, CallScreenContent)
