/*
 * Gson-mapped group of backup domains with an enable flag and a priority. DomainMapper picks among
 * matching groups by priority, and DomainGroupMap.sortByLatency reorders the domain list in place.
 */
package app.config4;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class DomainGroup implements Serializable {

    @com.google.gson.annotations.SerializedName("domains")
    private List<BackupDomainItem> list;

    /**
     * Stored as an int, and only the value 1 counts as enabled, so 0, 2 or an absent field disable
     * the group.
     */
    @com.google.gson.annotations.SerializedName("enable")
    private int enable;

    @com.google.gson.annotations.SerializedName("priority")
    private int priority;

    public final List<BackupDomainItem> getDomains() {
        return this.list;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final boolean isEnabled() {
        return this.enable == 1;
    }

    /**
     * Takes a raw List, because sortByLatency passes in the freshly built list from Kotlin's plus.
     */
    public final void setDomains(List arrayList) {
        this.list = arrayList;
    }

    public final String toString() {
        return "{enable:" + this.enable + ", priority:" + this.priority + " -> " + this.list + "}";
    }
}
