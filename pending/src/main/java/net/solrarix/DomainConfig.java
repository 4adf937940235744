package net.solrarix;

import java.io.Serializable;

import tn.b_2;

/**
 * getDomains returns null when the field was never set.
 */
public final class DomainConfig implements Serializable {
    @b_2(value = "domains")
    private DomainMap domains;

    public final DomainMap getDomains() {
        return this.domains;
    }
}
