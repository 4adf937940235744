package androidx.credentials.playservices;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Credential Manager's Play services provider (androidx.credentials
 * credentials-play-services-auth, whose sign-in is Google's Play services, which can't be had here).
 * CredentialManager finds it as it finds the real one, by the manifest's
 * CredentialProviderMetadataHolder. A Google id request is answered on a later turn of the main looper with the
 * Google account chosen on the device ({@link #account}, which a test picks): its id (the e-mail) and an id token
 * that names it (unsigned: header.payload.); no account chosen answers NoCredentialException.
 */
public final class CredentialProviderPlayServicesImpl implements CredentialProvider {
    /** The Google account the account chooser gives; null: none on the device. */
    public static volatile String account;

    private final Context context;
    /** The answer comes on a later turn of the main looper, as the sign-in's own screen answers after the call. */
    private final Handler later = new Handler(Looper.getMainLooper());

    public CredentialProviderPlayServicesImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isAvailableOnDevice() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal, Executor executor,
                                CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        String chosen = account;
        GetGoogleIdOption option = null;
        for (CredentialOption o : request.getCredentialOptions()) if (o instanceof GetGoogleIdOption) option = (GetGoogleIdOption) o;
        if (chosen == null || option == null) {
            later.post(() -> executor.execute(() -> callback.onError(new NoCredentialException("no Google account on this device"))));
            return;
        }
        String claims = "{\"iss\":\"https://accounts.google.com\",\"aud\":\"" + option.getServerClientId() + "\",\"sub\":\"" + chosen + "\",\"email\":\"" + chosen + "\"}";
        String idToken = base64("{\"alg\":\"none\"}") + "." + base64(claims) + ".";
        GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder().setId(chosen).setIdToken(idToken).build();
        later.post(() -> executor.execute(() -> callback.onResult(new GetCredentialResponse(credential))));
    }

    private static String base64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal, Executor executor,
                                   CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("the stand-in saves no credentials")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal, Executor executor,
                                  CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }
}
