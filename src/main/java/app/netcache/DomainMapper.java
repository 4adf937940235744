/*
 * Maps a request URL to a backup domain from remote config and caches the answer per scheme, host
 * and port. resolve builds candidate host suffixes and looks each one up in RemoteConfigManager's
 * config map. It keeps the enabled entry with the highest priority and rewrites that entry's first
 * backup domain by putting back the host labels the suffix dropped. Both hits and misses go into
 * the concurrent cache, so the work runs once per key.
 */
package app.netcache;

import app.device.info.NetworkInfoManager;
import app.remoteconfig.RemoteConfigManager;
import app.service.ServiceHolder;


import app.config4.BackupDomainItem;
import app.config4.ConfigState;
import app.config4.DomainGroup;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


import okhttp3.HttpUrl;


import kotlin.Pair;

public final class DomainMapper {
    
    public static ConfigState resolve(final HttpUrl url) {
        // The field is read once, so every lookup in this call uses the same map reference.
        final Map<String, DomainGroup> configSnapshot = RemoteConfigManager.configCache;
        String key = url.scheme() + "://" + url.host() + ":" + url.port();
        ConfigState domainTarget = cache.get(key);

        if (domainTarget == null) {
            String host = url.host();
            // The labels are reversed so the top level comes first: a.b.example.com gives [com,
            // example, b, a].
            final List<String> hostSections = kotlin.collections.CollectionsKt.reversed(kotlin.text.StringsKt.split(host, new String[]{"."}, false, 0));
            final LinkedList<Pair<String, String>> pairs = new LinkedList<>();
            int port = url.port();
            final StringBuilder hostBuf = new StringBuilder();
            int index = 0;
            final Iterator<String> iterator = hostSections.iterator();
            while (iterator.hasNext()) {
                String hname = iterator.next();
                if (0 > index) {
                 kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (hostBuf.length() > 0) {
                    hostBuf.insert(0, '.');
                }

                hostBuf.insert(0, hname);
                // The top-level label alone is never a candidate. For a.b.example.com at index 1,
                // the suffix is example.com and the prefix is a.b., which gives the pairs (a.b.,
                // example.com) and (a.b., example.com:443).
                if (index > 0) {
                    hname = hostBuf.toString();
                    // joins the remaining sections into the prefix for this suffix
                    final StringBuilder sbuf = new StringBuilder();
                    final int last = kotlin.collections.CollectionsKt.getLastIndex(hostSections);
                    // At the last index no labels remain, so the full host gets an empty prefix.
                    if (index + 1 <= last) {
                        int i = index + 1;
                        while (true) {
                            sbuf.insert(0, '.');
                            sbuf.insert(0, hostSections.get(i));
                            if (i == last) {
                                break;
                            }
                            i++;
                        }
                    }
                    final String pattern = sbuf.toString();
                    pairs.add(new Pair<>(pattern, hname));
                    hname = hname + ":" + port;
                    pairs.add(new Pair<>(pattern, hname));
                }
                index++;
            }

            // Reversing puts the longest suffix first, with its port form ahead of its bare form.
            final List<Pair<String, String>> candidates = kotlin.collections.CollectionsKt.reversed(pairs);
            String matchPattern = null;
            BackupDomainItem useCandidateClone = null;
            int currentMaxPriority = Integer.MIN_VALUE;
            for (final Pair<String, String> p : candidates) {
                DomainGroup domainConfig = configSnapshot.get(p.getSecond());
                if (domainConfig == null) {
                    continue;
                }
                // Because the priority must be strictly greater, a tie keeps the earlier, more
                // specific candidate.
                if (domainConfig.isEnabled() && domainConfig.getPriority() > currentMaxPriority) {
                    final List<BackupDomainItem> candidates1 = domainConfig.getDomains();
                    if (candidates1 == null) {
                        continue;
                    }
                    // Only the first backup item is used, and an empty list changes nothing. The
                    // clone gets the dropped prefix, so the prefix a.b. with the backup domain
                    // backup.net becomes a.b.backup.net.
                    final BackupDomainItem c2 = kotlin.collections.CollectionsKt.firstOrNull(candidates1);
                    if (c2 != null) {
                        BackupDomainItem cloned = new BackupDomainItem();
                        cloned.setScheme(c2.getScheme());
                        cloned.setDomain(p.getFirst() + c2.getDomain());
                        cloned.setPort(c2.getPort());
                        useCandidateClone = cloned;
                        matchPattern = p.getSecond();
                        currentMaxPriority = domainConfig.getPriority();
                    }
                }
            }

            if (matchPattern == null) {
                domainTarget = ConfigState.Empty.INSTANCE;
            } else {
                if (useCandidateClone == null) {
                    domainTarget = ConfigState.Empty.INSTANCE;
                } else domainTarget = new ConfigState.Config(matchPattern, useCandidateClone);
            }

            // Empty results are cached as well, so a later call with the same key returns them
            // without checking the config again.
            cache.put(key, domainTarget);
            if (NetworkInfoManager.requireNetworkConfig().logEnabled) {
                ServiceHolder.getService().i("DomainMapper", url + " to candidates " + candidates);
                ServiceHolder.getService().i("DomainMapper", url + " match in " + configSnapshot);
                ServiceHolder.getService().i("DomainMapper", url + " use backup " + domainTarget);
            }
        }

        return domainTarget;
    }

    public static final ConcurrentHashMap<String, ConfigState> cache = new ConcurrentHashMap<>();
}
