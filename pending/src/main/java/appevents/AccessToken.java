/*
 * Pairs an access token string with an application id and is serialized through the nested
 * SerializedToken holder instead of its own fields. Writing an instance swaps in a SerializedToken
 * carrying both strings. Reading one back calls its readResolve, which rebuilds the AccessToken
 * through the public constructor, so the constructor's handling of the token also applies after
 * deserialization. Equality and hashing both cover the two fields, so instances can act as map
 * keys.
 */
package appevents;

import ci.d0_2;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class AccessToken implements Serializable {

    private static final long serialVersionUID = 1;
    public static final AccessToken.Companion Companion = new AccessToken.Companion();
    private final String accessTokenString;
    private final String applicationId;

    /**
     * Java serialization calls this before writing, so the stream carries a SerializedToken rather
     * than this class.
     */
    private final Object writeReplace() throws ObjectStreamException {
        return new SerializedToken(this.accessTokenString, this.applicationId);
    }

    public AccessToken(String accessToken, String applicationId) {
        this.applicationId = applicationId;
        // An empty token is stored as null.
        if (d0_2.x(accessToken)) {
            accessToken = null;
        }
        this.accessTokenString = accessToken;
    }

    public final String getAccessToken() {
        return this.accessTokenString;
    }

    public final String getApplicationId() {
        return this.applicationId;
    }

    @Override
    public final boolean equals(Object object) {
        boolean isSameType = object instanceof AccessToken;
        if (!isSameType) return false;
        AccessToken other = (AccessToken) object;
        d0_2 utility = d0_2.a;
        // Both the token string and the application id must pass their paired check for two tokens
        // to be equal.
        if (d0_2.a(other.accessTokenString, this.accessTokenString) && d0_2.a(other.applicationId, this.applicationId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String token = this.accessTokenString;
        int tokenHash;
        // A null token contributes 0 and leaves the application id's hash: a null token with id
        // hash 7 gives 0 ^ 7 = 7.
        if (token == null) {
            tokenHash = 0;
        } else {
            tokenHash = token.hashCode();
        }
        return tokenHash ^ this.applicationId.hashCode();
    }

    public static final class SerializedToken implements Serializable {

        /**
         * The stream identifies this holder by this fixed value; changing it makes already-written
         * tokens fail to read.
         */
        private static final long serialVersionUID = -2488473066578201069L;
        public static final SerializedToken.Companion Companion = new SerializedToken.Companion();
        private final String accessTokenString;
        private final String appId;

        private final Object readResolve() throws ObjectStreamException {
            return new AccessToken(this.accessTokenString, this.appId);
        }

        public SerializedToken(String accessTokenString, String appId) {
            this.accessTokenString = accessTokenString;
            this.appId = appId;
        }

        public static final class Companion {


        }
    }

    public static final class Companion {


    }
}
