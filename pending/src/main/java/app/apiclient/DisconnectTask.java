/*
 * Runnable that disconnects the Api.Client of a held CallScreenContent, passing a reason built
 * from the client's class name.
 */
package app.apiclient;

import com.google.android.gms.common.api.Api;

public final class DisconnectTask implements Runnable {
    public final ClientHolder client;

    public DisconnectTask(ClientHolder clientHolder) {
        this.client = clientHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Api.Client apiClient = this.client.client.apiClient;
        apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
