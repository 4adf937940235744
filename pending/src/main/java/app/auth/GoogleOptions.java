/*
 * Immutable options value holding whether an ID token is requested and an account name, copied
 * from a GoogleOptionsBuilder; equality and hashing compare both fields.
 */
package app.auth;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

import common.ObjectUtil;

@Deprecated
public final class GoogleOptions implements Api.c_2 {

    /**
     * Built from a fresh builder, so no ID token is requested and the account name is null.
     */
    public static final GoogleOptions DEFAULT_OPTIONS = new GoogleOptions(new GoogleOptionsBuilder());

    public final boolean idTokenRequested;
    public final String accountName;

    public GoogleOptions(GoogleOptionsBuilder builder) {
        this.idTokenRequested = builder.idTokenRequested;
        this.accountName = builder.accountName;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GoogleOptions)) {
            return false;
        }
        GoogleOptions g = (GoogleOptions) o;
        return ObjectUtil.equal((Object) null, (Object) null) && this.idTokenRequested == g.idTokenRequested && ObjectUtil.equal(this.accountName, g.accountName);
    }

    @Override
    public final int hashCode() {
        // The fixed null slot is hashed with both fields, so options that are equal also hash
        // alike.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.idTokenRequested), accountName});
    }

}
