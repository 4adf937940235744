/*
 * Gathers several single-method callbacks in one class, and the int variant picks which Bundle
 * decoding f performs. For computeSelection it builds a SelectionResult straight from the layout's
 * start and end offsets, and flags it when the layout reports CROSSED. In f, the default branch
 * decodes a ConnectionRequest, variant 2 decodes a Uri-backed k_2.a_2 and variant 3 decodes a t_2
 * from a stored list. The four-argument constructor stores previous and current values plus event
 * info, so that invoke can pass them with the variant to a PlaybackListener.
 */
package androidx.compose.foundation.text.selection;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import session.ConnectionRequest;
import session.ControllerCallback;

import java.util.ArrayList;

public final class ControllerBundleDecoder implements SelectionComputer, events.EventSource.Listener, androidx.media3.common.d_2.a_2, session.RemoteDispatcher.RemoteTask, mediautil.ValueConsumer, mediautil.ListenerRegistry.Event
{
    /**
     * Selects the branch of f: every value except 2 and 3 takes the ConnectionRequest branch,
     * including the 0 used by SelectionAdjusters.defaultAdjuster.
     */
    public final int variant;
    // Set only by the position-change constructor; null otherwise.
    private final androidx.media3.common.o_2.d_2 previous;
    private final androidx.media3.common.o_2.d_2 current;
    private final listeners.PlaybackListener.EventInfo eventInfo;
    
    /**
     * Leaves the three reference fields null, so invoke on an instance built here passes nulls to
     * onStateChanged.
     */
    public ControllerBundleDecoder(int variant) {
        this.variant = variant;
        this.previous = null;
        this.current = null;
        this.eventInfo = null;
    }
    
    /**
     * Ignores the variant and always reports a disconnect to the ControllerCallback.
     */
    @Override
    public void accept(final Object o) {
        ((ControllerCallback)o).onDisconnected();
    }
    
    @Override
    public SelectionResult computeSelection(final SingleSelectionLayout singleSelectionLayout) {
        final SelectionInfo info = singleSelectionLayout.info;
        // The offsets are used as given, with no snapping to words or lines; the flag is true only
        // for CROSSED, for example start 8 and end 3.
        return new SelectionResult(info.createAnchor(info.startOffset), info.createAnchor(info.endOffset), singleSelectionLayout.getCrossStatus() == CrossStatus.CROSSED);
    }
    
    @Override
    public void notifyIndex(final session.SessionStub.IndexCallback callback, final int n) throws RemoteException {
        callback.onIndex(n);
    }
    
    @Override
    public androidx.media3.common.d_2 f(final Bundle bundle) {
        switch (this.variant) {
            default: {
                final String uidKey = ConnectionRequest.KEY_UID;
                // uid and type are checked for presence before reading, because Bundle.getInt
                // would otherwise quietly yield 0 for a missing key.
                shared.SharedUtils.checkArgument(bundle.containsKey(uidKey), "uid should be set.");
                final int uid = bundle.getInt(uidKey);
                final String typeKey = ConnectionRequest.KEY_TYPE;
                shared.SharedUtils.checkArgument(bundle.containsKey(typeKey), "type should be set.");
                final int type = bundle.getInt(typeKey);
                // Both version fields fall back to 0 when absent, whereas uid and type have no
                // default.
                final int libraryVersion = bundle.getInt(ConnectionRequest.KEY_LIBRARY_VERSION, 0);
                final int interfaceVersion = bundle.getInt(ConnectionRequest.KEY_INTERFACE_VERSION, 0);
                final String packageName = bundle.getString(ConnectionRequest.KEY_PACKAGE_NAME);
                shared.SharedUtils.checkNotNull("package name should be set.", packageName);
                final String instanceId = bundle.getString(ConnectionRequest.KEY_INSTANCE_ID, "");
                // The binder and the component name are read without checks and may be null.
                final IBinder binder = bundle.getBinder(ConnectionRequest.KEY_BINDER);
                final ComponentName componentName = (ComponentName)bundle.getParcelable(ConnectionRequest.KEY_COMPONENT_NAME);
                final Bundle extras = bundle.getBundle(ConnectionRequest.KEY_EXTRAS);
                // A missing extras bundle is replaced by Bundle.EMPTY, so the request never
                // receives null extras.
                return new ConnectionRequest(uid, type, libraryVersion, interfaceVersion, packageName, instanceId, componentName, binder, extras == null ? Bundle.EMPTY : extras);
            }
            case 2: {
                final Uri uri = (Uri)bundle.getParcelable(androidx.media3.common.k_2.a_2.b);
                // getClass throws NullPointerException here when the Uri key is absent, before the
                // object is built.
                uri.getClass();
                return new androidx.media3.common.k_2.a_2(new androidx.media3.common.k_2.a_2.a_3(uri));
            }
            case 3: {
                final ArrayList parcelableArrayList = bundle.getParcelableArrayList(androidx.media3.common.t_2.f);
                com.google.common.collect.s_2 formats;
                // When no list is stored, the fixed q0_2.c instance is used and no decoding takes
                // place.
                if (parcelableArrayList == null) {
                    final int collectionFlag = com.google.common.collect.u_2.a;
                    formats = com.google.common.collect.q0_2.c;
                }
                else {
                    formats = mediautil.BundleListUtils.fromBundleList(androidx.media3.common.h_2.Q0, parcelableArrayList);
                }
                // The string defaults when its key is absent; the decoded collection is copied
                // into an h_2 array for the constructor.
                return new androidx.media3.common.t_2(bundle.getString(androidx.media3.common.t_2.g, ""), (androidx.media3.common.h_2[])formats.toArray(new androidx.media3.common.h_2[0]));
            }
        }
    }
    
    @Override
    public void invoke(final Object o) {
        final listeners.PlaybackListener listener = (listeners.PlaybackListener)o;
        // onEventStarted runs before onStateChanged, so listeners get the start notice first.
        listener.onEventStarted();
        listener.onStateChanged(this.eventInfo, this.previous, this.current, this.variant);
    }
    
    /**
     * Used where invoke must deliver a transition; variant is passed to onStateChanged as its last
     * argument.
     */
    public ControllerBundleDecoder(int variant, androidx.media3.common.o_2.d_2 previous, androidx.media3.common.o_2.d_2 current, listeners.PlaybackListener.EventInfo eventInfo) {
        this.variant = variant;
        this.previous = previous;
        this.current = current;
        this.eventInfo = eventInfo;
    }
}
