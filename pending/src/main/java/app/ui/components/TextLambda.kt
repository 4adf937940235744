/*
 * Composable callable object that renders its stored text as a nickname.
 */
package app.ui.components

import androidx.compose.runtime.Composable

class TextLambda(
    val text: String,
    val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        UserCardComposables.nickname(text)
    }
}
