/*
 * One bottom sheet option; @JvmOverloads lets Java callers omit type, which then defaults to
 * NORMAL.
 */
package com.live.darling.design.dialog

data class BottomSheetSelection @JvmOverloads constructor(
    val id: String,
    val content: String,
    val type: SelectionType = SelectionType.NORMAL,
)
