/*
 * Composable that draws the home screen's title; contentRev is stored but never read.
 */
package app.di.fragment

import androidx.compose.runtime.Composable

class RecommendScreenContentWrapper(
    private val contentOwner: HomeFragment,
    private val contentRev: Int,
) {
    @Composable
    operator fun invoke() {
        contentOwner.drawTitle()
    }
}
