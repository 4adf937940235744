/*
 * Gives every remedy record a random UUID string id, fixed for the life of the object, and a retry
 * flag that starts false. Gson stores them as "id" and "isRetrying".
 */
package com.base.paysdk.spay.remediation;

import java.util.UUID;

public class RemedyBase {
    @com.google.gson.annotations.SerializedName("id")
    private final String remedyId;
    @com.google.gson.annotations.SerializedName("isRetrying")
    private boolean isRetrying;

    public RemedyBase() {
        this(0);
    }

    // The int argument is not used
    public RemedyBase(int unused) {
        // Each construction draws a new random UUID, so even identical payloads get different ids.
        this.remedyId = UUID.randomUUID().toString();
        this.isRetrying = false;
    }

    public final String getRemedyId() {
        return this.remedyId;
    }

    public final boolean getRetrying() {
        return this.isRetrying;
    }

    public final void setRetrying(boolean retrying) {
        this.isRetrying = retrying;
    }
}
