/*
 * Holds unrelated helpers, mostly @JvmStatic so that Java callers reach them directly. They cover
 * timestamp formatting against a bound table, colour blending built on the two sRGB transfer
 * functions, float packing, hint and error styling for form fields, card-form checks and Android
 * Keystore AES key lookup or creation. isValidCardInfo combines the separate card checks and stops
 * at the first one that fails. The only state is the two display-size fields.
 */
package app.helpers

import android.security.keystore.KeyGenParameterSpec
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.keystore.KeyStoreHolder
import com.live.darling.R
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.crypto.KeyGenerator
import timefmt.DigitBounds

/** The app's shared small helpers: text sizes, views, card checks, colours, keys, times. */
object CommonHelper {
    // Display width and height, measured once by BaseDialog (0 = not measured yet).
    @JvmField
    var visibleCount = 0

    @JvmField
    var hiddenCount = 0

    // Index 10 of the bound table is read as seconds, 13 as milliseconds; anything else is printed as a number.
    @JvmStatic
    fun formatTimestamp(timestamp: Long, pattern: String): String {
        // The loop stops at the first bound that is not below timestamp. index ends one past that
        // bound's position.
        var index = 0
        var bound: Long
        do {
            bound = DigitBounds.bounds.value[index]
            index++
        } while (timestamp > bound)
        // With an index of 10 the value is multiplied by 1000 before formatting.
        return if (index != 10) {
            if (index != 13) timestamp.toString() else SimpleDateFormat(pattern, Locale.ENGLISH).format(timestamp)
        } else {
            SimpleDateFormat(pattern, Locale.ENGLISH).format(timestamp * 1000)
        }
    }

    // Blends the colour channels in linear RGB and the alpha channel directly.
    @JvmStatic
    fun interpolateColor(startColor: Int, fraction: Float, endColor: Int): Int {
        // Equal colours skip the conversions and come back unchanged.
        if (startColor == endColor) {
            return startColor
        }
        // Each channel is scaled to 0..1. Colour channels are linearised before blending, and
        // alpha is not.
        val startAlpha = (startColor shr 24 and 0xff) / 255.0f
        val startRed = srgbToLinear((startColor shr 16 and 0xff) / 255.0f)
        val startGreen = srgbToLinear((startColor shr 8 and 0xff) / 255.0f)
        val startBlue = srgbToLinear((startColor and 0xff) / 255.0f)
        val endRed = srgbToLinear((endColor shr 16 and 0xff) / 255.0f)
        val endGreen = srgbToLinear((endColor shr 8 and 0xff) / 255.0f)
        val endBlue = srgbToLinear((endColor and 0xff) / 255.0f)
        val alpha = ((endColor shr 24 and 0xff) / 255.0f - startAlpha) * fraction + startAlpha
        val red = (endRed - startRed) * fraction + startRed
        val green = (endGreen - startGreen) * fraction + startGreen
        val blue = (endBlue - startBlue) * fraction + startBlue
        val redOut = linearToSrgb(red) * 255.0f
        val greenOut = linearToSrgb(green) * 255.0f
        val blueOut = linearToSrgb(blue) * 255.0f
        // Values are rounded back to 0..255 and packed as ARGB. Black to white at fraction 0.5
        // blends linear 0 and 1 to 0.5, which comes back as roughly 0.735, or about 188 per
        // channel.
        val alphaBits = Math.round(alpha * 255.0f) shl 24
        val rgb = (Math.round(redOut) shl 16) or alphaBits or (Math.round(greenOut) shl 8)
        return Math.round(blueOut) or rgb
    }

    // A size given in dp as a text size, so it does not follow the user's font scale.
    @Composable
    fun dpToPxComposable(dp: Number): TextUnit = with(LocalDensity.current) { dp.toFloat().dp.toSp() }

    @JvmStatic
    fun hideView(view: View) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        view.visibility = View.GONE
    }

    @JvmStatic
    fun srgbToLinear(component: Float): Float {
        // The sRGB decoding curve: linear below the 0.04045 knee, a 2.4 power above it.
        return if (component <= 0.04045f) {
            component / 12.92f
        } else {
            Math.pow(((component + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }
    }

    @JvmStatic
    fun showFieldHint(field: EditText, label: TextView, messageRes: Int) {
        // The hint style sets the field background, the label text and the label colour together.
        field.setBackgroundResource(R.drawable.ac)
        label.setText(messageRes)
        val context = field.context
        label.setTextColor(ContextCompat.getColor(context, R.color.m6))
    }

    @JvmStatic
    fun updateFieldState(
        field: EditText,
        value: String?,
        label: TextView,
        hintRes: Int,
        errorRes: Int,
        valid: Boolean
    ) {
        // An empty value and a valid value both get the hint style. Only a non-empty invalid value
        // gets the error background, colour and text.
        if (TextUtils.isEmpty(value)) {
            showFieldHint(field, label, hintRes)
        } else if (!valid) {
            field.setBackgroundResource(R.drawable.n7)
            val context = field.context
            label.setTextColor(ContextCompat.getColor(context, R.color.eyy))
            label.setText(errorRes)
        } else {
            showFieldHint(field, label, hintRes)
        }
    }

    @JvmStatic
    @Throws(
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class
    )
    /**
     * An existing alias returns the stored key, read with no password. Otherwise a 256-bit AES key
     * for GCM without padding is generated inside AndroidKeyStore under that alias, so the next
     * call finds it.
     */
    fun getOrCreateAesKey(alias: String): Key? {
        val keyStore = KeyStoreHolder.keyStore
        val key: Key?
        if (keyStore.containsAlias(alias)) {
            key = keyStore.getKey(alias, null)
            Log.d("SecretKeyStore", "get exist aes key by " + alias)
        } else {
            // purpose 3: encrypt and decrypt
            val builder = KeyGenParameterSpec.Builder(alias, 3)
            builder.setBlockModes("GCM")
            builder.setEncryptionPaddings("NoPadding")
            builder.setKeySize(256)
            val spec = builder.build()
            val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
            generator.init(spec)
            key = generator.generateKey()
            Log.d("SecretKeyStore", "create new aes key for " + alias)
        }
        return key
    }

    @JvmStatic
    fun linearToSrgb(component: Float): Float {
        // Inverse of srgbToLinear: linear below 0.0031308, then a 1/2.4 power with the 1.055 scale
        // and the 0.055 offset.
        return if (component <= 0.0031308f) {
            component * 12.92f
        } else {
            (Math.pow(component.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }
    }

    @JvmStatic
    fun packFloats(val1: Float, val2: Float): Long {
        // val1 fills the high 32 bits and val2 the low 32.
        val v1 = java.lang.Float.floatToRawIntBits(val1).toLong()
        val v2 = java.lang.Float.floatToRawIntBits(val2).toLong()
        // The mask drops sign extension, e.g. -1.0f has bits 0xBF800000 and would otherwise fill
        // the high half.
        return v1 shl 32 or (v2 and 0xffffffffL)
    }

    @JvmStatic
    fun isValidCardInfo(cardNumber: String?, cardHolderName: String?, expirationMonth: String?, expirationYear: String?, cvcCode: String?): Boolean {
        // The holder name must be non-empty and at most 46 characters.
        return isValidCardNumber(cardNumber) &&
            (!TextUtils.isEmpty(cardHolderName) && cardHolderName!!.length <= 46) &&
            isValidExpiration(expirationMonth, expirationYear) &&
            isValidCvv(cvcCode)
    }

    @JvmStatic
    fun isValidCvv(cvc: String?): Boolean {
        // The CVC passes only at exactly three characters, and its content is not checked.
        return !TextUtils.isEmpty(cvc) && cvc!!.length == 3
    }

    @JvmStatic
    fun isValidExpiration(expirationMonth: String?, expirationYear: String?): Boolean {
        // The month must be exactly two characters and the year exactly four before anything is
        // parsed.
        if (TextUtils.isEmpty(expirationMonth)
            || expirationMonth!!.length != 2
            || TextUtils.isEmpty(expirationYear)
            || expirationYear!!.length != 4) {
            return false
        }

        try {
            val calendar = Calendar.getInstance()
            calendar.time = Date(System.currentTimeMillis())
            val currentYear = calendar[Calendar.YEAR]
            // Calendar.MONTH counts from 0, so 1 is added to line it up with the entered month.
            val currentMonth = calendar[Calendar.MONTH] + 1
            val month = expirationMonth.toInt()
            val year = expirationYear.toInt()
            // yyyymm values are compared. In the current year with the current month 5, month 04
            // gives a smaller value and fails, while 05 passes. A non-numeric entry throws and
            // returns false.
            return (month in 1..12) && (year >= currentYear) && (year * 100 + month >= currentYear * 100 + currentMonth)
        } catch (e: NumberFormatException) {
            return false
        }
    }

    @JvmStatic
    fun isValidCardNumber(cardNumber: String?): Boolean {
        // Only the length is checked: 13 to 19 characters.
        return !TextUtils.isEmpty(cardNumber) && cardNumber != null && cardNumber.length >= 13 && cardNumber.length <= 19
    }
}
