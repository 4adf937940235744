/*
 * Holds one target whose type depends on the interface used: a Surface for the player, an
 * EventStore for the cursor function and a String for the feature callback. Dispatch ignores the
 * target.
 */
package app.analytics.prediction;

import android.database.Cursor;
import android.os.RemoteException;
import android.view.Surface;

import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import transport.event.Encoding;
import app.log.ErrorLog;
import app.storage.AppUtils;
import store.EventStore;
import util.ValueConsumer;

public final class SurfaceAction implements BatchGetUserClientStatusResponse.ControllerTask, ValueConsumer, FeatureManager.a_2, EventStore.StoreFunction {
    public final Object target;

    public SurfaceAction(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int i = DeleteRoomCustomTagRsp.initMarker;
        ((WrappedPlayer) obj).setVideoSurface((Surface) target);
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) target;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = EventStore.defaultEncoding;
        eventStore.getClass();
        // Each row yields one drop record, with column 0 read as an int and column 1 as a string,
        // all counted as max-retries drops. An empty cursor records nothing.
        while (cursor.moveToNext()) {
            eventStore.recordDrop(cursor.getInt(0), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void dispatch(PlayerSession.ControllerCallback callback, int i) throws RemoteException {
        // Only signals the connection; the int argument is unused.
        callback.onConnected();
    }

    @Override
    public final void g(boolean z) {
        String str = (String) target;
        FacebookException.a_2 companion = FacebookException.Companion;
        if (z) {
            try {
                ErrorLog errorLog = new ErrorLog(str);
                // A log missing either its message or its timestamp is not written. Any exception
                // from parsing or writing is discarded, so those failures do not reach the caller.
                if (errorLog.message != null && errorLog.timestamp != null) {
                    AppUtils.writeInstrumentFile(errorLog.fileName, errorLog.toString());
                }
            } catch (Exception ignored) {
            }
        }
    }
}
