/*
 * Mutable builder for GoogleOptions that starts with no ID token and no account name, or copies
 * both fields from existing options.
 */
package app.auth;

@Deprecated
public final class GoogleOptionsBuilder {

    public String accountName;
    public Boolean idTokenRequested = false;

    public GoogleOptionsBuilder() {
    }

    public GoogleOptionsBuilder(GoogleOptions base) {
        GoogleOptions defaultOptions = GoogleOptions.DEFAULT_OPTIONS;
        idTokenRequested = base.idTokenRequested;
        accountName = base.accountName;
    }

}
