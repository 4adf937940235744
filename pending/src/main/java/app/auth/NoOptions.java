/*
 * Options marker for APIs that take no settings: any two instances are equal and share one
 * constant hash, while the constructor throws.
 */
package app.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class NoOptions implements Api.c_2 {

    static {
        new Bundle();
    }

    // Never instantiated.
    public NoOptions() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof NoOptions)) {
            return false;
        } else {
            // The class has no state, so any other NoOptions counts as equal.
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null});
    }
}
