package app.misc;

import android.util.Base64;

import androidx.appcompat.widget.l1_2;
import androidx.compose.material3.o0_2;
import androidx.compose.ui.layout.i0_2;
import androidx.compose.ui.layout.r_2;

import app.helpers.CommonHelper;
import app.services.ServiceHolder;
import app.stat.StatEventBuilder;

import c3.a0_2;
import c3.c0_2;
import c3.o_2;
import c3.p_2;
import c3.s_2;
import c3.t_2;

import d0.b2_2;
import d0.f2_2;

import app.ui.compose.t2_2;

import g1.m_2;

import graphics.RectF2;

import java.io.File;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

import app.locator.ServiceLocator;

import app.symbols.EventTracker;

import androidx.compose.runtime.Composer$a_2$a;
import androidx.compose.runtime.MutableState;

public class CryptoReportUtils implements pa.a_2
{
    public static androidx.media3.datasource.cache.c_2 cache;
    public static String ownerId = "";
    public static String ownerName = "";
    public static final lg.b_2 NO_OWNER = new lg.b_2("NO_OWNER");
    public static final String[] reservedEventNames = new String[]{"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
    /**
     * Same length (15) and order as reservedEventNames.
     */
    public static final String[] reservedParamAliases;
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final Object[] EMPTY_OBJECTS;

    static
    {
        reservedParamAliases = new String[]{"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        EMPTY_OBJECTS = new Object[0];
    }

    public CryptoReportUtils(oz.f_2 f)
    {
    }

    public static a30.d_2 newDefault()
    {
        return new a30.d_2(false);
    }

    /**
     * Does nothing for an empty list, since size starts at -1. Every measurable gets an id: its
     * own, else one from its parent data, else a new object.
     */
    public static final void linkWidgetStates(c0_2 state, List widgets)
    {
        int size = widgets.size() - 1;
        if(size >= 0)
        {
            int i = 0;

            do
            {
                int index = i + 1;
                i0_2 measurable = (i0_2)widgets.get(i);
                Object layoutId = r_2.a(measurable);
                if(layoutId == null)
                {
                    Object parentData = measurable.A();
                    s_2 layoutIdParent;
                    if(parentData instanceof s_2)
                    {
                        layoutIdParent = (s_2)parentData;
                    }
                    else
                    {
                        layoutIdParent = null;
                    }
                    if(layoutIdParent != null)
                    {
                        layoutId = layoutIdParent.a();
                    }
                    else
                    {
                        layoutId = null;
                    }
                    if(layoutId == null)
                    {
                        layoutId = new o0_2();
                    }
                }
                androidx.constraintlayout.core.state.a_2 widget = state.a(layoutId);
                Object flowData = measurable.A();
                s_2 flowParent = flowData instanceof s_2?(s_2)flowData:null;
                String layoutId_Parent = null;
                if(flowParent != null)
                {
                    layoutId_Parent = flowParent.b();
                }
                // Only String ids are grouped. Each call appends again, so repeated runs add
                // duplicate entries under the same tag.
                if(layoutId_Parent != null && layoutId instanceof String)
                {
                    String key = (String)layoutId;
                    androidx.constraintlayout.core.state.a_2 widget2 = state.a(key);
                    if(widget2 instanceof androidx.constraintlayout.core.state.a_2)
                    {
                        String tag = layoutId_Parent;
                        String parent = key;
                        HashMap<String, ArrayList<String>> hmap = state.c;

                        ArrayList<String> mapLambda;
                        if(!hmap.containsKey(tag)){
                            mapLambda = new ArrayList<>();
                            hmap.put(tag, mapLambda);
                        }
                        else {
                            mapLambda = hmap.get(tag);
                        }
                        mapLambda.add(parent);
                    }
                }
                if(widget instanceof androidx.constraintlayout.core.state.a_2)
                {
                    widget.O = measurable;
                    if(widget.P != null)
                    {
                        i0_2 modifier = measurable;
                        widget.P.j0 = modifier;
                    }
                }
                if(index > size)
                {
                    break;
                }
                i = index;

            }
            while(true);
        }
    }

    /**
     * Sorts null before any value. Identical references, including two nulls, compare equal
     * without calling compareTo.
     */
    public static final int compareNullable(Comparable a, Comparable b)
    {
        if(a == b)
            return 0;
        if(a == null)
            return -1;
        if(b == null)
            return 1;
        return a.compareTo(b);
    }

    /**
     * Keys are tried in order and the first non-zero result decides; no selectors means equal.
     * Selector results must be Comparable or the cast throws ClassCastException.
     */
    public static final int compareByKeys(Object a, Object b, kotlin.jvm.functions.Function1[] selectors)
    {
        int l = selectors.length;
        for(int i = 0; i < l; ++i)
        {
            kotlin.jvm.functions.Function1 selector = selectors[i];
            int res = compareNullable((Comparable)selector.invoke(a), (Comparable)selector.invoke(b));
            if(res != 0)
                return res;
        }
        return 0;
    }

    // Maps a pixel rectangle to normalized device coordinates as four (x, y) vertices.
    public static void writeQuadVertices(int viewportWidth, int viewportHeight, RectF2 rect, float[] out)
    {
        // out must hold at least 8 floats, written as (left,top), (left,bottom), (right,top),
        // (right,bottom).
        float startX = rect.left;
        float topX = (startX / (float)viewportWidth) * 2.0f - 1.0f;
        out[0] = topX;
        float startY = rect.top;
        // Y is flipped, so the top edge 0 maps to 1.0 and the viewport height maps to -1.0.
        // Example: a 200x100 viewport and a 100x50 rect at (50,25) give x from -0.5 to 0.5 and y
        // from 0.5 to -0.5.
        float topY = -((startY / (float)viewportHeight) * 2.0f - 2.0f) - 1.0f;
        out[1] = topY;
        out[2] = topX;
        float bottomY = -(((startY + rect.height) / (float)viewportHeight) * 2.0f - 2.0f) - 1.0f;
        out[3] = bottomY;
        float bottomX = ((startX + rect.width) / (float)viewportWidth) * 2.0f - 1.0f;

        out[4] = bottomX;
        out[5] = topY;
        out[6] = bottomX;
        out[7] = bottomY;
    }

    // Input layout: [iv length][aad length][iv][aad][ciphertext], Base64-encoded.
    public static String decryptAesGcm(String encryptedBase64, String alias) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        byte[] decodedCombined = Base64.decode(encryptedBase64, 0);
        // Lengths are read as signed bytes, so each must be 0..127. A larger value throws
        // NegativeArraySizeException, as does input shorter than the header claims.
        byte[] atts = Arrays.copyOf(decodedCombined, 2);
        byte[] iv = new byte[atts[0]];
        byte[] aad = new byte[atts[1]];
        byte[] encrypted = new byte[decodedCombined.length - iv.length - aad.length - 2];
        System.arraycopy(decodedCombined, 2, iv, 0, iv.length);
        System.arraycopy(decodedCombined, 2 + iv.length, aad, 0, aad.length);
        System.arraycopy(decodedCombined, 2 + iv.length + aad.length, encrypted, 0, encrypted.length);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is DECRYPT_MODE. The 128-bit tag length must match the one used at encryption.
        cipher.init(2, CommonHelper.getOrCreateAesKey(alias), new GCMParameterSpec(128, iv));
        // AAD must be supplied before doFinal. A changed AAD, IV or ciphertext makes doFinal throw
        // AEADBadTagException.
        cipher.updateAAD(aad);
        return new String(cipher.doFinal(encrypted), kotlin.text.Charsets.UTF_8);
    }

    // Output layout: [iv length][aad length][iv][aad][ciphertext], Base64-encoded.
    public static String encryptAesGcm(String plaintext, String alias)
    {
        try
        {
            byte[] plaintextBytes = plaintext.getBytes(kotlin.text.Charsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is ENCRYPT_MODE. No IV is passed, so the provider picks one, and it is read
            // back after init.
            cipher.init(1, CommonHelper.getOrCreateAesKey(alias));
            byte[] iv = cipher.getIV();
            // 16 random bytes, stored in clear in the output. Decryption needs them to pass the
            // tag check.
            byte[] aad = new SecureRandom().generateSeed(16);

            cipher.updateAAD(aad);
            byte[] encrypted = cipher.doFinal(plaintextBytes);
            // Example: a 12-byte IV, 16-byte AAD and 5-byte plaintext with a 16-byte tag appended
            // give 2+12+16+21 = 51 bytes.
            byte[] mixedBytes = new byte[iv.length + 2 + aad.length + encrypted.length];
            // Both lengths must fit in a signed byte for decryptAesGcm to read them back.
            mixedBytes[0] = (byte)cipher.getIV().length;

            mixedBytes[1] = (byte)aad.length;
            System.arraycopy(iv, 0, mixedBytes, 2, iv.length);
            System.arraycopy(aad, 0, mixedBytes, 2 + iv.length, aad.length);
            System.arraycopy(encrypted, 0, mixedBytes, 2 + iv.length + aad.length, encrypted.length);

            // Flag 0 is Base64.DEFAULT, which may insert line breaks; decryptAesGcm decodes with
            // the same flag.
            return Base64.encodeToString(mixedBytes, 0);
        }
        catch (Throwable thrown)
        {
            // Checked crypto exceptions leave unchecked, so the method declares none.
            throw rethrow(thrown);
        }
    }

    public static String escapeBytes(com.google.crypto.tink.shaded.protobuf.g_2 input)
    {
        StringBuilder builder = new StringBuilder(input.size());
        int i = 0;
        while (i < input.size())
        {
            byte c = input.d(i);
            // Quotes, backslash and C control characters get their short escapes.
            switch (c)
            {
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                default:
                    // Java bytes are signed, so values 128..255 arrive negative and fall to the
                    // octal branch.
                    if (c >= 32 && c <= 126)
                    {
                        builder.append((char)c);
                    } else
                    {
                        // Non-printable bytes become a three-digit octal escape.
                        builder.append('\\');
                        // The masks undo sign extension: byte 0xC8 becomes \310, 0xFF becomes
                        // \377, and 0x00 becomes \000.
                        builder.append((char)(((c >>> 6) & 3) + 48));
                        builder.append((char)(((c >>> 3) & 7) + 48));
                        builder.append((char)((c & 7) + 48));
                    }
                    break;
            }
            ++i;
        }
        return builder.toString();
    }

    public static final kotlin.Pair rememberStateHolder(c3.r_2 scope, MutableState scopeListeners, a0_2 p, androidx.compose.runtime.Composer composer)
    {
        // Each t call below is matched by a J call, and the final J closes the group opened here,
        // so they must stay balanced.
        composer.startReplaceableGroup(-441911751);
        composer.startReplaceableGroup(-3687241);
        Object value = composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if(value == empty)
        {
            // Created once while the slot is empty, then reused.
            value = new t_2(scope);
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();
        t_2 stateHolder = (t_2)value;
        Integer key = 257;
        composer.startReplaceableGroup(-3686930);
        boolean invalid = composer.changed(key);
        value = composer.rememberedValue();
        // Rebuilt when the check on the constant key 257 reports a change or the slot is empty.
        // The pair holds an o_2 and a p_2 built from the same stateHolder and listeners.
        if(invalid || value == empty)
        {
            o_2 localStateHolder = new o_2(p, stateHolder, scopeListeners);
            p_2 onDispose = new p_2(scopeListeners, stateHolder);

            value = new kotlin.Pair<>(localStateHolder, onDispose);
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();
        kotlin.Pair result = (kotlin.Pair)value;
        composer.endReplaceableGroup();
        return result;
    }

    public static final f2_2 rememberDefaultState(androidx.compose.runtime.Composer composer)
    {
        Object[] args = new Object[0];
        m_2 saver = f2_2.i;
        boolean invalidate = false;
        if(composer.changed(0))
        {
            invalidate = true;
        }
        Object value = composer.rememberedValue();
        // Recreated when composer.changed(0) is true or the slot is empty.
        if(invalidate || value == androidx.compose.runtime.Composer.Companion.getEmpty())
        {
            value = new b2_2(0);
            composer.updateRememberedValue(value);
        }
        return (f2_2)bw.b_2.M(args, saver, (kotlin.jvm.functions.Function0)value, composer, 0, 4);
    }

    public static void reportEvent(String event, String paramName, String paramValue)
    {
        HashMap params = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair<>( paramName, paramValue ));

        // Logged before the tracker lookup, so the event is logged even when the lookup then
        // throws.
        ServiceHolder.getService().d("ReportHelper", "action: " + event + ", params: " + params);

        EventTracker tracker = (EventTracker)ServiceLocator.get(EventTracker.class);
        // Throws IllegalStateException when no EventTracker is registered, and nothing is sent.
        if (tracker == null)
            throw new IllegalStateException(l1_2.c(EventTracker.class, new StringBuilder("Need impl "), " interface").toString());

        StatEventBuilder builder = tracker.createEvent(event);
        builder.putAll(params);
        builder.send();
    }

    public static void reportEventWithParams(String event, HashMap map)
    {
        HashMap params = map;

        ServiceHolder.getService().d("ReportHelper", "action: " + event + ", params: " + params);

        EventTracker tracker = (EventTracker)ServiceLocator.get(EventTracker.class);
        if (tracker == null)
            throw new IllegalStateException(l1_2.c(EventTracker.class, new StringBuilder("Need impl "), " interface").toString());

        StatEventBuilder builder = tracker.createEvent(event);
        builder.putAll(params);
        builder.send();
    }

    @Override
    public void a(com.bumptech.glide.load.Key key, com.bumptech.glide.load.engine.g_2 entry)
    {
    }

    @Override
    public File b(com.bumptech.glide.load.Key key)
    {
        // Always returns null; a() above stores nothing.
        return null;
    }

    public static androidx.compose.ui.e_2 withScrollBehavior(androidx.compose.ui.e_2 modifier, f2_2 state)
    {
        return androidx.compose.ui.c_2.a(modifier, t2_2.a_5, new androidx.compose.foundation.f_2(state, false, null, true, true));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
