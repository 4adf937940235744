/*
 * Translates an Android KeyEvent into a Compose text-editing KeyCommand for KeyBindings, or
 * returns null when nothing is bound. The injected predicate, run on a KeyEventWrapper of the
 * event, picks one of three tiers. With Shift it allows only redo. On its own it gives the
 * clipboard, select-all, undo and redo shortcuts. When it fails and Ctrl is up, Shift picks
 * selection moves and no Shift picks caret moves and editing keys. In each tier the key code
 * becomes a long through KeyCodes.fromKeyCode and is tested in order against ShortcutKeys
 * constants with KeyMatcher.matches; the first match wins.
 */
package input;

import android.view.KeyEvent;

import androidx.compose.foundation.text.KeyCommand;

import kotlin.jvm.functions.Function1;

import textinput.KeyBindings;
import textinput.ShortcutKeys;

import keys.KeyCodes;
import keys.KeyEventWrapper;
import keys.KeyMatcher;

public final class KeyCommandMapper implements KeyBindings {
    /**
     * The result is cast to Boolean and unboxed, so a null result throws NullPointerException and
     * a result of another type throws ClassCastException.
     */
    public final Function1 keyPredicate;

    /**
     * The parameter is typed Object but cast at once, so an argument that is not a Function1 fails
     * here with ClassCastException rather than later inside map.
     */
    public KeyCommandMapper(Object keyPredicate) {
        this.keyPredicate = (Function1) keyPredicate;
    }

    @Override
    public KeyCommand map(KeyEvent event) {
        KeyEventWrapper wrapped = new KeyEventWrapper(event);
        Function1 keyPredicate = this.keyPredicate;
        // This branch is exclusive: the predicate plus Shift returns REDO only for Z. Shift+C, for
        // example, falls through to null instead of reaching COPY below. If this test fails, the
        // predicate runs a second time on a new wrapper, so it must give the same answer for the
        // same event.
        if ((Boolean) keyPredicate.invoke(wrapped) && event.isShiftPressed()) {
            if (KeyMatcher.matches(KeyCodes.fromKeyCode(event.getKeyCode()), ShortcutKeys.Z)) {
                return KeyCommand.REDO;
            }
        } else if ((Boolean) keyPredicate.invoke(new KeyEventWrapper(event))) {
            // Reached when the predicate holds without Shift. Insert shares COPY with C, and Y and
            // Z split redo from undo because Shift+Z was already taken above.
            long key = KeyCodes.fromKeyCode(event.getKeyCode());
            if (KeyMatcher.matches(key, ShortcutKeys.C) || KeyMatcher.matches(key, ShortcutKeys.INSERT)) {
                return KeyCommand.COPY;
            }
            if (KeyMatcher.matches(key, ShortcutKeys.V)) {
                return KeyCommand.PASTE;
            }
            if (KeyMatcher.matches(key, ShortcutKeys.X)) {
                return KeyCommand.CUT;
            }
            if (KeyMatcher.matches(key, ShortcutKeys.A)) {
                return KeyCommand.SELECT_ALL;
            }
            if (KeyMatcher.matches(key, ShortcutKeys.Y)) {
                return KeyCommand.REDO;
            }
            if (KeyMatcher.matches(key, ShortcutKeys.Z)) {
                return KeyCommand.UNDO;
            }
        } else if (!event.isCtrlPressed()) {
            // Reached only when the predicate is false and Ctrl is up, so Ctrl with a false
            // predicate yields null. Shift turns the arrow, page, Home and End keys into selection
            // moves, and Shift+Insert pastes.
            if (event.isShiftPressed()) {
                long key = KeyCodes.fromKeyCode(event.getKeyCode());
                if (KeyMatcher.matches(key, ShortcutKeys.LEFT)) {
                    return KeyCommand.SELECT_LEFT_CHAR;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.RIGHT)) {
                    return KeyCommand.SELECT_RIGHT_CHAR;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.UP)) {
                    return KeyCommand.SELECT_UP;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.DOWN)) {
                    return KeyCommand.SELECT_DOWN;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.PAGE_UP)) {
                    return KeyCommand.SELECT_PAGE_UP;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.PAGE_DOWN)) {
                    return KeyCommand.SELECT_PAGE_DOWN;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.HOME)) {
                    return KeyCommand.SELECT_LINE_START;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.END)) {
                    return KeyCommand.SELECT_LINE_END;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.INSERT)) {
                    return KeyCommand.PASTE;
                }
            } else {
                // Without Shift the same keys move the caret instead. Enter, Backspace, Delete,
                // the dedicated clipboard keys and Tab become editing commands.
                long key = KeyCodes.fromKeyCode(event.getKeyCode());
                if (KeyMatcher.matches(key, ShortcutKeys.LEFT)) {
                    return KeyCommand.LEFT_CHAR;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.RIGHT)) {
                    return KeyCommand.RIGHT_CHAR;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.UP)) {
                    return KeyCommand.UP;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.DOWN)) {
                    return KeyCommand.DOWN;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.PAGE_UP)) {
                    return KeyCommand.PAGE_UP;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.PAGE_DOWN)) {
                    return KeyCommand.PAGE_DOWN;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.HOME)) {
                    return KeyCommand.LINE_START;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.END)) {
                    return KeyCommand.LINE_END;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.ENTER)) {
                    return KeyCommand.NEW_LINE;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.BACKSPACE)) {
                    return KeyCommand.DELETE_PREV_CHAR;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.DELETE)) {
                    return KeyCommand.DELETE_NEXT_CHAR;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.PASTE)) {
                    return KeyCommand.PASTE;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.CUT)) {
                    return KeyCommand.CUT;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.COPY)) {
                    return KeyCommand.COPY;
                }
                if (KeyMatcher.matches(key, ShortcutKeys.TAB)) {
                    return KeyCommand.TAB;
                }
            }
        }
        return null;
    }
}
