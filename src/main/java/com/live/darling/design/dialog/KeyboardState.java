/*
 * Keyboard and emoji panel states; the enum is package-private, so only this package can use it.
 */
package com.live.darling.design.dialog;

enum KeyboardState {
    DefaultKeyboard,
    DefaultEmoji,
    ShowEmoji,
    ShowKeyboard,
    ResetKeyboard
}
