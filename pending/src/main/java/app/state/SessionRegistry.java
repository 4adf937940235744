/*
 * Holds a SessionService instance provider, stored as callback from the onChanged argument, and a
 * sessions map that starts empty; the Context argument is not kept.
 */
package app.state;

import android.content.Context;

import androidx.annotation.NonNull;

import app.provider.InstanceProvider;
import app.session.SessionService;

import java.util.HashMap;

public final class SessionRegistry {

    public final HashMap sessions = new HashMap<>();

    public final InstanceProvider<SessionService> callback;


    public SessionRegistry(@NonNull Context context, @NonNull InstanceProvider<SessionService> onChanged) {
        this.callback = onChanged;
    }

}
