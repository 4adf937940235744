/*
 * Pairs a tab list with an optional selected tab, empty and null by default.
 */
package com.live.darling.data.model.config

data class GetHomeTabConfResp(
    val tabs: List<HomeTab> = emptyList(),
    val selectTab: HomeTab? = null
)
