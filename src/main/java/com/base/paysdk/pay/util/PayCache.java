/*
 * Process-wide static caches of payment methods: bank lists keyed by a cache key in two maps, and
 * one unkeyed wallet list. Writers store copies built with the PaymentMethod or PayMethodItem copy
 * constructor, and getCachedBanks hands out a fresh list of new objects, so callers never hold the
 * cached list. Each shown access locks the collection it touches.
 */
package com.base.paysdk.pay.util;

import android.text.TextUtils;

import com.base.paysdk.pay.model.PayMethodItem;
import com.base.paysdk.pay.model.PaymentMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PayCache {

    public static final ArrayList<PayMethodItem> walletItems = new ArrayList<>();
    public static final ArrayList bankItems = new ArrayList();
    public static final HashMap bankCacheById = new HashMap();
    public static final HashMap bankCacheByKey = new HashMap();

    /**
     * Returns null for an empty key or a key never stored, and an empty list when an empty list
     * was stored.
     */
    public static ArrayList getCachedBanks(String key) {
        if(TextUtils.isEmpty(key)) {
            return null;
        }
        HashMap cache = PayCache.bankCacheByKey;
        synchronized(cache) {
            ArrayList result = new ArrayList();
            List cached = (List) cache.get(key);
            if(cached == null) {
                return null;
            }
            Iterator iterator = cached.iterator();
            while(iterator.hasNext()) {
                Object item = iterator.next();
                result.add(new PaymentMethod(((PaymentMethod) item)));
            }

            return result;
        }
    }

    /**
     * Replaces any earlier list under key; an empty key is ignored and a null list throws
     * NullPointerException.
     */
    public static void putBanksById(String key, List<PaymentMethod> list) {
        if(TextUtils.isEmpty(key)) {
            return;
        }
        synchronized (PayCache.bankCacheById) {
            ArrayList copies = new ArrayList();

            Iterator<PaymentMethod> iterator = list.iterator();
            while (iterator.hasNext()) {
                copies.add(new PaymentMethod(iterator.next()));
            }

            PayCache.bankCacheById.put(key, copies);
            return;
        }
    }

    /**
     * Same rules as putBanksById, for the map getCachedBanks reads.
     */
    public static void putBanksByKey(String key, List<PaymentMethod> list) {
        if(TextUtils.isEmpty(key)) {
            return;
        }
        synchronized (PayCache.bankCacheByKey) {
            ArrayList copies = new ArrayList();
            Iterator<PaymentMethod> iterator = list.iterator();
            while(iterator.hasNext()) {
                PaymentMethod item = iterator.next();
                copies.add(new PaymentMethod(item));
            }

            PayCache.bankCacheByKey.put(key, copies);
            return;
        }
    }

    /**
     * Not keyed: each call clears and refills the one shared list, so the last response wins
     * whatever its cache key.
     */
    public static void setWallets(List<PayMethodItem> list) {
        synchronized (PayCache.walletItems) {
            PayCache.walletItems.clear();
            Iterator<PayMethodItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                PayCache.walletItems.add(new PayMethodItem(iterator.next()));
            }
            return;
        }
    }
}
