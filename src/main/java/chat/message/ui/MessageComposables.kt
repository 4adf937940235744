/*
 * Holds a composable lambda that renders the gift text preview.
 */
package chat.message.ui

import androidx.compose.runtime.Composable

val previewContent: @Composable () -> Unit = { GiftTextPreview() }
