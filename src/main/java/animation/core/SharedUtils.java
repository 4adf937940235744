/*
 * Static helpers of several kinds: Kotlin-style range and clamping checks, byte concatenation,
 * float formatting, density-based pixel conversion, Opus packet timing and codec setup data, and
 * Bundle binder access that falls back to reflection below API 18. The binder helpers cache the
 * reflected Bundle methods in static fields, which are filled on first use and reused after that.
 * The static methods are independent of one another and keep no state beyond those two caches. The
 * instance methods return a new concurrent sorted map or the shared empty array, or throw.
 */
package animation.core;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;



import com.squareup.wire.Service;

import androidx.media3.common.BundleListRetriever;
import androidx.media3.common.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentSkipListMap;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class SharedUtils implements Service {

    /** The package that installed the app, once ActivationController has looked it up ("" until then). */
    public static String installerPackage = "";

    /**
     * Builds the half-open range start..endExclusive-1. When endExclusive is Integer.MIN_VALUE,
     * subtracting one would wrap to MAX_VALUE, so the empty range is returned instead. Example:
     * (2, 5) gives 2..4, and (5, 5) gives 5..4, which is empty.
     */
    public static final IntRange rangeUntil(int start, int endExclusive) {
        if (endExclusive <= Integer.MIN_VALUE) {
            IntRange empty = IntRange.Companion.getEMPTY();
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(start, endExclusive - 1);
    }

    /**
     * Sums the lengths in a first pass so the result is allocated once, then copies each array in
     * argument order at a running offset. With no arguments the result is an empty array, and a
     * null element throws when its length is read.
     */
    public static byte[] concatBytes(byte[]... arrays) {
        int length = 0;
        int index = 0;
        int count;
        while (true) {
            count = arrays.length;
            if (index >= count) {
                break;
            }
            length += arrays[index].length;
            index++;
        }
        byte[] result = new byte[length];
        int pos = 0;
        for (int j = 0; j < count; j++) {
            byte[] chunk = arrays[j];
            int len = chunk.length;
            System.arraycopy(chunk, 0, result, pos, len);
            pos += len;
        }
        return result;
    }

    public static void require(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireNotNull(Object param, String message) {
        if (param == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Plain comparison rather than Math.max: if either argument is NaN, f1 < f2 is false and f1 is
     * returned.
     */
    public static final float maxFloat(float f1, float f2) {
        return f1 < f2 ? f2 : f1;
    }

    /**
     * If either argument is NaN, f1 > f2 is false and f1 is returned.
     */
    public static final float minFloat(float f1, float f2) {
        return f1 > f2 ? f2 : f1;
    }

    /**
     * Clamps d into [d2, d3]. The bounds are checked first, so an inverted range throws whatever d
     * is. Example: (7, 0, 5) gives 5 and (-1, 0, 5) gives 0.
     */
    public static final double coerceInDouble(double d, double d2, double d3) {
        if (d2 > d3) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + d3 + " is less than minimum " + d2 + ".");
        }
        if (d < d2) {
            return d2;
        }
        if (d > d3) {
            return d3;
        }
        return d;
    }

    /**
     * Same clamp and inverted-range check as coerceInDouble, for floats.
     */
    public static final float coerceInFloat(float f1, float f2, float f3) {
        if (f2 > f3) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + f3 + " is less than minimum " + f2 + ".");
        }
        if (f1 < f2) {
            return f2;
        }
        if (f1 > f3) {
            return f3;
        }
        return f1;
    }

    /**
     * Same clamp for ints; min equal to max is allowed and always returns that value.
     */
    public static final int coerceInInt(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public static final long coerceInLong(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Ordering comes from the range's own lessThanOrEquals. The value is replaced by the start
     * only when it is strictly below it (start is not ≤ value), and by the end only when it is
     * strictly above it.
     */
    public static final Comparable coerceInRange(Comparable comparable, ClosedFloatingPointRange closedIntRange) {
        if (closedIntRange.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + closedIntRange + '.');
        }
        if (closedIntRange.lessThanOrEquals(comparable, closedIntRange.getStart()) && !closedIntRange.lessThanOrEquals(closedIntRange.getStart(), comparable)) {
            comparable = closedIntRange.getStart();
        } else if (closedIntRange.lessThanOrEquals(closedIntRange.getEndInclusive(), comparable) && !closedIntRange.lessThanOrEquals(comparable, closedIntRange.getEndInclusive())) {
            comparable = closedIntRange.getEndInclusive();
        }
        return comparable;
    }

    /**
     * A null bound leaves that side open, and no inverted-range check is made unless both bounds
     * are present. The value is dereferenced whenever a bound is non-null, so it may be null only
     * when both bounds are null.
     */
    public static final Comparable coerceInBoxed(Integer num, Integer num2, Integer num3) {
        if (num2 == null || num3 == null) {
            if (num2 != null && ((Comparable) num).compareTo(num2) < 0) {
                return num2;
            }
            if (num3 != null && ((Comparable) num).compareTo(num3) > 0) {
                return num3;
            }
        } else {
            if (((Comparable) num2).compareTo(num3) > 0) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + num3 + " is less than minimum " + num2 + ".");
            }
            if (((Comparable) num).compareTo(num2) < 0) {
                return num2;
            }
            if (((Comparable) num).compareTo(num3) > 0) {
                return num3;
            }
        }
        return num;
    }

    /**
     * For negative input the root of the magnitude goes in the second component and the first is
     * zero, so -4 gives (0, 2). For non-negative input, 9 gives (3, 0).
     */
    public static final androidx.compose.animation.core.ComplexDouble sqrtComplex(double value) {
        if (value < 0.0d) {
            return new androidx.compose.animation.core.ComplexDouble(0.0d, Math.sqrt(Math.abs(value)));
        }
        return new androidx.compose.animation.core.ComplexDouble(Math.sqrt(value), 0.0d);
    }

    public static int dpToPx(Context context, double d2) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive results: 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26. For a negative input,
        // -10 gives -25.75, which truncates to -25.
        return (int) ((context.getResources().getDisplayMetrics().density * d2) + 0.5d);
    }

    public static StringBuilder newStringBuilder(String content) {
        return new StringBuilder(content);
    }

    /**
     * Cached reflected Bundle.getIBinder, set on the first pre-18 call. It stays null if the
     * lookup fails, so each later call tries the lookup again.
     */
    public static Method getIBinderMethod;

    // Before API 18 the binder is read through the hidden getIBinder method.
    public static IBinder getBinderFromBundle(String key, Bundle bundle) {
        IBinder binder = null;
        if (android.os.Build.VERSION.SDK_INT >= 18) {
            return bundle.getBinder(key);
        }
        if (getIBinderMethod == null) {
            try {
                Method method = Bundle.class.getMethod("getIBinder", String.class);
                getIBinderMethod = method;
                method.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.e("BundleUtil", Log.appendThrowableString("Failed to retrieve getIBinder method", e));
                return binder;
            }
        }
        // Invocation failures are logged and produce null rather than an exception.
        try {
            binder = (IBinder) getIBinderMethod.invoke(bundle, key);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Log.e("BundleUtil", Log.appendThrowableString("Failed to invoke getIBinder via reflection", e));
        }
        return binder;
    }

    // Duration in microseconds of an Opus packet, read from its TOC byte and frame-count byte.
    public static long opusPacketDuration(byte toc, byte frameCountByte) {
        int frameCount;
        // Masking to 0..255 makes the config (top five bits) and the frame-count code (low two
        // bits) read as unsigned.
        int unsignedToc = toc & 0xFF;
        int frames = unsignedToc >> 3;
        // Code 0 means one frame and codes 1 and 2 mean two frames. Code 3 takes the count from
        // the low six bits of the second byte, which is read only in that case.
        switch (unsignedToc & 0x03) {
            case 0:
                frameCount = 1;
                break;
            case 3:
                frameCount = frameCountByte & 0x3F;
                break;
            default:
                frameCount = 2;
                break;
        }
        // Per-frame duration depends on the config. Configs 16 and up give 2500, 5000, 10000 or
        // 20000 us; 12 to 15 give 10000 or 20000; below 12 give 10000, 20000, 40000, or 60000 when
        // the low two bits are 3. Example: toc 0x78 is config 15 with code 0, so the result is one
        // frame of 10000 << 1 = 20000 us.
        int durationUs = 10000 << (frames & 0x03);
        if (frames >= 16) {
            durationUs = 2500 << (frames & 0x03);
        } else if (frames >= 12) {
            durationUs = 10000 << (frames & 0x01);
        } else if ((frames & 0x03) == 3) {
            durationUs = 60000;
        }
        return (long) frameCount * durationUs;
    }

    // Opus header followed by the pre-skip and the seek pre-roll, both in nanoseconds.
    public static ArrayList createOpusCodecPrivate(byte[] header) {
        // Bytes 10 and 11 hold the pre-skip sample count, little-endian, so the header must be at
        // least 12 bytes long. Because the count is a long, the multiplication cannot overflow:
        // 312 samples at 48 kHz give 312 × 10^9 / 48000 = 6500000 ns.
        long preSkipSamples = (((header[11] & 0xFF) << 8) | (header[10] & 0xFF));
        long preSkipNanos = (preSkipSamples * 1000000000) / 48000;
        ArrayList codecPrivate = new ArrayList(3);
        // The caller's header array itself becomes the first entry.
        codecPrivate.add(header);
        // Both values are written as 8-byte longs in native byte order. The seek pre-roll is a
        // fixed 80000000 ns, which is 80 ms.
        codecPrivate.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNanos).array());
        codecPrivate.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000).array());
        return codecPrivate;
    }

    // Before API 18 the binder is stored through the hidden putIBinder method.
    public static void putBinderToBundle(Bundle bundle, String key, BundleListRetriever binder) {
        // Lookup and invocation failures are only logged, so the caller never sees an exception.
        if (android.os.Build.VERSION.SDK_INT >= 18) {
            bundle.putBinder(key, binder);
            return;
        }
        if (putIBinderMethod == null) {
            try {
                Method method = Bundle.class.getMethod("putIBinder", String.class, IBinder.class);
                putIBinderMethod = method;
                method.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.e("BundleUtil", Log.appendThrowableString("Failed to retrieve putIBinder method", e));
                return;
            }
        }
        try {
            putIBinderMethod.invoke(bundle, key, binder);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Log.e("BundleUtil", Log.appendThrowableString("Failed to invoke putIBinder via reflection", e));
        }
    }

    /**
     * Caches the reflected putIBinder the same way getIBinderMethod caches its lookup, including
     * the retry after a failed lookup.
     */
    public static Method putIBinderMethod;

    /**
     * Only the magnitude comes from step, while the direction is kept from the range, so a
     * descending range gets -step. fromClosedRange moves last to the final value reachable by
     * whole steps: 1..10 with step 4 yields 1, 5, 9.
     */
    public static final IntProgression withStep(IntRange range, int step) {
        Integer boxedStep = step;
        if (!(step > 0)) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + '.');
        }
        int currentStep = range.getStep();
        int signedStep = currentStep > 0 ? step : -step;
        return IntProgression.Companion.fromClosedRange(range.getFirst(), range.getLast(), signedStep);
    }

    /**
     * Rounds to one decimal by scaling by 10, truncating toward zero and adding one when the
     * dropped part is at least 0.5, so 2.36 becomes 23.6, then 23, then 24, giving 2.4. For
     * negative values the dropped part is negative, so -2.36 gives -2.3. Scaled values beyond int
     * range saturate in the cast.
     */
    public static final String formatFloat(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0f ? "-Infinity" : "Infinity";
        }
        int decimalPlaces = Math.max(1, 0);
        float multiplier = (float) Math.pow(10.0f, decimalPlaces);
        float scaled = value * multiplier;
        int flatValue = (int) scaled;
        if (scaled - flatValue >= 0.5f) {
            flatValue++;
        }
        float f2 = flatValue / multiplier;
        return decimalPlaces > 0 ? String.valueOf(f2) : String.valueOf((int) f2);
    }

    public static void requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    // Turns "major.minor.patch" into a number like 40107.
    public static final String getVersionCode() {
        // Drops everything from the first '-' and splits on '.'. Fewer than three parts returns
        // the string unchanged, and parts after the third are ignored.
        List parts = kotlin.text.StringsKt.split(kotlin.text.StringsKt.substringBefore("4.1.7", '-', "4.1.7"), new String[]{"."}, false, 0);
        if (parts.size() < 3) {
            return "4.1.7";
        }
        if (parts.size() > 3) {
            parts = parts.subList(0, 3);
        }
        // Minor and patch are zero-padded to two digits, so a part above 99 widens the result. A
        // non-numeric part throws NumberFormatException.
        return String.format(Locale.US, "%d%02d%02d", Arrays.copyOf(new Object[]{Integer.valueOf(Integer.parseInt((String) parts.get(0))), Integer.valueOf(Integer.parseInt((String) parts.get(1))), Integer.valueOf(Integer.parseInt((String) parts.get(2)))}, 3));
    }

    /**
     * Each call returns a new ConcurrentSkipListMap, which keeps keys sorted and allows concurrent
     * access.
     */
    public Object createMap() {
        return new ConcurrentSkipListMap();
    }

    /**
     * Every caller gets the same shared zero-length array.
     */
    public String[] getEmptyStrings() {
        return noStrings;
    }

    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    /**
     * Both function fields start out null.
     */
    public static Function1 primaryDispatcher;
    public static Function1 fallbackDispatcher;
    public static String defaultText = "";
    public static final String[] noStrings = new String[0];
    /**
     * Resolved once when the class is initialized and shared by every caller.
     */
    public static final androidx.compose.ui.input.pointer.PointerIcon textPointerIcon = androidx.compose.ui.input.pointer.PointerIcon.Companion.getText();
}
