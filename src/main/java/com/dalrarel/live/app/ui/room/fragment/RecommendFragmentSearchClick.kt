/*
 * Search click handler that opens the search page only when the config does not mark a limited
 * version.
 */
package com.dalrarel.live.app.ui.room.fragment

import android.view.View
import androidx.compose.material.v1_2.openPage
import config.ConfigRepositoryImpl

object RecommendFragmentSearchClick :
    (View) -> Unit{
    override fun invoke(view: View) {
        if (!ConfigRepositoryImpl.limitVersion) {
            openPage("search")
        }
    }
}
