package androidx.credentials.playservices;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for credentials-play-services-auth's metadata holder (the library is served, but its provider needs Google's Play services sign-in): a service that
 * does nothing; its manifest meta-data names the provider CredentialManager loads.
 */
public final class CredentialProviderMetadataHolder extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
