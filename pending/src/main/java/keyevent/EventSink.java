package keyevent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.ExtractedText;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.input.pointer.h_2;
import androidx.compose.ui.input.pointer.o_2;
import androidx.compose.ui.node.c1_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.j0_2;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.media3.decoder.DecoderInputBuffer;

import b0.w_2;

import c3.u_2;

import com.dalrarel.basic.ui.image.NImageView;
import com.dalrarel.live.gift.common.view.image.ScaleType;
import com.google.android.gms.internal.measurement.f5_2;
import com.google.android.gms.internal.measurement.i4;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.s_2;

import converter.ConverterMarker;

import d0.c0_2;
import d0.g_2;
import d0.r1_2;
import d0.s1_2;
import d0.t1_2;
import d0.u1_2;

import app.ui.compose.w3_2;
import app.ui.compose.x1_2;

import event.BaseEvent;

import f0.m0_2;

import factory.InstanceFactory;

import image.shape.CircleShaper;

import j2.l_2$a;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import k2.k_2;
import k2.m_2;
import k2.v_2;

import app.service.ServiceHolder;

import number.NumberValue;


import app.locator.ServiceLocator;

import app.stat.StatEventBuilder;

import app.common.IndexedStrings;

import kotlin.Unit;

import app.symbols.EventTracker;

import w5.r_2;

import app.ui.density.j_2;

import keyevent.a_2;

/**
 * Stateless singleton that collects shared helpers. Its interface methods keep no state and give
 * the same results on every call.
 */
public final class EventSink implements ConverterMarker, InstanceFactory, r_2 {
	public static final int[] EMPTY_INTS = new int[0];
	public static final long[] EMPTY_LONGS = new long[0];
	public static final Object[] EMPTY_OBJECTS = new Object[0];
	public static kotlin.jvm.functions.Function0 callbackHolder;
	public static final EventSink INSTANCE = new EventSink();
	public static final byte[] BYTE_SEQUENCE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

	/**
	 * Never throws to the caller. Any failure is caught, including a missing EventTracker
	 * registration, and written to the error log under the "BiReportManager" tag.
	 */
	public static void reportBiEvent(BaseEvent baseEvent) {
		Object result;
		try {
			if (baseEvent.shouldReport()) {
				ServiceHolder.getService().d("BiReportManager", "action=" + baseEvent.getAction() + " -> " + baseEvent.getParams());
				final String cat = baseEvent.getAction();
				final Object tracker = ServiceLocator.get(EventTracker.class);
				if (tracker == null) {
					final String message = "Need impl " + EventTracker.class.getSimpleName() + " interface";
					throw new IllegalStateException(message.toString());
				}
				final StatEventBuilder statEventBuilder = ((EventTracker) tracker).createEvent(cat);
				statEventBuilder.putAll(baseEvent.getParams());
				statEventBuilder.send();
			}
			// Both the skipped case (shouldReport false) and the reported case end here with no
			// error, so nothing is logged below.
			result = kotlin.Unit.INSTANCE;
		} catch (final Throwable th) {
			result = new t10.j_2.b_2(th);
		}
		final Throwable e = t10.j_2.a(result);
		if (e != null) {
			ServiceHolder.getService().e("BiReportManager", kotlin.ExceptionsKt.stackTraceToString(e));
		}
	}

	/**
	 * Appends to the caller's builder and returns its whole content, not just the name.
	 */
	public static String appendSimpleName(Class<?> location, StringBuilder builder) {
		builder.append(location.getSimpleName());
		return builder.toString();
	}

	@Override
	public void a() {
	}

	@Override
	public boolean d() {
		return true;
	}

	@Override
	public int c(long positionUs) {
		return 0;
	}

	/**
	 * Ignores holder and flags. Every call sets the buffer's flag field to 4 and returns -4
	 * without filling data.
	 */
	@Override
	public int b(n5.h_2 holder, DecoderInputBuffer buffer, int flags) {
		buffer.a = 4;
		return -4;
	}

	@Override
	public Object createStateMap() {
		return new LinkedHashMap();
	}

	/**
	 * Lets block see the shared MotionEvent in local coordinates, then undoes both changes so
	 * later receivers get the original event.
	 */
	public static final void invokeWithOffset(
			o_2 event, long eventPosition, kotlin.jvm.functions.Function1 block, boolean cancelIncluded) {
		int index;
		MotionEvent motionEvent;
		final h_2 internalEvent = event.b;
		if (internalEvent != null) {
			motionEvent = internalEvent.b.b;
		} else {
			motionEvent = null;
		}
		if (motionEvent == null) {
			throw new IllegalArgumentException(
					"The PointerEvent receiver cannot have a null MotionEvent.".toString());
		}
		// Saves the original action before it may be replaced with 3, so it can be put back
		// afterwards.
		index = motionEvent.getAction();
		if (cancelIncluded) {
			motionEvent.setAction(3);
		}
		motionEvent.offsetLocation(-o1.c_2.e(eventPosition), -o1.c_2.f(eventPosition));
		block.invoke(motionEvent);
		// Reverses the shift above using the same eventPosition components.
		motionEvent.offsetLocation(o1.c_2.e(eventPosition), o1.c_2.f(eventPosition));
		motionEvent.setAction(index);
	}

	/**
	 * With Long input, each step drops the remainder: 1_234_567 becomes 1234, then 1, giving the
	 * digits "1" and the suffix "M". With Double input, one fraction digit is kept and rounded
	 * down. 999 stays "999", and 0 gives "0".
	 */
	public static String formatCompactNumber(Long j) {
		int count = 0;
		final RoundingMode mode = RoundingMode.DOWN;
		NumberValue newNumber = new NumberValue(j);
		final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
		formatter.setRoundingMode(mode);
		formatter.setMaximumFractionDigits(1);
		formatter.setMinimumFractionDigits(0);
		formatter.setGroupingUsed(false);

		// Negative values are formatted without scaling.
		if (newNumber.compareTo(0) < 0) {
			return formatter.format((Number) newNumber.value);
		}

		while (newNumber.compareTo(1000) >= 0) {
			final Number value;
			final Number number = (Number) newNumber.value;
			if (number instanceof Long) {
				value = Long.valueOf(number.longValue() / 1000);
			} else {
				value = Double.valueOf(number.doubleValue() / 1000);
			}
			newNumber = new NumberValue(value);
			count++;
		}

		final String[] suffixes = {"", "K", "M", "B", "T"};

		// The suffix index stops at 4, so every count of 4 or more uses "T".
		final String suffix = suffixes[Math.min(count, 4)];
		final int scale = Math.max(Math.max(count - 4, 0) * 1000, 1);
		final Number value;
		final Number number = (Number) newNumber.value;
		if (number instanceof Long) {
			value = number.longValue() * scale;
		} else {
			value = number.doubleValue() * scale;
		}
		final Object actualValue;

		// Values up to Integer.MAX_VALUE are formatted as Double. Larger Longs are formatted as
		// Long so all their digits survive.
		if (!(value instanceof Long) || value.longValue() <= Integer.MAX_VALUE) {
			actualValue = Double.valueOf(value.doubleValue());
		} else {
			actualValue = value;
		}

		return w_2.c(formatter.format(actualValue), suffix);
	}

	/**
	 * Bit 2 of mask discards the given margin and uses 0. The third argument is always 0.
	 */
	public static void applyWithDefaults(u_2 target, c3.m_2.b_2 anchor, float margin, int mask) {
		if ((mask & 2) != 0) {
			margin = 0;
		}

		target.a(anchor, margin, 0.0F);
	}

	/**
	 * Depth-first walk using an explicit stack. Children are pushed only for nodes whose result
	 * becomes false. Nodes failing the w3_2.f or key test, or with empty bounds, keep result true,
	 * so their subtrees are skipped.
	 */
	public static final void forEachSemanticsChild(
			k2.r_2 node, int width, l_2$a action) {
		final z0.b_2 children = new z0.b_2(new k2.r_2[16]);
		children.e(children.c, node.g(false, false, false));
		while (children.p()) {
			// Set to false when the children of this node still have to be visited.
			boolean result = true;
			final k2.r_2 child =
					(k2.r_2) children.r(children.c - 1);
			if (w3_2.f(child)
					&& !child.d.i(v_2.j_3)) {
				final c1_2 coordinator = child.c();
				// A matching node without a coordinator ends the walk with an exception.
				if (coordinator == null) {
					b.h_2.X(
							"Expected semantics node to have a coordinator.");
					throw null;
				}
				final j_2 bounds = b.h_2.U(i4.d(coordinator));

				// Zero-area or inverted bounds are not reported.
				if (bounds.a < bounds.c && bounds.b < bounds.d) {
					final kotlin.jvm.functions.Function2 accessibilityAction =
							m_2.a(child.d, k_2.e);
					final k2.j_2 scrollBy =
							m_2.a(child.d, v_2.q);
					final boolean canScrollFurther =
							(accessibilityAction != null && scrollBy != null && ((Number) scrollBy.b.invoke()).floatValue() > 0 ? 1 : 0) != 0;
					if (canScrollFurther) {
						// width grows by one per matching level. The match's own subtree is walked
						// by the recursive call, not the stack.
						action.invoke(new j2.m_2(child, width + 1, bounds, coordinator));
						forEachSemanticsChild(child, width + 1, action);
					} else {
						result = false;
					}
				}
			}

			if (!result) {
				children.e(children.c, child.g(false, false, false));
			}
		}
	}

	public static final void bindImageView(
			NImageView target, String av, Drawable drawable, ScaleType actualScaleType,
			CircleShaper shaper, Point dimensions) {
		// A null av clears the image with resource id 0.
		if (av != null) {
			target.setUrl(av);
		} else {
			target.setResourceId(0);
		}
		target.setPlaceholder(drawable);
		target.setForeground(null);
		// Null scale type, shaper or dimensions leave the target's current settings unchanged.
		if (actualScaleType != null) {
			target.applyScaleType(actualScaleType);
		}
		if (shaper != null) {
			target.setShaper(shaper);
		}
		if (dimensions != null) {
				target.setSize(dimensions.x, dimensions.y);
		}

		// Skip loading into a finishing or destroyed activity.
		final Activity activity;
		final Context context = target.getContext();
		// Non-Activity contexts, including wrappers around an Activity, are never unwrapped and
		// always load.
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

	public static final p1.b_2 createCanvas(p1.e_2 image) {
		android.graphics.Canvas nativeCanvas = p1.c_2.a;
		final p1.b_2 canvas = new p1.b_2();
		canvas.a = new Canvas(p1.f_2.a(image));
		return canvas;
	}

	// Packs the index into the high 32 bits and zero into the low 32 bits.
	public static final long collapsedRange(int index) {
		int ignored = a_2.n;
		return (long) index << 32 | 0 & 0xffffffffL;
	}

	/**
	 * Packs start into the high 32 bits and end into the low 32 bits; both must be non-negative.
	 */
	public static final long textRange(int start, int end) {
		if (!(start >= 0)) {
			throw new IllegalArgumentException(
					("start cannot be negative. [start: " + start + ", end: " + end + ']').toString());
		}
		if (!(end >= 0)) {
			throw new IllegalArgumentException(
					("end cannot be negative. [start: " + start + ", end: " + end + ']').toString());
		}

		int i = j0_2.c;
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
		int startIndex = 0;
		int endIndex = searchCapacity - 1;

		while ( startIndex <= endIndex ) {
			// The unsigned shift keeps the midpoint correct even if the sum overflows int.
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
		return -(startIndex + 1);
	}

	public static final long coerceRange(int maxLength, long src) {
		int i = j0_2.c;
		int l = (int) (src >> 32);
		// Constrain the offsets to be inside the max boundary
		int boundedL = c0.w_2.i2(l, 0, maxLength);
		int boundedU = c0.w_2.i2(j0_2.c(src), 0, maxLength);
		// Returns src itself when nothing was clamped, so no new packed value is built.
		if (boundedL == l && boundedU == j0_2.c(src)) {
			return src;
		}
		return textRange(boundedL, boundedU);
	}


	public static final androidx.compose.ui.e_2 applyGraphicsAlpha(androidx.compose.ui.e_2 src, float a) {
		androidx.compose.ui.e_2 result;
		if (a == 0f) {
			result = src;
		} else {
			final boolean inTransparentBufferSection = false;
			result = androidx.compose.ui.graphics.c_2.b(src, 0.0f, 0.0f, 0.0f, 0.0f, a, null, inTransparentBufferSection, 130815);
		}

		return result;
	}


	public static final androidx.compose.ui.e_2 createScrollableModifier(
			androidx.compose.ui.e_2 src, m0_2 state,
			Orientation o, boolean c, boolean reversed, f0.u_2 min, h0.l_2 compositor, m0.n_2 scrollSpec, androidx.compose.runtime.Composer expected, int cmp) {
		// Bit 64 of cmp discards the given scrollSpec.
		if ((cmp & 64) != 0) {
			scrollSpec = null;
		}

		final Context context = (Context) expected.u(AndroidCompositionLocals_androidKt.b_4);
		final s1_2 configuration = (s1_2) expected.u(t1_2.a_5);
		u1_2 result;
		if (configuration != null) {
			// Each M call is paired with E in both branches. Keep these pairs balanced when
			// editing.
			expected.M(1586021609);
			boolean changed = expected.L(context) | expected.L(configuration);
			Object cached = expected.v();
			// g_2 is rebuilt only when context or configuration changed or nothing is cached yet.
			// Otherwise the cached instance is reused.
			if (changed || cached == androidx.compose.runtime.Composer.a_2.a) {
				cached = new g_2(context, configuration);
				expected.o(cached);
			}
			result = (g_2) cached;
			expected.E();
		} else {
			expected.M(1586120933);
			expected.E();
			result = r1_2.a;
		}

		final float clipSize = c0_2.a;
		final Orientation vertical = Orientation.Vertical;
		final androidx.compose.ui.e_2 clipped = src.i(o == vertical ? c0_2.c : c0_2.b).i(result.d());
		final LayoutDirection direction = (LayoutDirection) expected.u(x1_2.l_3);
		final boolean z = !reversed;
		// Horizontal scrolling is flipped in right-to-left layouts.
		return androidx.compose.foundation.gestures.i_2.b(clipped, state, o, result, c,
				(direction != LayoutDirection.Rtl ? 0 : 1) != 0 && o != vertical ? !z : z, min, compositor, scrollSpec);
	}


	public static final String describeObject(Object wrapped) {
		// An anonymous class has an empty simple name, so its full name is used instead.
		final String className = ((wrapped.getClass().isAnonymousClass()) ?
				wrapped.getClass().getName() : wrapped.getClass().getSimpleName());
		// The identity hash is zero-padded to at least 7 hex digits, for example "Foo@0000abc".
		return (className +
						'@'+
								(String.format(
										"%07x",(Arrays.copyOf(new Object[]{System.identityHashCode(wrapped)}, 1)
										)
								)
						));
	}

	/**
	 * Same search as binarySearchLong, but with the argument order size, value, array. A miss
	 * returns ~low, which equals -(low + 1).
	 */
	public static final int binarySearchInt(int size, int value, int[] array) {
		int low = 0;
		int high = size - 1;

		while(low <= high) {
			// + binds tighter than >>>, so this computes (low + high) >>> 1.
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
	 * Example: [a, b] with index 1 gives [a, object, second, b]. index must lie in
	 * 0..array.length. The H call fills the slots before index, and arraycopy shifts the tail two
	 * places right.
	 */
	public static final Object[] insertPair(Object[] array, int index, Object object, Object second) {
		Object[] result = new Object[array.length + 2];
		kotlin.collections.m_2.H(array, (Object[])result, 0, index, 6);
		System.arraycopy(array, index, result, index + 2, array.length - index);
		result[index] = object;
		result[index + 1] = second;
		return result;
	}

	/**
	 * Drops the two slots at index and index + 1. Example: [a, x, y, b] with index 1 gives [a, b].
	 * Requires index + 2 <= array.length.
	 */
	public static final Object[] removePair(int index, Object[] array) {
		Object[] result = new Object[array.length - 2];
		kotlin.collections.m_2.H(array, (Object[])result, 0, index, 6);
		System.arraycopy(array, index + 2, result, index, array.length - (index + 2));
		return result;
	}

	/**
	 * Drops the single slot at index. Requires index < array.length.
	 */
	public static final Object[] removeElement(int index, Object[] array) {
		Object[] result = new Object[array.length - 1];
		kotlin.collections.m_2.H(array, (Object[])result, 0, index, 6);
		System.arraycopy(array, index + 1, result, index, array.length - (index + 1));
		return result;
	}

	public static final ExtractedText toExtractedText(androidx.compose.ui.text.input.TextFieldValue editableText) {
		ExtractedText extractedText = new ExtractedText();
		String text = editableText.a_5.a;
		extractedText.text = text;
		extractedText.startOffset = 0;
		extractedText.partialEndOffset = text.length();
		// A partialStartOffset of -1 marks the whole text as supplied, from offset 0 to its
		// length.
		extractedText.partialStartOffset = -1;
		long selection = editableText.b_4;
		extractedText.selectionStart = j0_2.f(selection);
		extractedText.selectionEnd = j0_2.e(selection);
		// Flag 1 (ExtractedText.FLAG_SINGLE_LINE) is set only when s0 reports false for the
		// newline character.
		extractedText.flags =  !kotlin.text.StringsKt.contains(editableText.a_5.a, '\n', false) ? 1 : 0;
		return extractedText;
	}

	/**
	 * Entry (i, j) of a times b for 4x4 matrices in 16-element arrays, with i and j in 0..3.
	 * Example: i=1, j=2 reads a[4..7] and b[2], b[6], b[10], b[14].
	 */
	public static final float dotMatrixRow(int i, int j, float[] a, float[] b) {
		// Unrolled matrices product row-by-column

		float left = a[i * 4 + 0] * b[j + 0];
		left += a[i * 4 + 1] * b[j + 4];
		left += a[i * 4 + 2] * b[j + 8];
		left += a[i * 4 + 3] * b[j + 12];

		return left;
	}

	public static final long packFloatBits(float f, boolean z) {
		// Float bits in the high 32 bits, the flag in the low 32 bits.
		final int intBits = Float.floatToIntBits(f);
		return (((long) intBits & 0xffffffffL) << 32) | ((long) (z ? 1 : 0) & 0xffffffffL);
	}

	public static final int keyActionType(KeyEvent keyEvent) {
		switch (keyEvent.getAction()) {
			case KeyEvent.ACTION_DOWN:
				return 2;
			case KeyEvent.ACTION_UP:
				return 1;
			// ACTION_MULTIPLE and any other action map to 0.
			default:
				return 0;
		}
	}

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
 		// Non-primitive classes are returned unchanged.
 		return headerClass;
	}

	public static q_2 invokeObjectMethod(com.google.android.gms.internal.measurement.l_2 object, s_2 methodName, f5_2 interpreter, ArrayList<q_2> methodParameters) {
		q_2 jsElement;
		String name = methodName.a;

		if (object.m(name)) {
			q_2 methodProperty = object.i(name);
			if (methodProperty instanceof com.google.android.gms.internal.measurement.m_2) {
				jsElement = ((com.google.android.gms.internal.measurement.m_2) methodProperty).a(interpreter, methodParameters);
			} else {
				throw new IllegalArgumentException(String.format("%s is not a function", name));
			}
		} else if ("hasOwnProperty".equals(name)) {
			// The argument count is checked by l4_2.g before get(0) is read.
			l4_2.g("hasOwnProperty", 1, methodParameters);

			final boolean hasOwnProperty =
					object.m(interpreter.b(methodParameters.get(0)).e());
			jsElement = hasOwnProperty ? q_2.l0 : q_2.m0;
		} else {
			throw new IllegalArgumentException(String.format("Object has no function %s", name));
		}
		return jsElement;
	}

	public static final IndexedStrings wrapString(String value) {
		final String[] temporarySamples = {value};
		final int finalLength =  value.length();
		return new IndexedStrings(finalLength, temporarySamples);
	}

	/**
	 * Replaces each entry of args in place with its string form, so the caller's array changes. A
	 * throwing toString is logged and replaced by "<Class@hash threw ExceptionClass>".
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
					final int capacity = android.support.v4.media.d_2.c(hash, className.length() + 1);
					final String objectString = new StringBuilder(capacity).append(className).append('@').append(hash).toString();
					final Logger logger = Logger.getLogger("com.google.common.base.Strings");
					final String description = String.valueOf(objectString);
					logger.log(Level.WARNING,
							description.length() != 0 ? "Exception during lenientFormat for ".concat(description)
							: new String("Exception during lenientFormat for "), exception);
					final String exceptionName = exception.getClass().getName();
					final int prefixLength = android.support.v4.media.d_2.c(objectString, 9);
					arg = new StringBuilder(exceptionName.length() + prefixLength).append("<").append(objectString).append(" threw ").append(exceptionName).append(">").toString();
				}
			}
			args[index] = arg;
		}

		int capacity = template.length() + (args.length * 16);
		StringBuilder builder = new StringBuilder(capacity);
		int start = 0;

		// Only "%s" is recognized. Example: ("a %s b %s", 1) gives "a 1 b %s", and ("x %s", 1, 2)
		// gives "x 1 [2]".
		for (; argIndex < args.length; argIndex++) {
			int placeholder = template.indexOf("%s", start);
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
	 * The two ends must satisfy 0 <= s <= e <= length, or subSequence throws
	 * IndexOutOfBoundsException.
	 */
	public static final String substringByRange(long selection, CharSequence sourceText) {
		final int s = j0_2.f(selection);
		final int e = j0_2.e(selection);
		return (sourceText.subSequence(s, e).toString());
	}

 }
