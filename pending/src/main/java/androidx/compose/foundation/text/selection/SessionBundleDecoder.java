/*
 * Decodes session and media objects from Bundles by variant: any value not listed gives a
 * TokenInfo, 1 gives a k_2.d_2 built from range fields, 2 gives a u_2 from a nested group bundle
 * and an int array, and 3 gives a TrackSelector.Override. Its selection step builds the raw result
 * from the layout offsets, then passes it to SelectionUtils.adjustForLayout. As other callbacks it
 * reports the variant to a ControllerCallback, forwards controller info, and turns a cursor into
 * whether it has rows.
 */
package androidx.compose.foundation.text.selection;

import android.content.ComponentName;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.common.primitives.Ints;

import session.ControllerCallback;
import session.SessionHelper;
import session.SessionUtils;
import session.TokenInfo;

import java.util.Collections;

public final class SessionBundleDecoder implements SelectionComputer, androidx.media3.common.d_2.a_2, SessionHelper.ControllerTask, store.EventStore.QueryFunction, mediautil.ValueConsumer
{
    /**
     * Chooses the branch in f and is also the value that accept passes to onResult.
     */
    public final int variant;
    
    public SessionBundleDecoder(final int variant) {
        this.variant = variant;
    }
    
    @Override
    public void accept(final Object o) {
        ((ControllerCallback)o).onResult(this.variant);
    }
    
    @Override
    public Object apply(final Object o) {
        final Cursor cursor = (Cursor)o;
        final codec.DataEncoding encoding = store.EventStore.DEFAULT_ENCODING;
        // True when the cursor has one or more rows and false when it is empty; the cursor is not
        // closed here.
        return cursor.getCount() > 0;
    }
    
    @Override
    public void run(final ControllerCallback callback, final session.SessionStub.ControllerInfo controllerInfo) {
        SessionUtils.forward(callback, controllerInfo);
    }
    
    @Override
    public SelectionResult computeSelection(final SingleSelectionLayout singleSelectionLayout) {
        final SelectionInfo info = singleSelectionLayout.info;
        // Unlike the raw result in ControllerBundleDecoder, this one is further adjusted against
        // the layout.
        return SelectionUtils.adjustForLayout(new SelectionResult(info.createAnchor(info.startOffset), info.createAnchor(info.endOffset), singleSelectionLayout.getCrossStatus() == CrossStatus.CROSSED), singleSelectionLayout);
    }
    
    @Override
    public androidx.media3.common.d_2 f(final Bundle bundle) {
        final int variant = this.variant;
        // Serves as the else value of the checks in cases 1 and 3, so each check passes only when
        // its own condition holds.
        boolean fallback = false;
        switch (variant) {
            default: {
                final Bundle tokenBundle = bundle.getBundle(TokenInfo.KEY_TOKEN);
                MediaSessionCompat.Token token;
                // A missing token bundle gives a null token rather than an error.
                if (tokenBundle == null) {
                    token = null;
                }
                else {
                    token = MediaSessionCompat.Token.a(tokenBundle);
                }
                final String uidKey = TokenInfo.KEY_UID;
                // uid and type are checked for presence, because getInt would otherwise yield 0
                // without notice.
                shared.SharedUtils.checkArgument(bundle.containsKey(uidKey), "uid should be set.");
                final int uid = bundle.getInt(uidKey);
                final String typeKey = TokenInfo.KEY_TYPE;
                shared.SharedUtils.checkArgument(bundle.containsKey(typeKey), "type should be set.");
                final int type = bundle.getInt(typeKey);
                final ComponentName componentName = (ComponentName)bundle.getParcelable(TokenInfo.KEY_COMPONENT_NAME);
                final String packageName = bundle.getString(TokenInfo.KEY_PACKAGE_NAME);
                shared.SharedUtils.checkNotNull("package name should be set.", packageName);
                final Bundle extrasBundle = bundle.getBundle(TokenInfo.KEY_EXTRAS);
                Bundle extras;
                // Missing extras become Bundle.EMPTY, so TokenInfo never receives null extras.
                if (extrasBundle == null) {
                    extras = Bundle.EMPTY;
                }
                else {
                    extras = extrasBundle;
                }
                return new TokenInfo(token, uid, type, componentName, packageName, extras);
            }
            case 1: {
                final androidx.media3.common.k_2.c_2.a_2 builder = new androidx.media3.common.k_2.c_2.a_2();
                final androidx.media3.common.k_2.c_2 defaults = androidx.media3.common.k_2.c_2.f;
                // The start value falls back to defaults.a and must not be negative.
                final long startValue = bundle.getLong(androidx.media3.common.k_2.c_2.g, defaults.a);
                shared.SharedUtils.checkArgument(startValue >= 0L);
                builder.a = startValue;
                final long endValue = bundle.getLong(androidx.media3.common.k_2.c_2.h, defaults.b);
                // The end value must be Long.MIN_VALUE or not negative; for example -5 fails while
                // Long.MIN_VALUE passes.
                shared.SharedUtils.checkArgument(endValue == Long.MIN_VALUE || endValue >= 0L ? true : fallback);
                builder.b = endValue;
                // Each of the three flags falls back to the matching field of defaults.
                builder.c = bundle.getBoolean(androidx.media3.common.k_2.c_2.i, defaults.c);
                builder.d = bundle.getBoolean(androidx.media3.common.k_2.c_2.j, defaults.d);
                builder.e = bundle.getBoolean(androidx.media3.common.k_2.c_2.k, defaults.e);
                return new androidx.media3.common.k_2.d_2(builder);
            }
            case 2: {
                final Bundle groupBundle = bundle.getBundle(androidx.media3.common.u_2.c);
                // The nested group bundle is required; getClass throws NullPointerException when
                // it is absent.
                groupBundle.getClass();
                // The group is decoded through t_2.h, which uses the same f(Bundle) contract this
                // class implements.
                final androidx.media3.common.t_2 group = (androidx.media3.common.t_2)androidx.media3.common.t_2.h.f(groupBundle);
                final int[] intArray = bundle.getIntArray(androidx.media3.common.u_2.d);
                intArray.getClass();
                // An empty array maps to Collections.emptyList; otherwise an Ints.a_2 spanning
                // indices 0 to length is built over the array.
                return new androidx.media3.common.u_2(group, intArray.length == 0 ? Collections.emptyList() : new Ints.a_2(0, intArray.length, intArray));
            }
            case 3: {
                // Group index and type default to -1, so an absent key fails the check below.
                final int groupIndex = bundle.getInt(tracks.TrackSelector.Override.KEY_GROUP_INDEX, -1);
                final int[] trackIndices = bundle.getIntArray(tracks.TrackSelector.Override.KEY_TRACKS);
                final int type = bundle.getInt(tracks.TrackSelector.Override.KEY_TYPE, -1);
                shared.SharedUtils.checkArgument(groupIndex >= 0 && type >= 0 ? true : fallback);
                // A missing track array throws NullPointerException, but only after the index
                // check has passed.
                trackIndices.getClass();
                return new tracks.TrackSelector.Override(groupIndex, type, trackIndices);
            }
        }
    }
}
