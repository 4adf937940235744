/*
 * Holds one main-page tab: priority, label, colors, optional animation sources, key, target uri
 * and page background color.
 */
package com.live.darling.data.model.mainpage

data class MainTabInfo(
    val priority: Int,
    val name: String,
    val colorSelected: String,
    val colorUnselected: String,
    val animResUrl: String?=null,
    val animRes: String?=null,
    val animJson: String?=null,
    val key: String,
    val uri: String,
    val pageBgColor: String?=null
)
