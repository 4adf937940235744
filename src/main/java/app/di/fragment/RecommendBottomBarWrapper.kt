/*
 * Composable that draws the home screen's user list; barRev is stored but never read.
 */
package app.di.fragment

import androidx.compose.runtime.Composable

class RecommendBottomBarWrapper(
    private val screen: HomeFragment,
    private val barRev: Int,
) {
    @Composable
    operator fun invoke() {
        screen.drawUserList()
    }
}
