/*
 * Decodes media objects from Bundles by variant: every value except 1 hands the whole bundle to a
 * v_2 builder, while 1 rebuilds a k_2.e_2 from a UUID string, an optional Uri, string headers,
 * three flags, an integer list and an optional byte array. Its selection step snaps offsets
 * through SelectionUtils.adjustToBoundary with PositionOffsetResolver. As a listener event, invoke
 * reports a new timeout wrapped in an ExoPlaybackException.
 */
package androidx.compose.foundation.text.selection;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

public final class MediaBundleDecoder implements SelectionComputer, androidx.media3.common.d_2.a_2, mediautil.ListenerRegistry.Event
{
    public final int variant;
    
    public MediaBundleDecoder(final int variant) {
        this.variant = variant;
    }
    
    @Override
    public final SelectionResult computeSelection(final SingleSelectionLayout singleSelectionLayout) {
        // PositionOffsetResolver takes each boundary's span from the layout's o(offset).
        return SelectionUtils.adjustToBoundary(singleSelectionLayout, PositionOffsetResolver.INSTANCE);
    }
    
    @Override
    public final androidx.media3.common.d_2 f(final Bundle bundle) {
        switch (this.variant) {
            default: {
                final androidx.media3.common.v_2 defaults = androidx.media3.common.v_2.A;
                final androidx.media3.common.v_2.a_2 builder = new androidx.media3.common.v_2.a_2(bundle);
                return new androidx.media3.common.v_2(builder);
            }
            case 1: {
                final String string = bundle.getString(androidx.media3.common.k_2.e_2.i);
                // A missing UUID string throws NullPointerException here, and UUID.fromString
                // throws IllegalArgumentException when the string is malformed.
                string.getClass();
                final UUID fromString = UUID.fromString(string);
                final Uri uri = (Uri)bundle.getParcelable(androidx.media3.common.k_2.e_2.j);
                final BaseBundle empty = Bundle.EMPTY;
                BaseBundle bundle2 = bundle.getBundle(androidx.media3.common.k_2.e_2.k);
                // An absent header bundle is replaced by the shared EMPTY instance, so the
                // identity check below can recognise it.
                if (bundle2 == null) {
                    bundle2 = empty;
                }
                com.google.common.collect.v_2 headers;
                // The check compares identity, so only the shared EMPTY instance takes the fixed
                // r0_2.b path; a stored empty bundle still goes through the copy loop.
                if (bundle2 == empty) {
                    headers = com.google.common.collect.r0_2.b;
                }
                else {
                    final HashMap hashMap = new HashMap<>();
                    if (bundle2 != empty) {
                        for (final String s : bundle2.keySet()) {
                            final String string2 = bundle2.getString(s);
                            // Values that are not strings come back null from getString and are
                            // skipped, so {a:"x", b:5} yields only {a:"x"}.
                            if (string2 != null) {
                                hashMap.put(s, string2);
                            }
                        }
                    }
                    headers = com.google.common.collect.v_2.b(hashMap);
                }
                final boolean multiSession = bundle.getBoolean(androidx.media3.common.k_2.e_2.l, false);
                final boolean forceDefault = bundle.getBoolean(androidx.media3.common.k_2.e_2.m, false);
                final boolean playClear = bundle.getBoolean(androidx.media3.common.k_2.e_2.n, false);
                final ArrayList list = new ArrayList<>();
                final ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(androidx.media3.common.k_2.e_2.o);
                // An absent integer list becomes the empty list before it is copied.
                final com.google.common.collect.u_2 trackTypes = com.google.common.collect.u_2.u(integerArrayList != null ? integerArrayList : list);
                final byte[] byteArray = bundle.getByteArray(androidx.media3.common.k_2.e_2.p);
                final androidx.media3.common.k_2.e_2.a_2 configBuilder = new androidx.media3.common.k_2.e_2.a_2(fromString);
                configBuilder.b = uri;
                configBuilder.c = com.google.common.collect.v_2.b(headers);
                configBuilder.d = multiSession;
                configBuilder.f = playClear;
                configBuilder.e = forceDefault;
                configBuilder.g = com.google.common.collect.u_2.u(trackTypes);
                // The byte array is copied so the builder does not share the bundle's array; an
                // absent array stays null.
                configBuilder.h = byteArray != null ? Arrays.copyOf(byteArray, byteArray.length) : null;
                return new androidx.media3.common.k_2.e_2(configBuilder);
            }
        }
    }
    
    @Override
    public final void invoke(final Object o) {
        final androidx.media3.common.o_2.c_2 listener = (androidx.media3.common.o_2.c_2)o;
        final int initValue = player.PlayerInternals.INIT_VALUE;
        final ExoTimeoutException timeout = new ExoTimeoutException(1);
        // Each call builds a fresh exception that wraps a new timeout and passes it to f0.
        listener.f0(new ExoPlaybackException(2, timeout, 1003));
    }
}
