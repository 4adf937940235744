/*
 * Resolves two network clients once, when the class is first loaded: a NotifyPushCenter for the
 * darling host, taken from a shared per-host cache, and the gift listener client from
 * SendGiftListeners.
 */
package app.flow3;

import com.live.darling.data.network.ServiceHost;

import java.util.HashMap;

import app.gift4.SendGiftListeners;
import app.proto.NotifyPushCenter;

public final class ServiceClients {
    public static final NotifyPushCenter darlingApi;
    public static final SendGiftListeners giftApi;

    static {
        NotifyPushCenter.Companion companion = NotifyPushCenter.Companion;
        String persistent = ServiceHost.DarlingApi.getPersistent();
        NotifyPushCenter center;
        // One instance is cached per host
        synchronized (companion) {
            HashMap map = NotifyPushCenter.instances;
            Object o = map.get(persistent);
            if (o == null) {
                o = new NotifyPushCenter(persistent);
                map.put(persistent, o);
            }
            center = (NotifyPushCenter) o;
        }
        darlingApi = center;
        giftApi = SendGiftListeners.Companion.getInstance(ServiceHost.Gift.getPersistent());
    }
}
