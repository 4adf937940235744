/*
 * Adapts a ComposeAlertDialog to the AlertDialog composable by reading the dialog's fields while
 * composing. Dismissal is wired back to the same dialog through DialogDismissAction.
 */
package com.live.darling.design.dialog

import androidx.compose.runtime.Composable

class DialogContent(
    private val dialog: ComposeAlertDialog
) {
    /** This content as a composable lambda, for ComposeAlertDialog (Java) to set on its ComposeView. */
    val content: @Composable () -> Unit = { invoke() }

    @Composable
    operator fun invoke(
    ) {
        // Names differ between the two sides: subtitle feeds message, content feeds footnote,
        // confirmText feeds label, and dismissOnBack feeds cancelable.
        AlertDialog(
            title = dialog.title,
            message = dialog.subtitle,
            footnote = dialog.content,
            label = dialog.confirmText,
            onConfirm = dialog.onConfirm,
            onCancel = dialog.onCancel,
            onSelected = dialog.onSelect,
            cancelable = dialog.dismissOnBack,
            confirmStyle = dialog.confirmStyle,
            cancelStyle = dialog.cancelStyle,
            onDismiss = DialogDismissAction(dialog = dialog),
        )
    }
}
