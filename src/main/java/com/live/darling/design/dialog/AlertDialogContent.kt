/*
 * Holds every argument of an alert dialog up front and replays them into the AlertDialog
 * composable when invoked. A caller can build the dialog as a plain value and draw it later from
 * inside a composition.
 */
package com.live.darling.design.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

class AlertDialogContent(
    private val title: AnnotatedString,
    private val message: AnnotatedString,
    private val footnote: AnnotatedString,
    private val label: String,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val onSelected: (Int) -> Unit,
    private val cancelable: Boolean,
    private val confirmStyle: AlertButtonStyle,
    private val cancelStyle: AlertButtonStyle,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(
    ) {
        // Fields pass through one to one and unchanged; this class adds no checks or defaults of
        // its own.
        AlertDialog(
            title = title,
            message = message,
            footnote = footnote,
            label = label,
            onConfirm = onConfirm,
            onCancel = onCancel,
            onSelected = onSelected,
            cancelable = cancelable,
            confirmStyle = confirmStyle,
            cancelStyle = cancelStyle,
            onDismiss = onDismiss,
        )
    }
}
