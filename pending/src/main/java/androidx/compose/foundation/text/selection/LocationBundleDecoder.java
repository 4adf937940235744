/*
 * Bundles several callback implementations in one class, and the variant picks the Bundle decoding
 * done by f. Selection is snapped through SelectionUtils.adjustToBoundary using
 * CharacterOffsetResolver, which spans from a line start to a line end. Controller callbacks are
 * either told they are connected or have controller info forwarded through SessionUtils. Failures
 * are logged under the LocationManager tag.
 */
package androidx.compose.foundation.text.selection;

import android.os.Bundle;

import session.ControllerCallback;
import session.SessionHelper;
import session.SessionUtils;

import java.util.ArrayList;

public final class LocationBundleDecoder implements SelectionComputer, androidx.media3.common.d_2.a_2, handlers.GestureHandler.Callback, mediautil.ValueConsumer, SessionHelper.ControllerTask, tasks.FailureListener
{
    /**
     * 0, which lineAdjuster uses, and every value other than 1 and 2 decode a RequestResult.
     */
    public final int variant;
    
    public LocationBundleDecoder(final int variant) {
        this.variant = variant;
    }
    
    @Override
    public final void accept(final Object o) {
        ((ControllerCallback)o).onConnected();
    }
    
    @Override
    public final void run(final ControllerCallback callback, final session.SessionStub.ControllerInfo controllerInfo) {
        SessionUtils.forward(callback, controllerInfo);
    }
    
    @Override
    public final boolean handle(final int n, final int n2, final int n3, final int n4, final int n5) {
        // Always declines and returns false, whatever the five arguments.
        return false;
    }
    
    @Override
    public final SelectionResult computeSelection(final SingleSelectionLayout singleSelectionLayout) {
        // CharacterOffsetResolver widens each boundary to the span from the previous line start to
        // the next line end, so the selection covers whole lines.
        return SelectionUtils.adjustToBoundary(singleSelectionLayout, CharacterOffsetResolver.INSTANCE);
    }
    
    @Override
    public final androidx.media3.common.d_2 f(final Bundle bundle) {
        switch (this.variant) {
            default: {
                final int libraryVersion = bundle.getInt(session.RequestResult.KEY_LIBRARY_VERSION, 0);
                final int errorCode = bundle.getInt(session.RequestResult.KEY_ERROR_CODE, 0);
                final String string = bundle.getString(session.RequestResult.KEY_ERROR_MESSAGE);
                // Throws NullPointerException at once when the error message is absent; the
                // version and the error code fall back to 0 instead.
                string.getClass();
                final String uidKey = session.RequestResult.KEY_REQUEST_UID;
                // The request uid must be present because it has no default.
                shared.SharedUtils.checkArgument(bundle.containsKey(uidKey));
                final int requestUid = bundle.getInt(uidKey);
                final Bundle bundle2 = bundle.getBundle(session.RequestResult.KEY_OPTIONS);
                Bundle options;
                // A missing options bundle becomes Bundle.EMPTY, so the result never receives null
                // options.
                if (bundle2 == null) {
                    options = Bundle.EMPTY;
                }
                else {
                    options = bundle2;
                }
                return new session.RequestResult(libraryVersion, errorCode, string, requestUid, options);
            }
            case 2: {
                final ArrayList parcelableArrayList = bundle.getParcelableArrayList(androidx.media3.common.w_2.c);
                // A missing list yields the fixed q0_2.c instance, and no stored Bundle is
                // decoded.
                final com.google.common.collect.q0_2 groups = parcelableArrayList == null ? com.google.common.collect.q0_2.c : mediautil.BundleListUtils.fromBundleList(androidx.media3.common.w_2.a_2.j, parcelableArrayList);
                return new androidx.media3.common.w_2(groups);
            }
            case 1: {
                // Each key has its own fixed default, so a bundle with none of these keys still
                // decodes; three longs and then two floats are read in constructor order.
                return new androidx.media3.common.k_2.f_2(bundle.getLong(androidx.media3.common.k_2.f_2.g, -9223372036854775807L), bundle.getLong(androidx.media3.common.k_2.f_2.h, -9223372036854775807L), bundle.getLong(androidx.media3.common.k_2.f_2.i, -9223372036854775807L), bundle.getFloat(androidx.media3.common.k_2.f_2.j, -3.4028235E38f), bundle.getFloat(androidx.media3.common.k_2.f_2.k, -3.4028235E38f));
            }
        }
    }
    
    @Override
    public final void onFailure(final Exception e) {
        final com.google.android.gms.internal.location.f_2 client = location.LocationProviders.client;
        // The exception is only logged, not retried or rethrown.
        logging.AppLogger.instance.error("LocationManager", "getLocationFail " + e);
    }
}
