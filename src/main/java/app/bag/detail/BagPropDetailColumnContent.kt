/*
 * Lays out one column by calling two composables of a BagPropsFragment host in a fixed order, and
 * keeps no state of its own.
 */
package app.bag.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.blur.heightSpacer

/**
 * Stacks the props content above the disuse notice, 20 apart, top-aligned and centred horizontally.
 */
class BagPropDetailColumnContent(
    private val contentHost: BagPropsFragment
) {

    /**
     * As an operator, an instance can be called like a function, e.g. content(), from any
     * composable scope. Every value it shows comes from contentHost.
     */
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            contentHost.showPropsContent()

            heightSpacer(20f)

            contentHost.showDisuseNotice()
        }
    }
}
