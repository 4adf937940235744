/*
 * Exposes the empty ContentLambda slot as PageContent so layouts can share it.
 */
package app.home

import androidx.compose.runtime.Composable

object PageComposables {
    val PageContent: @Composable () -> Unit = ContentLambda
}
