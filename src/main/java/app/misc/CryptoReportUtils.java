/*
 * Groups unrelated static helpers. They include null-aware and multi-key comparisons, AES-GCM
 * encryption and decryption over a length-prefixed Base64 format keyed by a keystore alias, and
 * event reporting that logs and then sends through an EventTracker found via ServiceLocator. The
 * instance side implements Glide's DiskCache as a no-op. The crypto pair must agree on the byte
 * layout: encryptAesGcm writes it and decryptAesGcm parses it.
 */
package app.misc;

import android.util.Base64;

import androidx.appcompat.widget.l1_2;

import app.helpers.CommonHelper;
import app.services.ServiceHolder;
import app.stat.StatEventBuilder;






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


public class CryptoReportUtils implements com.bumptech.glide.load.engine.cache.DiskCache
{
    public static androidx.media3.datasource.cache.Cache cache;
    public static String ownerId = "";
    public static String ownerName = "";
    public static final kotlinx.coroutines.internal.Symbol NO_OWNER = new kotlinx.coroutines.internal.Symbol("NO_OWNER");
    /**
     * reservedEventNames and reservedParamAliases both have 15 entries and line up by index. Note
     * that both ga_session_number and session_number map to _sno, and both ga_session_id and
     * session_id map to _sid.
     */
    public static final String[] reservedEventNames = new String[]{"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
    public static final String[] reservedParamAliases;
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final Object[] EMPTY_OBJECTS;

    static
    {
        reservedParamAliases = new String[]{"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};
        // Zero-length arrays that can be shared, because an empty array cannot be changed.
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        EMPTY_OBJECTS = new Object[0];
    }

    public CryptoReportUtils(Object f)
    {
    }

    public static kotlinx.coroutines.sync.Mutex newDefault()
    {
        // Passing false returns a Mutex that starts unlocked.
        return kotlinx.coroutines.sync.MutexKt.Mutex(false);
    }

    public static final int compareNullable(Comparable a, Comparable b)
    {
        // The identity check runs first, so two nulls compare equal (0) before either null branch
        // is reached. Otherwise null sorts before any non-null value.
        if(a == b)
            return 0;
        if(a == null)
            return -1;
        if(b == null)
            return 1;
        return a.compareTo(b);
    }

    /**
     * Compares lexicographically in selector order, and the first non-zero result decides. For
     * example, with selectors {age, name}, ages 30 vs 30 give 0, so names "Ann" vs "Bob" decide
     * and the result is negative. An empty selector array always gives 0.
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

    // Input layout: [iv length][aad length][iv][aad][ciphertext], Base64-encoded.
    public static String decryptAesGcm(String encryptedBase64, String alias) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        byte[] decodedCombined = Base64.decode(encryptedBase64, 0);
        // The two header bytes are signed, so each length must be between 0 and 127. A larger
        // value turns negative and makes the array allocation below fail.
        byte[] atts = Arrays.copyOf(decodedCombined, 2);
        byte[] iv = new byte[atts[0]];
        byte[] aad = new byte[atts[1]];
        // The ciphertext is whatever remains after the 2-byte header, the IV and the AAD. It still
        // ends with the GCM tag, which doFinal checks.
        byte[] encrypted = new byte[decodedCombined.length - iv.length - aad.length - 2];
        System.arraycopy(decodedCombined, 2, iv, 0, iv.length);
        System.arraycopy(decodedCombined, 2 + iv.length, aad, 0, aad.length);
        System.arraycopy(decodedCombined, 2 + iv.length + aad.length, encrypted, 0, encrypted.length);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE. The 128-bit tag length must match the tag that encryption
        // produced.
        cipher.init(2, CommonHelper.getOrCreateAesKey(alias), new GCMParameterSpec(128, iv));
        cipher.updateAAD(aad);
        // If the key, IV, AAD or ciphertext does not match, doFinal throws AEADBadTagException, a
        // BadPaddingException, instead of returning data.
        return new String(cipher.doFinal(encrypted), kotlin.text.Charsets.UTF_8);
    }

    // Output layout: [iv length][aad length][iv][aad][ciphertext], Base64-encoded.
    public static String encryptAesGcm(String plaintext, String alias)
    {
        try
        {
            byte[] plaintextBytes = plaintext.getBytes(kotlin.text.Charsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is Cipher.ENCRYPT_MODE. No IV is supplied, so the cipher creates one, which
            // is read back on the next line.
            cipher.init(1, CommonHelper.getOrCreateAesKey(alias));
            byte[] iv = cipher.getIV();
            byte[] aad = new SecureRandom().generateSeed(16);

            cipher.updateAAD(aad);
            // The output is the plaintext length plus the tag. For example, a 20-byte plaintext
            // with a 16-byte tag gives 36 bytes, and with a 12-byte IV the full buffer is
            // 2+12+16+36 = 66 bytes.
            byte[] encrypted = cipher.doFinal(plaintextBytes);
            byte[] mixedBytes = new byte[iv.length + 2 + aad.length + encrypted.length];
            mixedBytes[0] = (byte)cipher.getIV().length;

            mixedBytes[1] = (byte)aad.length;
            System.arraycopy(iv, 0, mixedBytes, 2, iv.length);
            System.arraycopy(aad, 0, mixedBytes, 2 + iv.length, aad.length);
            System.arraycopy(encrypted, 0, mixedBytes, 2 + iv.length + aad.length, encrypted.length);

            // Flag 0 is Base64.DEFAULT, which decryptAesGcm also uses to decode.
            return Base64.encodeToString(mixedBytes, 0);
        }
        catch (Throwable thrown)
        {
            // Any failure, including checked crypto exceptions, escapes unchanged and unwrapped.
            // Writing throw here lets the compiler treat this as the end of the method.
            throw rethrow(thrown);
        }
    }

    public static void reportEvent(String event, String paramName, String paramValue)
    {
        // The single name/value pair becomes a one-entry map, so this path and
        // reportEventWithParams send the same shape.
        HashMap params = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair<>( paramName, paramValue ));

        ServiceHolder.getService().d("ReportHelper", "action: " + event + ", params: " + params);

        EventTracker tracker = ServiceLocator.get(EventTracker.class);
        // Reporting needs a registered EventTracker, and without one every call fails here after
        // the log line has already been written.
        if (tracker == null)
            throw new IllegalStateException(l1_2.c(EventTracker.class, new StringBuilder("Need impl "), " interface").toString());

        StatEventBuilder builder = tracker.createEvent(event);
        // Parameters are added before send, so the event goes out with them attached.
        builder.putAll(params);
        builder.send();
    }

    public static void reportEventWithParams(String event, HashMap map)
    {
        // The caller's map is used as is, with no copy made in this method.
        HashMap params = map;

        ServiceHolder.getService().d("ReportHelper", "action: " + event + ", params: " + params);

        EventTracker tracker = ServiceLocator.get(EventTracker.class);
        if (tracker == null)
            throw new IllegalStateException(l1_2.c(EventTracker.class, new StringBuilder("Need impl "), " interface").toString());

        StatEventBuilder builder = tracker.createEvent(event);
        builder.putAll(params);
        builder.send();
    }

    @Override
    public void put(com.bumptech.glide.load.Key key, com.bumptech.glide.load.engine.cache.DiskCache.Writer entry)
    {
    }

    @Override
    public File get(com.bumptech.glide.load.Key key)
    {
        // Always returns null; put() above stores nothing.
        return null;
    }

    @Override
    public void delete(com.bumptech.glide.load.Key key)
    {
    }

    @Override
    public void clear()
    {
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to the type parameter is unchecked, so nothing is checked at runtime, and any
        // Throwable passes through as if it were unchecked.
        throw (T)thrown;
    }
}
