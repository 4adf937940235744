/*
 * A composable that ignores its view holder argument and always throws NullPointerException.
 */
package app.privilege.ui

import androidx.compose.runtime.Composable

@Composable
internal fun EmptyContentLambda(content: ComposeViewHolder) {
    throw NullPointerException()
}
