/*
 * Carries the parameters of one SDK init attempt and starts init once an SDK token URL is known.
 * registerNetworkAndConnect reports success at once if the owning fragment is already initialized.
 * Otherwise it registers the shared NetworkMonitor callback the first time and hands an AnimHost
 * built from these parameters to the fragment's runInitTask. The retry fields are read by the FQS
 * info handler to decide whether to refetch.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Looper;

import netmonitor.NetworkMonitor;

import tech.sud.mgp.core.ISudListenerInitSDK;

public final class InitCallback implements CoinBarFragment.FqsInfoCallback {
    public final CoinBarFragment owner;
    public final Context context;
    public final String appId;
    public final String token;
    public final boolean testEnv;
    public final ISudListenerInitSDK listener;
    public final int maxRetries;
    /**
     * Zero-based attempt number; because the fields are final, each refetch builds a new callback
     * with this value plus one.
     */
    public final int retryCount;

    public InitCallback(CoinBarFragment owner, Context context, String appId, String token, boolean testEnv, ISudListenerInitSDK listener, int maxRetries, int retryCount) {
        this.owner = owner;
        this.context = context;
        this.appId = appId;
        this.token = token;
        this.testEnv = testEnv;
        this.listener = listener;
        this.maxRetries = maxRetries;
        this.retryCount = retryCount;
    }

    public final void registerNetworkAndConnect() {
        String appId = this.appId;
        String token = this.token;
        boolean testEnv = this.testEnv;
        ISudListenerInitSDK listener = this.listener;
        CoinBarFragment owner = this.owner;
        if (owner.initialized) {
            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            NetworkMonitor monitor = NetworkMonitor.INSTANCE;
            // The registered flag keeps the same callback from being registered twice. It is set
            // only after registration succeeds, so a failed attempt is tried again on the next
            // call.
            if (!monitor.registered) {
                monitor.context = context;
                // Registration failures are ignored; the monitor stays unregistered
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                            .getSystemService("connectivity");
                    int sdkInt = Build.VERSION.SDK_INT;
                    ConnectivityManager.NetworkCallback callback = monitor.networkCallback;
                    // From API 24 the callback follows the system default network; older versions
                    // register with a request built from an empty NetworkRequest builder.
                    if (sdkInt >= 24) {
                        connectivityManager.registerDefaultNetworkCallback(callback);
                    } else {
                        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
                    }
                    monitor.registered = true;
                } catch (Exception ignored) {
                }
            }
            String sdkTokenUrl = owner.sdkTokenUrl;
            String packageName = context.getPackageName();
            // Looper.myLooper returns null on a thread without a looper, and that null is passed
            // on to AnimHost unchanged.
            Looper myLooper = Looper.myLooper();
            AnimHost animHost = new AnimHost(owner, appId, token, packageName, testEnv, sdkTokenUrl, myLooper, listener);
            owner.runInitTask(animHost);
        }
    }
}
