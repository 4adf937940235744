/*
 * Parsed domain_map keyed by domain strings, optionally with a port, which is the form
 * DomainMapper looks up. sortByLatency performs a blocking DNS lookup for every item of every
 * enabled group on the calling thread. The remaining overrides take typed keys and values: a key
 * that is not a String, or a value that is not a DomainGroup, gives false, null or the supplied
 * default without touching the map.
 */
package app.config4;

import android.os.SystemClock;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;


public final class DomainGroupMap extends HashMap<String, DomainGroup> implements Serializable {

    /**
     * Must run before the map is published, since DomainMapper always takes the first domain of a
     * group.
     */
    public final void sortByLatency() {
        for (DomainGroup domainGroup : super.values()) {
            List<BackupDomainItem> domains = domainGroup.getDomains();
            // Disabled groups and groups with no domain list keep their configured order.
            if (domains != null && domainGroup.isEnabled()) {
                LinkedList linkedList = new LinkedList();
                LinkedList linkedList2 = new LinkedList();
                for (BackupDomainItem backupDomainItem : domains) {
                    long jElapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // An item with a null domain skips the lookup, stays in the resolvable list
                    // with a near-zero time, and so usually sorts first.
                    boolean z = true;
                    try {
                        String domain = backupDomainItem.getDomain();
                        if (domain != null) {
                            InetAddress.getAllByName(domain);
                        }
                    } catch (Exception unused) {
                        z = false;
                    }
                    // Only the getAllByName call is timed, in nanoseconds. A lookup that throws
                    // lands in the unresolved list, whatever its duration.
                    long jElapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos() - jElapsedRealtimeNanos;
                    if (z) {
                        linkedList.add(new kotlin.Pair(Long.valueOf(jElapsedRealtimeNanos2), backupDomainItem));
                    } else {
                        linkedList2.add(backupDomainItem);
                    }
                }
                // Resolvable domains come first, ordered by lookup time, followed by the ones that failed to resolve
                Iterable iterableE0 = kotlin.collections.CollectionsKt.sortedWith(linkedList, new LatencyComparator());
                // sortedWith is a stable sort. For example, a at 5 ms, b at 2 ms and c failing
                // gives b, a, c, and equal times keep their configured order.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterableE0, 10));
                Iterator it = iterableE0.iterator();
                while (it.hasNext()) {
                    arrayList.add((BackupDomainItem) ((kotlin.Pair) it.next()).getSecond());
                }
                // Replaces the group's list with a new list in which failed items follow the
                // sorted ones in their original relative order.
                domainGroup.setDomains(kotlin.collections.CollectionsKt.plus(arrayList, linkedList2));
            }
        }
    }

    /**
     * A key that is not a String returns false instead of reaching HashMap.
     */
    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return super.containsKey((String) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof DomainGroup)) {
            return false;
        }
        return super.containsValue((DomainGroup) obj);
    }

    public final DomainGroup get(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return super.get((String) obj);
    }

    /**
     * A key that is not a String returns the caller's default.
     */
    public final DomainGroup getOrDefault(Object obj, DomainGroup obj2) {
        if (!(obj instanceof String)) {
            return obj2;
        }
        return super.getOrDefault((String) obj, obj2);
    }

    public final DomainGroup remove(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return super.remove((String) obj);
    }

    public final boolean remove(Object obj, Object obj2) {
        // Both the key and the value must have the right type, otherwise nothing is removed.
        return !(obj instanceof String) ? false : !(obj2 instanceof DomainGroup) ? false : super.remove((String) obj, (DomainGroup) obj2);
    }
}
