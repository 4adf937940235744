/*
 * Maps a request URL to a backup endpoint using RemoteConfigManager.domainGroups. It builds every
 * parent domain of the host, with and without the port, and tries them from most specific to least
 * specific. The enabled group with the highest priority wins, and its first domain is combined
 * with the request's leading labels. Results, including misses, are memoised per scheme, host and
 * port until ConfigFetchCallback clears the cache after a new map is installed.
 */
package app.config4;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


import okhttp3.HttpUrl;


import app.cache.AppConfig;
import app.cache.AppSettings;
import app.lifecycle.RayNetLog;

public final class DomainMapper {

    /**
     * Holds both Config and Empty results, so a host with no match is not searched again.
     */
    public static final ConcurrentHashMap<String, ConfigState> cache = new ConcurrentHashMap();

    public static ConfigState resolve(HttpUrl httpUrl) {
        ConfigState configStateEmpty;
        Map map = RemoteConfigManager.domainGroups;

        Object number = null;
        String domainTarget = String.valueOf(httpUrl.scheme()) + "://" + httpUrl.host() + ":" + httpUrl.port();

        ConcurrentHashMap<String, ConfigState> concurrentHashMap = cache;
        // Two threads that miss at the same time both compute the result, and the later put
        // overwrites the earlier one.
        ConfigState configStateEmpty2 = concurrentHashMap.get(domainTarget);
        if (configStateEmpty2 == null) {
            String strHost = httpUrl.host();
            int iPort = httpUrl.port();
            if (iPort != -1) {
                number = iPort;
            }
            // Labels are reversed so the loop can grow suffixes from the top-level label. For
            // example, a.b.example.com becomes [com, example, b, a].
            List labels = kotlin.collections.CollectionsKt.reversed((Iterable) kotlin.text.StringsKt.split(strHost, new String[]{"."}, false, 0));
            // Pairs of (leading labels, parent domain) for every parent domain of the host, with and without port
            LinkedList linkedList = new LinkedList();
            StringBuilder sb = new StringBuilder();
            int i = 0;
            for (Object obj : labels) {
                int i2 = i + 1;
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String str = (String) obj;
                if (sb.length() > 0) {
                    sb.insert(0, ".");
                }
                sb.insert(0, str);
                // The top-level label alone is never a candidate. For a.b.example.com on port 443,
                // the pairs are (a.b., example.com), (a.b., example.com:443), (a., b.example.com),
                // (a., b.example.com:443) and then the full host with an empty prefix.
                if (i > 0) {
                    String domain = sb.toString();
                    StringBuilder sb2 = new StringBuilder();
                    int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(labels);
                    if (i2 <= lastIndex) {
                        int i3 = i2;
                        while (true) {
                            // Remaining labels are prepended in turn, each followed by a dot, so b
                            // and then a give the prefix a.b.
                            sb2.insert(0, ".");
                            sb2.insert(0, (String) labels.get(i3));
                            if (i3 == lastIndex) {
                                break;
                            }
                            i3++;
                        }
                    }
                    String prefix = sb2.toString();
                    linkedList.add(new kotlin.Pair(prefix, domain));
                    if (number != null) {
                        linkedList.add(new kotlin.Pair(prefix, domain + ":" + number));
                    }
                }
                i = i2;
            }
            // Reversing the list puts the most specific candidate first, with the port form ahead
            // of the form without a port for each domain.
            List candidates = kotlin.collections.CollectionsKt.reversed(linkedList);
            int iPriority = Integer.MIN_VALUE;
            BackupDomainItem backupDomainItem = null;
            String matchedDomain = null;
            for (kotlin.Pair candidate : (List<kotlin.Pair>) candidates) {
                DomainGroup domainGroup = (DomainGroup) map.get((String) candidate.getSecond());
                // The priority must be strictly higher, so among equal priorities the most
                // specific candidate wins. A group whose priority is Integer.MIN_VALUE can never
                // match.
                if (domainGroup != null && domainGroup.isEnabled() && domainGroup.getPriority() > iPriority) {
                    List<BackupDomainItem> domains = domainGroup.getDomains();
                    if (domains != null) {
                        // Only the first item is used, which after sortByLatency is the fastest to
                        // resolve.
                        BackupDomainItem firstItem = kotlin.collections.CollectionsKt.firstOrNull(domains);

                        if (firstItem != null && firstItem.getDomain() != null) {
                            backupDomainItem = new BackupDomainItem();
                            backupDomainItem.setScheme(firstItem.getScheme());
                            // Keeps the request's subdomain labels, so a.b. joined with backup.net
                            // gives a.b.backup.net.
                            backupDomainItem.setDomain(((String) candidate.getFirst()) + firstItem.getDomain());
                            backupDomainItem.setPort(firstItem.getPort());
                            // Records the map key that matched, which can include a port, for the
                            // Config result.
                            matchedDomain = (String) candidate.getSecond();
                            iPriority = domainGroup.getPriority();
                        }
                    }
                }
            }
            if (matchedDomain == null) {
                configStateEmpty = ConfigState.Empty.INSTANCE;
            } else {
                if (backupDomainItem == null) {
                    configStateEmpty = ConfigState.Empty.INSTANCE;
                } else {
                    configStateEmpty = new ConfigState.Config(matchedDomain, backupDomainItem);
                }
            }
            // Stores the result even when it is Empty, so later requests to the same target take
            // the fast path.
            concurrentHashMap.put(domainTarget, configStateEmpty);
            configStateEmpty2 = configStateEmpty;

            AppSettings appSettings = AppConfig.settings;
            if ((appSettings != null ? appSettings : null).logEnabled) {
                RayNetLog.INSTANCE.info("DomainMapper", httpUrl + " to candidates " + candidates);
                RayNetLog.INSTANCE.info("DomainMapper", httpUrl + " match in " + map);
                RayNetLog.INSTANCE.info("DomainMapper", httpUrl + " use backup " + configStateEmpty2);
            }
        }
        return configStateEmpty2;
    }
}
