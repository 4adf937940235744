/*
 * Opens the search page when invoked; if ConfigRepositoryImpl.limitVersion is set, it does
 * nothing.
 */
package app.di.fragment

import androidx.compose.material.v1_2
import config.ConfigRepositoryImpl

object SearchNavigationAction : () -> Unit {
    override fun invoke() {
        if (!ConfigRepositoryImpl.limitVersion) {
            v1_2.openPage("search")
        }
    }
}
