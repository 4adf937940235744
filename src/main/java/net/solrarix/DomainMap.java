/*
 * Raw HashMap from domain name strings to IpAddresses whose lookup and removal methods type-check
 * their arguments first. A non-String key or non-IpAddresses value returns false, null or the
 * given default without reaching HashMap.
 */
package net.solrarix;

import java.io.Serializable;
import java.util.HashMap;

public final class DomainMap extends HashMap implements Serializable {
    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return super.containsKey((String) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof IpAddresses)) {
            return false;
        }
        return super.containsValue((IpAddresses) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        // With a String key the stored value is cast to IpAddresses, so a value of another type
        // put through the raw put throws ClassCastException here.
        return (IpAddresses) super.get((String) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object ipAddresses) {
        if (!(obj instanceof String)) {
            return ipAddresses;
        }
        // A String key with a non-IpAddresses default throws ClassCastException on the cast, even
        // if the key is present.
        return (IpAddresses) super.getOrDefault((String) obj, (IpAddresses) ipAddresses);
    }

    @Override
    public final Object remove(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return (IpAddresses) super.remove((String) obj);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        if (!(obj instanceof String)) {
            return false;
        }
        if (!(obj2 instanceof IpAddresses)) {
            return false;
        }
        return super.remove((String) obj, (IpAddresses) obj2);
    }


}
