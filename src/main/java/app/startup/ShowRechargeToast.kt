/*
 * Turns a recharge result into a toast message. With a null or empty currency, it formats
 * R.string.j5 with the purchase and discount amounts as text, so 100 and 20 are passed as "100"
 * and "20". Otherwise the currency text alone is shown.
 */
package app.startup

import android.content.Context
import androidx.compose.material3.o0_2
import com.live.darling.R

class ShowRechargeToast(private val context: Context) : (Long, Long, String?) -> Unit {
    override fun invoke(purchaseM: Long, discountCI: Long, currency: String?) {
        val currencyStr = currency ?: ""
        val msgText = if (currencyStr.isEmpty()) {
            context.getString(R.string.j5, purchaseM.toString(), discountCI.toString())
        } else {
            currencyStr
        }
        val message = msgText
        o0_2.showToast(message)
    }
}
