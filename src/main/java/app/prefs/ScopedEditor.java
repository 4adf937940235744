/*
 * Write side of a scoped store. Each write goes to the wrapped editor under the key rewritten by
 * KeyScope, and then the notifier is told. Listeners get the caller's unprefixed key, so they see
 * the names callers use, while the storage holds the prefixed entry.
 */
package app.prefs;

import com.live.darling.data.cache.LocalStoreScope;

import preferences.BulkEditor;
import preferences.ChangeCallback;
import preferences.ChangeNotifier;
import preferences.PreferenceEditor;
import preferences.SharedEditor;

public final class ScopedEditor extends KeyScope implements SharedEditor, BulkEditor {
    public final PreferenceEditor delegate;
    public final ChangeCallback notifier;

    public ScopedEditor(LocalStoreScope scope, PreferenceEditor delegate, ChangeNotifier notifier) {
        super(scope);
        this.delegate = delegate;
        this.notifier = notifier;
    }

    @Override
    public final void putInt(int value, String key) {
        // The delegate is written before the notifier fires. A listener that reads the key during
        // its callback therefore meets the new value, provided the delegate stores it at once.
        delegate.putInt(value, prefixKey(key));
        notifier.onKeyChanged(key);
    }

    @Override
    public final void clear() {
        // No key rewriting applies here: clear reaches the delegate as is. Listeners get one
        // onCleared call rather than an event for each key.
        delegate.clear();
        notifier.onCleared();
    }

    @Override
    public final void putBytes(String key, byte[] value) {
        delegate.putBytes(prefixKey(key), value);
        notifier.onKeyChanged(key);
    }

    @Override
    public final void putLong(long value, String key) {
        delegate.putLong(value, prefixKey(key));
        notifier.onKeyChanged(key);
    }

    @Override
    public final void putBoolean(String key, boolean value) {
        delegate.putBoolean(prefixKey(key), value);
        notifier.onKeyChanged(key);
    }

    @Override
    public final void putString(String key, String value) {
        delegate.putString(prefixKey(key), value);
        notifier.onKeyChanged(key);
    }

    @Override
    public final boolean remove(String key) {
        // The notifier fires whatever the delegate returns, even when nothing was removed. The
        // delegate's result is returned after the notification.
        boolean ok = delegate.remove(prefixKey(key));
        notifier.onKeyChanged(key);
        return ok;
    }
}
