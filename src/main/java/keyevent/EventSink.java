/*
 * Mostly independent static helpers. Events are reported through an EventTracker found by
 * ServiceLocator, and counts are shortened with K/M/B/T suffixes. An NImageView is configured and
 * loaded, and text ranges are packed into one long with start in the high 32 bits and end in the
 * low 32 bits: textRange builds one, coerceRange clamps it and substringByRange reads it back.
 * Other helpers search sorted arrays, copy arrays with one or two slots inserted or removed, box
 * primitive classes and fill %s placeholders leniently. The class is also a SampleStream singleton
 * that is always ready and writes no sample data.
 */
package keyevent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

import androidx.media3.decoder.DecoderInputBuffer;



import com.dalrarel.basic.ui.image.NImageView;
import com.dalrarel.live.gift.common.view.image.ScaleType;




import app.config.ReportEvent;



import image.shape.CircleShaper;


import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;


import app.service.ServiceHolder;



import app.locator.ServiceLocator;

import app.stat.StatEventBuilder;

import app.common.IndexedStrings;

import kotlin.Unit;

import app.symbols.EventTracker;




public final class EventSink implements androidx.media3.exoplayer.source.SampleStream {
	/**
	 * Zero-length arrays have no elements to change, so callers can share these instead of
	 * allocating.
	 */
	public static final int[] EMPTY_INTS = new int[0];
	public static final long[] EMPTY_LONGS = new long[0];
	public static final Object[] EMPTY_OBJECTS = new Object[0];
	public static kotlin.jvm.functions.Function0 callbackHolder;
	public static final EventSink INSTANCE = new EventSink();
	public static final byte[] BYTE_SEQUENCE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

	/**
	 * Does nothing unless isReportable is true. Otherwise it logs the name and params at debug
	 * level, creates a tracker event named after the event, copies all params into it and sends
	 * it. Any Throwable raised inside the try, including the IllegalStateException for a missing
	 * EventTracker, is caught into a failure Result and logged with its stack trace instead of
	 * reaching the caller.
	 */
	public static void reportBiEvent(ReportEvent baseEvent) {
		Object result;
		try {
			if (baseEvent.isReportable()) {
				ServiceHolder.INSTANCE.getService().d("BiReportManager", "action=" + baseEvent.getEventName() + " -> " + baseEvent.getParams());
				final String cat = baseEvent.getEventName();
				// The tracker is looked up on every call, so it must be available from
				// ServiceLocator before the first reportable event.
				final Object tracker = ServiceLocator.get(EventTracker.class);
				if (tracker == null) {
					final String message = "Need impl " + EventTracker.class.getSimpleName() + " interface";
					throw new IllegalStateException(message.toString());
				}
				final StatEventBuilder statEventBuilder = ((EventTracker) tracker).createEvent(cat);
				statEventBuilder.putAll(baseEvent.getParams());
				statEventBuilder.send();
			}
			// Unit marks success, so the error log below runs only when the catch branch built a
			// Failure.
			result = kotlin.Unit.INSTANCE;
		} catch (final Throwable th) {
			result = kotlin.ResultKt.createFailure(th);
		}
		final Throwable e = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
		if (e != null) {
			ServiceHolder.INSTANCE.getService().e("BiReportManager", kotlin.ExceptionsKt.stackTraceToString(e));
		}
	}

	/**
	 * Appends to the caller's builder, changing it, and returns its whole content, not just the
	 * name: a builder holding "at " with String.class gives "at String".
	 */
	public static String appendSimpleName(Class<?> location, StringBuilder builder) {
		builder.append(location.getSimpleName());
		return builder.toString();
	}

	/**
	 * The stream never reports a pending error, is always ready and skips no samples at any
	 * position.
	 */
	@Override
	public void maybeThrowError() {
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public int skipData(long positionUs) {
		return 0;
	}

	/**
	 * Ignores the holder and the flags and writes no sample data; the buffer only receives flag 4.
	 */
	@Override
	public int readData(androidx.media3.exoplayer.FormatHolder holder, DecoderInputBuffer buffer, int flags) {
		buffer.setFlags(4);
		return -4;
	}

	/**
	 * Each call returns a new empty map that keeps keys in insertion order.
	 */
	public Object createStateMap() {
		return new LinkedHashMap();
	}

	/**
	 * Divides by 1000 until the value is below 1000, counting the steps to pick a suffix. Because
	 * the input is a Long, the division is integral: 1234567 becomes 1234, then 1, giving "1M",
	 * not "1.2M". 999 stays "999" and 1000 gives "1K". A null argument fails at the first
	 * doubleValue call.
	 */
	public static String formatCompactNumber(Long j) {
		int count = 0;
		final RoundingMode mode = RoundingMode.DOWN;
		Number newNumber = j;
		// The English locale fixes the decimal point, grouping off means no thousands separators,
		// and DOWN rounding truncates to at most one fraction digit.
		final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
		formatter.setRoundingMode(mode);
		formatter.setMaximumFractionDigits(1);
		formatter.setMinimumFractionDigits(0);
		formatter.setGroupingUsed(false);

		// Negative values are formatted without scaling.
		if (newNumber.doubleValue() < 0) {
			return formatter.format(newNumber);
		}

		while (newNumber.doubleValue() >= 1000) {
			final Number value;
			final Number number = newNumber;
			if (number instanceof Long) {
				value = Long.valueOf(number.longValue() / 1000);
			} else {
				value = Double.valueOf(number.doubleValue() / 1000);
			}
			newNumber = value;
			count++;
		}

		final String[] suffixes = {"", "K", "M", "B", "T"};

		// Only five suffixes exist, so past trillions the suffix stays T and the extra thousands
		// are multiplied back: 1.5e15 divides down to 1 with count 5, scale is 1000, and the
		// result is "1000T".
		final String suffix = suffixes[Math.min(count, 4)];
		final int scale = (int) Math.pow(1000, Math.max(count - 4, 0));
		final Number value;
		final Number number = newNumber;
		if (number instanceof Long) {
			value = number.longValue() * scale;
		} else {
			value = number.doubleValue() * scale;
		}
		final Object actualValue;

		// Longs up to Integer.MAX_VALUE are formatted as Double; larger Longs go to the formatter
		// as Long.
		if (!(value instanceof Long) || value.longValue() <= Integer.MAX_VALUE) {
			actualValue = Double.valueOf(value.doubleValue());
		} else {
			actualValue = value;
		}

		return formatter.format(actualValue) + suffix;
	}

	/**
	 * A null av resets resId to 0 instead of setting a url. A null scale type, shaper or
	 * dimensions leaves that loader setting untouched, while the placeholder is always set and the
	 * foreground always cleared before loading.
	 */
	public static final void bindImageView(
			NImageView target, String av, Drawable drawable, ScaleType actualScaleType,
			CircleShaper shaper, Point dimensions) {
		if (av != null) {
			target.imageLoader.setUrl(av);
		} else {
			target.imageLoader.resId = 0;
		}
		target.imageLoader.placeholder = drawable;
		target.setForeground(null);
		if (actualScaleType != null) {
			target.applyScaleType(actualScaleType);
		}
		if (shaper != null) {
			// The shaper's width and color become the loader's transformation options.
			target.imageLoader.transformation = new app.imageloader.option.ImageOptions(shaper.width, shaper.color);
		}
		if (dimensions != null) {
				target.imageLoader.overrideWidth = dimensions.x;
				target.imageLoader.overrideHeight = dimensions.y;
		}

		// Skip loading into a finishing or destroyed activity.
		final Activity activity;
		final Context context = target.getContext();
		// Only a context that is itself an Activity is checked; any other context, even a wrapper
		// around an activity, loads without the check.
		if (context instanceof Activity) {
			activity = (Activity) context;
		} else {
			activity = null;
		}
		if (activity != null) {
			if (!activity.isFinishing() && !activity.isDestroyed()) {
				target.load();
			}
		} else {
			target.load();
		}
	}

	// Packs the index into the high 32 bits and zero into the low 32 bits.
	public static final long collapsedRange(int index) {
		// For a non-negative index this equals textRange(index, 0): index 3 gives
		// 0x0000000300000000.
		return (long) index << 32 | 0 & 0xffffffffL;
	}

	/**
	 * Packs start into the high 32 bits and end into the low 32 bits; both must be non-negative.
	 */
	public static final long textRange(int start, int end) {
		// Both checks run before packing, so either negative value throws IllegalArgumentException
		// naming both numbers.
		if (!(start >= 0)) {
			throw new IllegalArgumentException(
					("start cannot be negative. [start: " + start + ", end: " + end + ']').toString());
		}
		if (!(end >= 0)) {
			throw new IllegalArgumentException(
					("end cannot be negative. [start: " + start + ", end: " + end + ']').toString());
		}

		// Masking stops a sign-extended end from overwriting the start bits: start 2, end 5 gives
		// 0x0000000200000005.
		return ((start & 0xffffffffL) << 32) | (end & 0xffffffffL);
	}

	/**
	 * Binary search over the first values of a sorted array.
	 * @param compressedDictionary The sorted array to search within.
	 * @param searchCapacity The number of leading elements to search.
	 * @param list The value to search for.
	 * @return The index of the value, or the inverted insertion point.
	 */
	public static final int binarySearchLong(long[] compressedDictionary, int searchCapacity, long list) {
		// Only the first searchCapacity entries are read, and they must be sorted ascending. A
		// capacity of 0 returns -1 at once, and with duplicates any matching index may be
		// returned.
		int startIndex = 0;
		int endIndex = searchCapacity - 1;

		while ( startIndex <= endIndex ) {
			// The unsigned shift still halves the sum correctly if start plus end overflows int.
			final int center = (startIndex + endIndex) >>> 1;

			final long centerValue = compressedDictionary[center];
			if (centerValue < list) {
				startIndex = center + 1;
			} else if (centerValue <= list) {
				return center;
			} else {
				endIndex = center - 1;
			}
		}
		// A miss returns -(insertion point + 1), which is always negative: 25 in [10, 20, 30] ends
		// with start 2, giving -3, and the caller recovers 2 as -result - 1.
		return -(startIndex + 1);
	}

	/**
	 * Clamps both packed offsets into [0, maxLength]: maxLength 4 with start 2 and end 9 gives
	 * textRange(2, 4). A negative maxLength makes coerceIn throw, because the range is empty.
	 */
	public static final long coerceRange(int maxLength, long src) {
		int l = (int) (src >> 32);
		// Constrain the offsets to be inside the max boundary
		int boundedL = kotlin.ranges.RangesKt.coerceIn(l, 0, maxLength);
		int boundedU = kotlin.ranges.RangesKt.coerceIn((int) (src & 0xffffffffL), 0, maxLength);
		// When neither offset moved, the original long is returned without repacking.
		if (boundedL == l && boundedU == (int) (src & 0xffffffffL)) {
			return src;
		}
		return textRange(boundedL, boundedU);
	}




	public static final String describeObject(Object wrapped) {
		// An anonymous class has an empty simple name, so its full binary name is used instead.
		final String className = ((wrapped.getClass().isAnonymousClass()) ?
				wrapped.getClass().getName() : wrapped.getClass().getSimpleName());
		// The identity hash is printed in hex, zero-padded to at least seven digits: hash 255
		// gives Foo@00000ff.
		return (className +
						'@'+
								(String.format(
										"%07x",(Arrays.copyOf(new Object[]{System.identityHashCode(wrapped)}, 1)
										)
								)
						));
	}

	/**
	 * Same contract as binarySearchLong with a different parameter order: the first size entries
	 * must be sorted, and a miss returns ~low, which equals -(low + 1).
	 */
	public static final int binarySearchInt(int size, int value, int[] array) {
		int low = 0;
		int high = size - 1;

		while(low <= high) {
			// Addition binds tighter than >>>, so this is (low + high) >>> 1.
			int mid = low + high >>> 1;
			int midValue = array[mid];
			if (midValue < value) {
				low = mid + 1;
			} else {
				if (midValue <= value) {
					return mid;
				}

				high = mid - 1;
			}
		}

		return ~low;
	}

	/**
	 * Returns a new array two longer, with object and second at index and index + 1 and the old
	 * elements from index onward shifted right by two. Index may be 0 to array.length: [a, b] at 1
	 * gives [a, object, second, b].
	 */
	public static final Object[] insertPair(Object[] array, int index, Object object, Object second) {
		Object[] result = new Object[array.length + 2];
		System.arraycopy(array, 0, result, 0, index);
		System.arraycopy(array, index, result, index + 2, array.length - index);
		result[index] = object;
		result[index + 1] = second;
		return result;
	}

	/**
	 * Inverse of insertPair: copies everything except the slots at index and index + 1 into a new
	 * array. Index must be 0 to length - 2, or the allocation or arraycopy throws.
	 */
	public static final Object[] removePair(int index, Object[] array) {
		Object[] result = new Object[array.length - 2];
		System.arraycopy(array, 0, result, 0, index);
		System.arraycopy(array, index + 2, result, index, array.length - (index + 2));
		return result;
	}

	/**
	 * Copies everything except the element at index into a new array one shorter; index must be 0
	 * to length - 1.
	 */
	public static final Object[] removeElement(int index, Object[] array) {
		Object[] result = new Object[array.length - 1];
		System.arraycopy(array, 0, result, 0, index);
		System.arraycopy(array, index + 1, result, index, array.length - (index + 1));
		return result;
	}

	/**
	 * Treats a and b as 4x4 row-major matrices in 16 floats and returns entry (i, j) of a times b,
	 * with i and j from 0 to 3; column j of b sits at j, j + 4, j + 8 and j + 12.
	 */
	public static final float dotMatrixRow(int i, int j, float[] a, float[] b) {
		// Unrolled matrices product row-by-column

		float left = a[i * 4 + 0] * b[j + 0];
		left += a[i * 4 + 1] * b[j + 4];
		left += a[i * 4 + 2] * b[j + 8];
		left += a[i * 4 + 3] * b[j + 12];

		return left;
	}

	/**
	 * Unpack with Float.intBitsToFloat on the high half and a nonzero test on the low half.
	 * floatToIntBits folds every NaN into one bit pattern, so all NaNs pack alike.
	 */
	public static final long packFloatBits(float f, boolean z) {
		// Float bits in the high 32 bits, the flag in the low 32 bits.
		final int intBits = Float.floatToIntBits(f);
		return (((long) intBits & 0xffffffffL) << 32) | ((long) (z ? 1 : 0) & 0xffffffffL);
	}

	/**
	 * Any action other than down or up, such as ACTION_MULTIPLE, gives 0.
	 */
	public static final int keyActionType(KeyEvent keyEvent) {
		switch (keyEvent.getAction()) {
			case KeyEvent.ACTION_DOWN:
				return 2;
			case KeyEvent.ACTION_UP:
				return 1;
			default:
				return 0;
		}
	}

	/**
	 * Maps each of the nine primitive classes, void included, to its wrapper; reference, array and
	 * already boxed classes come back unchanged.
	 */
	public static Class<?> toBoxedClass(Class<?> headerClass) {
		if (headerClass.isPrimitive()) {
			if (headerClass == Byte.TYPE) {
				return Byte.class;
			} else if (headerClass == Character.TYPE) {
				return Character.class;
			} else if (headerClass == Short.TYPE) {
				return Short.class;
			} else if (headerClass == Integer.TYPE) {
				return Integer.class;
			} else if (headerClass == Long.TYPE) {
				return Long.class;
			} else if (headerClass == Float.TYPE) {
				return Float.class;
			} else if (headerClass == Double.TYPE) {
				return Double.class;
			} else if (headerClass == Boolean.TYPE)
				return Boolean.class;
			else if (headerClass == Void.TYPE)
				return Void.class;
		}
 		return headerClass;
	}

	/**
	 * Pairs a one-element array holding value with value's length; a null value throws at
	 * length().
	 */
	public static final IndexedStrings wrapString(String value) {
		final String[] temporarySamples = {value};
		final int finalLength =  value.length();
		return new IndexedStrings(finalLength, temporarySamples);
	}

	/**
	 * Fills each %s in template, left to right, with the next argument. Arguments are first
	 * replaced in args by their strings, so a caller's array is changed. Spare placeholders stay
	 * as literal %s, and spare arguments are appended in brackets: ("a=%s b=%s", 1) gives "a=1
	 * b=%s", and ("x=%s", 1, 2) gives "x=1 [2]".
	 */
	public static String formatMessage(String template, Object... args) {
		int argIndex = 0;
		for (int index = 0; index < args.length; index++) {
			Object arg = args[index];
			if (arg == null) {
				arg = "null";
			} else {
				try {
					arg = arg.toString();
				} catch (Exception exception) {
					final String className = arg.getClass().getName();
					final String hash = Integer.toHexString(System.identityHashCode(arg));
					final int capacity = hash.length() + className.length() + 1;
					final String objectString = new StringBuilder(capacity).append(className).append('@').append(hash).toString();
					// A toString that throws an Exception is logged as a warning, and the argument
					// then shows as <ClassName@hexhash threw ExceptionClass> so formatting
					// completes; an Error is not caught.
					final Logger logger = Logger.getLogger("com.google.common.base.Strings");
					final String description = String.valueOf(objectString);
					logger.log(Level.WARNING,
							description.length() != 0 ? "Exception during lenientFormat for ".concat(description)
							: new String("Exception during lenientFormat for "), exception);
					final String exceptionName = exception.getClass().getName();
					final int prefixLength = objectString.length() + 9;
					arg = new StringBuilder(exceptionName.length() + prefixLength).append("<").append(objectString).append(" threw ").append(exceptionName).append(">").toString();
				}
			}
			args[index] = arg;
		}

		// This is only a sizing guess of 16 characters per argument; the builder grows as needed.
		int capacity = template.length() + (args.length * 16);
		StringBuilder builder = new StringBuilder(capacity);
		int start = 0;

		for (; argIndex < args.length; argIndex++) {
			int placeholder = template.indexOf("%s", start);
			// With no placeholder left, substitution stops and the remaining arguments go to the
			// bracket list.
			if (placeholder == -1) {
				break;
			}

			builder.append(template, start, placeholder);
			builder.append(args[argIndex]);
			start = placeholder + 2;
		}

		builder.append(template, start, template.length());
		if (argIndex < args.length) {

			builder.append(" [");
			builder.append(args[argIndex]);

			for (int rest = argIndex + 1; rest < args.length; ++rest) {
				builder.append(", ");
				builder.append(args[rest]);
			}

			builder.append(']');
		}

		return builder.toString();
	}

	/**
	 * Reads a range packed as by textRange, with start from the high half and end from the low
	 * half. For a String, textRange(1, 3) on "hello" gives "el", and a start beyond end or past
	 * the text throws IndexOutOfBoundsException.
	 */
	public static final String substringByRange(long selection, CharSequence sourceText) {
		final int s = (int) (selection >> 32);
		final int e = (int) (selection & 0xffffffffL);
		return (sourceText.subSequence(s, e).toString());
	}

 }
