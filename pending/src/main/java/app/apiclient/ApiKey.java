/*
 * Key for hash-based lookups built from an Api, its options and a string tag. equals compares
 * these three fields, and hashCode returns a hash computed once in the constructor from the same
 * three.
 */
package app.apiclient;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

import util.ObjectUtils;

public final class ApiKey<O extends Api.ApiOptions> {
    public final int hash;
    public final Api api;
    public final Api.ApiOptions apiOptions;
    public final String contextTag;

    public ApiKey(Api api, Api.ApiOptions options, String tag) {
        this.api = api;
        this.apiOptions = options;
        this.contextTag = tag;
        // The fields are final, so the hash is computed once here and returned as cached, and it
        // stays in step with equals over the same three fields.
        this.hash = Arrays.hashCode(new Object[]{api, options, tag});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) obj;
        return ObjectUtils.equal(this.api, apiKey.api) && ObjectUtils.equal(this.apiOptions, apiKey.apiOptions) && ObjectUtils.equal(this.contextTag, apiKey.contextTag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
