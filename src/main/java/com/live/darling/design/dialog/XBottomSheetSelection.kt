/*
 * One sheet entry: a content resource id, its type, and a click action that defaults to
 * NoOpAction2.
 */
package com.live.darling.design.dialog

data class XBottomSheetSelection(
    val contentResId: Int,
    val contentType: XSelectionType = XSelectionType.NORMAL,
    val click: () -> Unit = NoOpAction2
)
