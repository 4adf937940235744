/*
 * Gson-mapped pair of comma-separated address strings, split into lists on demand; toString joins
 * both lists.
 */
package net.solrarix;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;


import com.google.gson.annotations.SerializedName;

public final class IpAddresses implements Serializable {
    @SerializedName(value = "ipv4")
    private String ipv4;
    @SerializedName(value = "ipv6")
    private String ipv6;

    public final List<String> getIpv4Addresses() {
        String ipv4 = this.ipv4;
        List<String> addresses;
        // A missing ipv4 value yields kotlin.collections.EmptyList.INSTANCE instead of null.
        if (ipv4 != null) {
            addresses = kotlin.text.StringsKt.split(ipv4, new String[]{","}, false, 0);
        } else {
            addresses = kotlin.collections.EmptyList.INSTANCE;
        }
        return addresses;
    }

    @Override
    public final String toString() {
        Collection<String> collection = getIpv4Addresses();
        String ipv6 = this.ipv6;
        List<String> ipv6Addresses;
        if (ipv6 != null) {
            ipv6Addresses = kotlin.text.StringsKt.split(ipv6, new String[]{","}, false, 0);
        } else {
            ipv6Addresses = kotlin.collections.EmptyList.INSTANCE;
        }
        // IPv6 entries come first: ipv4 "a,b" and ipv6 "c" print as [c, a, b]; with both null the
        // result is [].
        return kotlin.collections.CollectionsKt.plus(ipv6Addresses, collection).toString();
    }

}
