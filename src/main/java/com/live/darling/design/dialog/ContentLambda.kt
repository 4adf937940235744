package com.live.darling.design.dialog

import androidx.compose.runtime.Composable

/**
 * 底部弹窗内容构建
 * */
fun selectionSheetContent(sheet: SelectionBottomSheet): @Composable () -> Unit = {
    BottomSheetContent(sheet.selections, sheet.onItemClick) { sheet.dismiss() }
}
