/*
 * Runnable with two jobs picked by type: 0 applies a downloaded config response to a
 * ConfigManager, and any other value asks an AssetLoader to load. For a config update it decodes a
 * GetConfigRsp. Under the manager's lock it drops deleted keys, stores each returned config as a
 * CachedConfig and serializes the whole map to JSON. Outside the lock it may persist the JSON, raw
 * bytes and pub_para. It then hands the JSON to listeners, tells per-key observers and signals
 * other processes through the ContentResolver.
 */
package app.config3;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import app.assets.AssetLoader;
import app.cloudconfig.CloudConfig;
import app.cloudconfig.LoggerFacade;
import app.cloudconfig.PackageMatchChecker;
import app.device.KeyValueStore;
import app.locator.ServiceLocator;
import app.observe.ConfigListener;
import app.observe.ConfigObserver;
import app.syviren.AppConfig;
import app.syviren.GetConfigRsp;
import app.stat.StatEventBuilder;
import app.symbols.EventTracker;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;


public final class ConfigUpdateTask implements Runnable {
    /**
     * 0 for a config update, anything else for an asset load; run reads payload and extra
     * according to this value.
     */
    public final int type;
    public final Object extra;
    /**
     * For a config update, whether to persist the result and signal other processes; for an asset
     * load, whether to load from the StreamingAssets folder under location.
     */
    public final boolean notify;
    public final Object payload;

    public ConfigUpdateTask(byte[] data, ConfigManager manager, boolean notify) {
        this.type = 0;
        this.payload = data;
        this.extra = manager;
        this.notify = notify;
    }
    public ConfigUpdateTask(boolean imported, AssetLoader assetLoader, String location) {
        this.type = 1;
        this.notify = imported;
        this.payload = assetLoader;
        this.extra = location;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                byte[] data = (byte[]) payload;
                ConfigManager manager = (ConfigManager) extra;
                try {
                    // A decode failure here reaches the outer catch, which only logs, so the
                    // manager's map stays unchanged.
                    GetConfigRsp rsp = GetConfigRsp.ADAPTER.decode(data);
                    ConfigSettings settings = manager.settings;
                    // The full decoded response goes into the log only when settings exist and
                    // forceRefresh is set; otherwise an empty string is appended.
                    LoggerFacade.INSTANCE.i("cloud-config-v2:ConfigManager", "update config success! data:"
                            + (settings != null && settings.forceRefresh ? rsp : "")
                            + ", saveAndNotify:" + notify);
                    // Keys stay in order, deleted keys first and then updated ones, and a key that
                    // is both deleted and updated is reported once.
                    LinkedHashSet<String> changedKeys = new LinkedHashSet<>();
                    ReentrantLock lock = manager.lock;
                    // Holding the lock while changing configs and taking the JSON snapshot makes
                    // the two one step; the finally releases it even if an adapter throws.
                    lock.lock();
                    Map<String, CachedConfig> configs = manager.configs;
                    String json;
                    try {
                        // Deletions run before additions, so a key in both lists ends up present
                        // with its new value.
                        for (String key : rsp.getDelete_keys()) {
                            changedKeys.add(key);
                            configs.remove(key);
                        }
                        for (AppConfig config : rsp.getConfigs()) {
                            changedKeys.add(config.getKey());
                            String key = config.getKey();
                            long keyVersion = config.getVersion();
                            byte[] bytes = config.getPb().toByteArray();
                            ConfigSettings currentSettings = manager.settings;
                            Map<String, ProtoAdapter<?>> adapters;
                            ProtoAdapter<?> adapter;
                            Object decoded;
                            // Decoding happens only when an adapter is registered for this key;
                            // otherwise the entry keeps bytes only, and valueOr returns the
                            // caller's default.
                            if (currentSettings != null && (adapters = currentSettings.protoAdapters) != null
                                    && (adapter = adapters.get(config.getKey())) != null) {
                                decoded = adapter.decode(config.getPb().toByteArray());
                            } else {
                                decoded = null;
                            }
                            // An adapter that yields something other than a Wire Message is
                            // treated the same as having no adapter.
                            Message<?, ?> message = decoded instanceof Message ? (Message<?, ?>) decoded : null;
                            configs.put(key, new CachedConfig(keyVersion, bytes, message));
                        }
                        json = manager.jsonSerializer.toJson(configs);
                    } finally {
                        lock.unlock();
                    }
                    // Persisting depends on notify, but listeners and observers below are told in
                    // either case.
                    if (notify) {
                        KeyValueStore store = CloudConfig.INSTANCE;
                        store.put(json, "local_cloud_config");
                        store.put(data, "config_rsp");
                        store.put(rsp.getPub_para(), "pub_para");
                    }
                    // Iterates a copy of the listener collection, so changes to it during
                    // onSuccess do not affect this pass.
                    for (Object listener : (Iterable<?>) kotlin.collections.CollectionsKt.toList(manager.getListeners())) {
                        ((ConfigListener) listener).onSuccess(json);
                    }
                    // For each changed key the manager's onKeyChanged runs first, then that key's
                    // observers from observersByKey, again over a copy.
                    for (String key : changedKeys) {
                        manager.onKeyChanged(key);
                        ArrayList<?> observers = (ArrayList<?>) ((HashMap<?, ?>) manager.observersByKey.getValue()).get(key);
                        if (observers != null) {
                            for (Object observer : kotlin.collections.CollectionsKt.toList(observers)) {
                                ((ConfigObserver) observer).onChanged();
                            }
                        }
                    }
                    // Other processes are signalled only when the change was persisted and at
                    // least one key changed.
                    if (!notify || changedKeys.isEmpty()) {
                        return;
                    }
                    // Tell other processes that the stored config changed
                    try {
                        LoggerFacade.INSTANCE.d("cloud-config-v2:ConfigManager", "notifyChange");
                        boolean matched = PackageMatchChecker.INSTANCE.isPackageMatched();
                        kotlin.Lazy context = manager.context;
                        // When the package check passes, notifyChange is sent with the manager's
                        // contentObserver as the originating observer; otherwise an empty insert
                        // on the same config uri is used.
                        if (matched) {
                            ((Context) context.getValue()).getContentResolver()
                                    .notifyChange((Uri) PackageMatchChecker.configUri.getValue(), manager.contentObserver);
                        } else {
                            ((Context) context.getValue()).getContentResolver()
                                    .insert((Uri) PackageMatchChecker.configUri.getValue(), new ContentValues());
                        }
                    } catch (Exception e) {
                        LoggerFacade.INSTANCE.e("cloud-config-v2:ConfigManager", "notifyChange, error:" + e.getMessage());
                        String reason = e.getMessage();
                        if (reason == null) {
                            reason = "";
                        }
                        // With no EventTracker registered this throws IllegalStateException, which
                        // the outer catch logs like any other failure.
                        Object tracker = ServiceLocator.get(EventTracker.class);
                        if (tracker == null) {
                            throw new IllegalStateException("Need impl " + EventTracker.class.getSimpleName() + " interface");
                        }
                        StatEventBuilder event = ((EventTracker) tracker).createEvent("fl_config_notify_co_error");
                        event.putParam("reason", reason);
                        event.send();
                    }
                } catch (Exception e) {
                    LoggerFacade.INSTANCE.e("cloud-config-v2:ConfigManager", "handleRemoteData, error:" + e.getMessage(), e);
                }
                break;
            }
            default:
                // Every type other than 0 lands here, not only 1.
                AssetLoader assetLoader = (AssetLoader) payload;
                String location = (String) extra;
                boolean streamingAssets = notify;
                // location is used only in the StreamingAssets case; the other load uses an empty
                // path.
                if (streamingAssets) {
                    assetLoader.load(location + "/StreamingAssets", true, false);
                } else {
                    assetLoader.load("", false, false);
                }
                break;
        }
    }

}
