/*
 * Builds the storage key for a scoped store, chosen once at construction. A key for a user-scoped
 * store is tied to the current session tag; any other key is kept as given.
 */
package app.prefs;

import com.live.darling.data.cache.LocalStoreScope;

import app.session.SessionRegistry;

public abstract class KeyScope {
    public final boolean userScoped;

    public KeyScope(LocalStoreScope scope) {
        this.userScoped = scope == LocalStoreScope.User;
    }

    // User-scoped keys get the current session tag appended.
    public final String prefixKey(String key) {
        // The tag is read on every call, so keys follow session changes. Example: key "token" with
        // tag "42" becomes "token_by_42".
        return !this.userScoped ? key : key + "_by_" + SessionRegistry.currentTag;
    }
}
