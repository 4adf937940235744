/*
 * Bundles many unrelated single-method callbacks into one class. Each instance carries a target
 * object and a kind number, and whichever interface method is called casts target to the type that
 * method needs. An instance is therefore usable only through the interface that matches its
 * target, and calling another method fails the cast. Only call and invoke read kind: the first
 * passes it on and the second picks a branch with it.
 */
package app.analytics.prediction;

import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.os.SystemClock;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.RongCoreClientImpl;

import java.util.Objects;

import analytics.PlaybackListener;
import color.TransferCoefficients;
import color.TransferFunction;
import transport.event.Encoding;
import extractor.SearchSeeker;
import extractor.StreamInfo;
import app.helpers.CommonHelper;
import store.EventStore;
import sync.Guard;
import upload.UploadScheduler;
import util.CallTimeSync;
import util.ListenerRegistry;

public final class CallbackAdapter implements BatchGetUserClientStatusResponse.ControllerTask, Action0, TransferFunction, ListenerRegistry.Event, SearchSeeker.TimeConverter, RoomCategoryFragment.ControllerListener, DeleteRoomCustomTagRsp.SessionTask, Guard.Section, EventStore.StoreFunction {

    public final int kind;
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public long toTargetTime(long j) {
        StreamInfo streamInfo = (StreamInfo) target;
        // Multiplies j by sampleRate before dividing by 1,000,000, which keeps precision, then
        // clamps the result to 0..totalSamples - 1. For example, j = 2,000,000 at 44100 gives
        // 88200, and a j past the end maps to the last sample.
        return CallTimeSync.constrain((j * streamInfo.sampleRate) / 1000000L, 0L, streamInfo.totalSamples - 1L);
    }

    @Override
    public Object apply(Object obj) {
        EventStore eventStore = (EventStore) target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Encoding encoding = EventStore.defaultEncoding;
        eventStore.getClass();
        // Deletes all rows of log_event_dropped, then records the store clock's current time as
        // last_metrics_upload_ms. Both statements run on the given database in that order.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
        return null;
    }

    @Override
    public void call() {
        RongCoreClientImpl.g((RongCoreClientImpl) target, kind);
    }

    @Override
    public void onControllerChanged(PlayerSession.ControllerDetails controller) {
        ((RoomCategoryFragment) target).sessionImpl.playerWrapper.refreshState();
    }

    @Override
    public Object execute() {
        ((UploadScheduler) target).store.cleanUp();
        return null;
    }

    @Override
    public Object run(BatchGetUserClientStatusResponse session, PlayerSession.ControllerDetails controller, int i) {
        BrowseParams params = (BrowseParams) target;
        AskGiftComponent librarySession = (AskGiftComponent) session;
        int marker = DeleteRoomCustomTagRsp.initMarker;
        // Only a recent-items request from System UI is served here.
        if (params == null || !params.recent || !Objects.equals(controller.remoteInfo.userInfo.packageName, "com.android.systemui")) {
            throw null;
        }
        com.google.common.util.concurrent.l_2 future;
        // When the session's config is disabled, the result carries error code -6 instead of an
        // item.
        if (!librarySession.config.enabled) {
            future = com.google.common.util.concurrent.i_2.H(CoinBarFragment.ofError(-6, null));
        } else {
            // Builds one root item tagged with the recent-root string, with metadata fields p and
            // q set. It is returned with code 0, the current elapsed-realtime clock, the request
            // params and 2.
            androidx.media3.common.k_2.b_2 itemBuilder = new androidx.media3.common.k_2.b_2();
            itemBuilder.a = "androidx.media3.session.recent.root";
            androidx.media3.common.l_2.a_2 metadataBuilder = new androidx.media3.common.l_2.a_2();
            metadataBuilder.p = Boolean.TRUE;
            metadataBuilder.q = Boolean.FALSE;
            itemBuilder.k = new androidx.media3.common.l_2(metadataBuilder);
            androidx.media3.common.k_2 rootItem = itemBuilder.a();
            CoinBarFragment.checkItem(rootItem);
            future = com.google.common.util.concurrent.i_2.H(new CoinBarFragment<>(0, SystemClock.elapsedRealtime(), params, rootItem, 2));
        }
        return future;
    }

    @Override
    public void dispatch(PlayerSession.ControllerCallback callback, int i) throws RemoteException {
        callback.onParametersChanged((androidx.media3.common.s_2) target);
    }

    @Override
    public double transfer(double d) {
        TransferCoefficients coefficients = (TransferCoefficients) target;
        double d2 = coefficients.scale;
        // Piecewise curve: at or above threshold it is powerOffset + (offset + scale·d)^gamma, and
        // below it it is linearOffset + linearScale·d. With scale 1, offset 0, gamma 2,
        // powerOffset 0 and threshold 0.5, d = 0.6 gives 0.36.
        return d >= coefficients.threshold ? coefficients.powerOffset + Math.pow(coefficients.offset + (d2 * d), coefficients.gamma) : coefficients.linearOffset + (coefficients.linearScale * d);
    }

    @Override
    public void invoke(Object obj) {
        // Kind 1 hands the target to the listener's L method. Every other kind treats obj as a
        // PlaybackListener and signals release.
        switch (this.kind) {
            case 1:
                int i = CommonHelper.instanceMarker;
                ((androidx.media3.common.o_2.c_2) obj).L((androidx.media3.common.l_2) target);
                return;
            default:
                ((PlaybackListener) obj).onReleased();
                return;
        }
    }
}
