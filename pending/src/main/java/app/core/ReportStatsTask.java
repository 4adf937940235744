/*
 * Runs a deferred job chosen by kind over two untyped references. Kind 0 replays every stats
 * report cached in shared preferences. Each stored JSON body is posted to the fragment's report
 * URL with its own request_id. An entry is deleted once a response with a ret_code is parsed, or
 * when its value is empty. Any other kind forwards payload as a Boolean with a true flag to store.
 */
package app.core;

import android.text.TextUtils;

import com.google.android.gms.measurement.internal.h3_2;

import httptrace.HttpInterceptor;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import statscache.StatsCache;

import statsreport.StatsExecutors;
import statsreport.StatsFlags;
import statsreport.StatsFlushTask;

import tech.sud.mgp.logger.SudLogger;

public final class ReportStatsTask implements Runnable {
    public final int kind;
    public final Object store;
    public final Object payload;

    public ReportStatsTask(int kind, Object t, Object u) {
        this.kind = kind;
        this.store = t;
        this.payload = u;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // In kind 0, payload holds the StatsCache and store holds the CoinBarFragment, the
                // reverse of what the field names suggest.
                StatsCache store = (StatsCache) this.payload;
                Map all = store.prefs.getAll();
                if (all == null || all.size() == 0) {
                    return;
                }
                for (String str : (Set<String>) all.keySet()) {
                    String string = store.prefs.getString(str, "");
                    if (TextUtils.isEmpty(string)) {
                        store.remove(str);
                    } else {
                        boolean z = false;
                        try {
                            HttpInterceptor tracker = new HttpInterceptor();
                            CoinBarFragment reportStats = (CoinBarFragment) this.store;
                            String request_id = new JSONObject(string).getString("request_id");
                            String response = CoinBarFragment.postReport(reportStats, reportStats.reportUrl, string, request_id, tracker);
                            int i2 = new JSONObject(response).getInt("ret_code");
                            // A non-zero ret_code is only logged; the entry still counts as sent
                            // and is removed, so server rejections are not retried.
                            if (i2 != 0) {
                                SudLogger.e(CoinBarFragment.TAG, "reportStats server errcode=" + i2);
                            }
                            z = true;
                        } catch (Exception ignored) {
                        }
                        if (z) {
                            store.remove(str);
                            ExecutorService executor = StatsExecutors.EXECUTOR;
                            if (StatsFlags.enabled) {
                                StatsExecutors.EXECUTOR.execute(new StatsFlushTask());
                            }
                        }
                    }
                }
                break;
            default:
                ((h3_2) this.store).D((Boolean) this.payload, true);
        }
    }
}
