/*
 * Read side of a scoped store. Each lookup, existence check and error report goes to the wrapped
 * reader with its key rewritten by KeyScope. For a user scope, this means reads only reach entries
 * written under the current session tag. Default values and results pass through unchanged.
 */
package app.prefs;

import com.live.darling.data.cache.LocalStoreScope;

import preferences.PreferenceReader;

public final class ScopedPreferences extends KeyScope implements PreferenceReader {
    public final PreferenceReader delegate;

    public ScopedPreferences(LocalStoreScope scope, PreferenceReader delegate) {
        super(scope);
        this.delegate = delegate;
    }

    @Override
    public final void logError(String key, Exception e) {
        // The error is logged against the prefixed key, the entry that the read went to.
        this.delegate.logError(prefixKey(key), e);
    }

    @Override
    public final long getLong2(String key) {
        return this.delegate.getLong2(prefixKey(key));
    }

    @Override
    public final byte[] getBytes(String key) {
        return this.delegate.getBytes(prefixKey(key));
    }

    @Override
    public final String getString2(String key) {
        return this.delegate.getString2(prefixKey(key));
    }

    @Override
    public final String getText(String key) {
        return this.delegate.getText(prefixKey(key));
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        // The lookup uses only the prefixed key. In a user scope, a value saved under the bare key
        // or under another session's tag is not consulted.
        return this.delegate.getBoolean(prefixKey(key), defaultValue);
    }

    @Override
    public final int getInt(String key, int defaultValue) {
        return this.delegate.getInt(prefixKey(key), defaultValue);
    }

    @Override
    public final boolean contains(String key) {
        // For a user scope, an entry written under an earlier session tag counts as absent here.
        return this.delegate.contains(prefixKey(key));
    }
}
