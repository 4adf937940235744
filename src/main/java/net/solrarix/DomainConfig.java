/*
 * Gson-mapped wrapper whose domains field holds a DomainMap; null when the JSON has no domains
 * key.
 */
package net.solrarix;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class DomainConfig implements Serializable {
    @SerializedName(value = "domains")
    private DomainMap domains;

    public final DomainMap getDomains() {
        return this.domains;
    }
}
