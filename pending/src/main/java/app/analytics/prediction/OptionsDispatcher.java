/*
 * Serves several callback roles from one class, keyed by a kind number fixed at construction. It
 * sets a player's repeat mode to kind, rebuilds bundled objects, supplies a single stream
 * extractor, rethrows database-open timeouts, forwards scene notifications and reacts to feature
 * flags turning on. The feature-flag callback is the longest path. Depending on kind, it sets a
 * config flag, schedules feature initialisation, or installs the crash handler and uploads stored
 * crash-shield reports as one request batch.
 */
package app.analytics.prediction;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentData;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import crash.CrashHandler;
import transport.event.Encoding;
import extractor.Extractor;
import extractor.ExtractorFactory;
import features.FeatureInitializer;
import features.FeatureTask;
import app.instrument.InstrumentCallback;
import instrument.ReportFileFilter;
import parsers.StreamExtractor;
import sdk.BatchTask;
import sdk.ConfigChecker;
import sdk.ConfigHolder;
import sdk.RequestBatch;
import app.crash.CrashShield;
import app.storage.AppUtils;
import store.EventStore;
import support.RequestValidator;
import support.SdkUtils;
import text.CueList;
import text.TextCue;
import threads.ThreadChecker;
import transition.SceneTransition;
import util.BundleConverter;
import util.ValueConsumer;

public final class OptionsDispatcher implements ValueConsumer, androidx.media3.common.d_2.a_2, ExtractorFactory, SceneTransition.Notification, FeatureManager.a_2, EventStore.StoreFunction {

    public final int kind;

    public OptionsDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public void accept(Object obj) {
        ((WrappedPlayer) obj).setRepeatMode(this.kind);
    }

    @Override
    public Object apply(Object obj) {
        Throwable cause = (Throwable) obj;
        Encoding encoding = EventStore.defaultEncoding;
        // Never returns: the timeout cause is always wrapped and thrown, so the store's caller
        // sees the open failure.
        throw new SynchronizationException("Timed out while trying to open db.", cause);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and map are ignored, and every call yields a fresh array holding one new
        // StreamExtractor.
        return createExtractors();
    }

    @Override
    public androidx.media3.common.d_2 f(Bundle bundle) {
        // Kind 0 rebuilds a k_2.j_2 from its keyed fields and kind 1 rebuilds a CueList. Any other
        // kind delegates to CoinBarFragment.fromBundle with 3.
        switch (this.kind) {
            case 0:
                // A missing Uri throws here. When absent, the two int flags default to 0 and the
                // strings to null.
                Uri uri = Objects.requireNonNull(
                        (Uri) bundle.getParcelable(androidx.media3.common.k_2.j_2.h));
                String mimeType = bundle.getString(androidx.media3.common.k_2.j_2.i);
                String language = bundle.getString(androidx.media3.common.k_2.j_2.j);
                int selectionFlags = bundle.getInt(androidx.media3.common.k_2.j_2.k, 0);
                int roleFlags = bundle.getInt(androidx.media3.common.k_2.j_2.l, 0);
                String label = bundle.getString(androidx.media3.common.k_2.j_2.m);
                String id = bundle.getString(androidx.media3.common.k_2.j_2.n);
                androidx.media3.common.k_2.j_2.a_2 builder = new androidx.media3.common.k_2.j_2.a_2(uri);
                builder.b = mimeType;
                builder.c = language;
                builder.d = selectionFlags;
                builder.e = roleFlags;
                builder.f = label;
                builder.g = id;
                return new androidx.media3.common.k_2.j_2(builder);
            case 1:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(CueList.KEY_CUES);
                // Without a KEY_CUES list, the cues fall back to q0_2.c rather than failing. The
                // time comes from KEY_TIME and defaults to 0.
                return new CueList((parcelableArrayList == null ? com.google.common.collect.q0_2.c : BundleConverter.fromBundleList(TextCue.FROM_BUNDLE, parcelableArrayList)), bundle.getLong(CueList.KEY_TIME));
            default:
                return CoinBarFragment.fromBundle(bundle, 3);
        }
    }

    public Extractor[] createExtractors() {
        return new Extractor[]{new StreamExtractor()};
    }

    @Override
    public void g(boolean z) {
        switch (this.kind) {
            case 5:
                // For kind 5 only enabling has an effect; disabling leaves flagEnabled as it was.
                if (z) {
                    ConfigHolder.flagEnabled = true;
                } else {
                    ConfigHolder configHolder = ConfigHolder.INSTANCE;
                }
                return;
            case 6:
                if (z) {
                    FeatureInitializer featureInitializer = FeatureInitializer.INSTANCE;
                    // Skips the work once CrashShield has recorded a crash for FeatureInitializer,
                    // so after a reported crash the task is not scheduled again.
                    if (CrashShield.isReported(FeatureInitializer.class)) {
                        return;
                    }
                    try {
                        try {
                            ConfigHolder.getExecutor().execute(new FeatureTask(0));
                        } catch (Exception ignored) {
                            SdkUtils sdkUtils = SdkUtils.INSTANCE;
                            ConfigHolder configHolder = ConfigHolder.INSTANCE;
                        }
                        return;
                    } catch (Throwable throwable) {
                        CrashShield.reportCrash(FeatureInitializer.class, throwable);
                        return;
                    }
                }
                return;
            default:
                if (z) {
                    // Under CrashHandler.LOCK, pending reports are sent first when ConfigChecker
                    // allows. The crash handler is then installed once, wrapping the previous
                    // default handler, and a second enable only logs a warning.
                    synchronized (CrashHandler.LOCK) {
                        ConfigHolder configHolder2 = ConfigHolder.INSTANCE;
                        if (ConfigChecker.isEnabled()) {
                            CrashHandler.Reporter.sendReports();
                        }
                        if (CrashHandler.instance != null) {
                            Log.w("gi.b", "Already enabled!");
                        } else {
                            CrashHandler.instance = new CrashHandler(Thread.getDefaultUncaughtExceptionHandler());
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance);
                        }
                    }
                    FeatureManager featureManager = FeatureManager.a;
                    if (FeatureManager.c(FeatureManager.Feature.CrashShield)) {
                        androidx.compose.material.v1_2.b = true;
                        // Report upload needs the SDK to be enabled and unrestricted, yet
                        // CrashShield.enabled below is set either way once the feature is on.
                        if (ConfigChecker.isEnabled() && !SdkUtils.isRestricted()) {
                            File instrumentDir = AppUtils.getInstrumentDir();
                            File[] reportFiles = new File[0];
                            // A missing directory and a failed listing both leave the empty array,
                            // so the loop then does nothing.
                            if (instrumentDir != null) {
                                File[] listFiles = instrumentDir.listFiles(new ReportFileFilter());
                                if (listFiles != null) {
                                    reportFiles = listFiles;
                                }
                            }
                            ArrayList arrayList = new ArrayList<>();
                            for (File file : reportFiles) {
                                InstrumentData instrumentData = new InstrumentData(file);
                                // Only files whose data passes a() become requests. Each posts its
                                // text under crash_shield to the app id's instruments path, with a
                                // callback tied to that file, and a JSON failure skips just that
                                // file.
                                if (instrumentData.a()) {
                                    JSONObject payload = new JSONObject();
                                    try {
                                        payload.put("crash_shield", instrumentData.toString());
                                        arrayList.add(GraphRequest.c_2.h(null, String.format("%s/instruments",
                                                ConfigHolder.getApplicationId()), payload, new InstrumentCallback(instrumentData)));
                                    } catch (JSONException ignored) {
                                    }
                                }
                            }
                            // No batch is created for zero requests. Otherwise the batch is
                            // validated and run on the SDK executor.
                            if (!arrayList.isEmpty()) {
                                RequestBatch batch = new RequestBatch(arrayList);
                                String str = GraphRequest.j;
                                RequestValidator.validate(batch);
                                new BatchTask(batch).executeOnExecutor(ConfigHolder.getExecutor(), new Void[0]);
                            }
                        }
                        CrashShield.enabled = true;
                    }
                    FeatureManager featureManager2 = FeatureManager.a;
                    if (FeatureManager.c(FeatureManager.Feature.ThreadCheck)) {
                        int i = ThreadChecker.marker;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void deliver(SceneTransition.Listener listener, SceneTransition transition, boolean z) {
        // The transition and flag are ignored, and the listener is simply notified.
        listener.onEvent();
    }
}
