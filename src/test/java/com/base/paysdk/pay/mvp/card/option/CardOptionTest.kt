package com.base.paysdk.pay.mvp.card.option

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.pay.lifecycle.PayRegistry
import app.search.signedInMain
import app.search.standIn
import com.base.paysdk.pay.mvp.card.CardActivity
import com.base.paysdk.pay.mvp.main.PayNativeActivity
import com.base.paysdk.pay.mvp.main.PayNativePageTest.Companion.payThroughSdk
import com.base.paysdk.pay.mvp.main.PayNativePageTest.Companion.tapRow
import com.base.paysdk.pay.mvp.main.PayNativePageTest.Companion.top
import com.live.darling.R
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import stubs.server.StandInServer

/**
 * The card method lists the payer's saved cards from the stand-in; a saved card's delete reaches it; a new card's expiry
 * passes as its hint reads (MM/YY). A new card's Pay ends unpaid (the pay channels' stand-in) and the user is told; so
 * does a second card's, on the next order.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardOptionTest {
    @Test
    fun savedCardsListedAndDeletedNewCardsEndUnpaid() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        val page = payThroughSdk(host, main as FragmentActivity)
        val cardId = standIn("saveCard", page.payOrder.phoneNumber, "4111 **** **** 1111", "HDFC Bank")
        val cards = tapRow(host, page.window.decorView, "Credit / Debit card") { top(host) as? CardOptionActivity }
        val card = tapRow(host, cards.window.decorView, "4111 **** **** 1111") { top(host) as? CardActivity }
        // The click debounce drops a tap too soon after the row's: tap until the delete is sent.
        host.await {
            StandInServer.logLines().firstOrNull { it.startsWith("paysdk card/delete") && it.contains("card_id=$cardId") }
                ?: null.also { StartApp.tap(card.findViewById<View>(R.id.rl)!!) }
        }
        val form = tapRow(host, host.await { top(host) as? CardOptionActivity }.window.decorView, app.getString(R.string.pay_add_card)) { top(host) as? CardActivity }
        form.expiryView.requestFocus()
        form.expiryView.setText("12/" + nextYear())
        form.cvvEdit.requestFocus()
        assertEquals(app.getString(R.string.gr), form.expiryError.text.toString())
        payUnpaid(host, page, cards, form, "4111 1111 1111 1111")
        // A second card, on the next order: its Pay reaches the order too, and ends the same.
        val again = payThroughSdk(host, main)
        val cards2 = tapRow(host, again.window.decorView, "Credit / Debit card") { top(host) as? CardOptionActivity }
        payUnpaid(host, again, cards2, tapRow(host, cards2.window.decorView, app.getString(R.string.pay_add_card)) { top(host) as? CardActivity }, "5555 5555 5555 4444")
    }

    /** Fills [form] with the card [number] and taps Pay: the pay page shows the failure, its session idle; closed, it ends the app's payment. */
    private fun payUnpaid(host: StartApp.Host, page: PayNativeActivity, cards: CardOptionActivity, form: CardActivity, number: String) {
        for ((field, text) in listOf(form.cardNumberView to number, form.nameEdit to "Tom Star", form.expiryView to "08/" + nextYear(), form.cvvEdit to "123")) {
            field.requestFocus()
            field.setText(text)
        }
        // Pay closes the form (a tap the debounce drops is tapped again); the system hands its result to the card list, which closes too.
        host.await { form.isFinishing.takeIf { it } ?: null.also { assertTrue(StartApp.tap(form.submitButton)) } }
        shadowOf(cards).receiveResult(form.intent, 20002, null)
        host.resumeBelowFinished()
        host.await { StartApp.screenTexts(page.window.decorView).takeIf { page.getString(R.string.gx) in it } }
        assertEquals(-1, PayRegistry.findService(page.orderId)!!.session.state)
        // The title bar's back closes the pay page, back to the recharge.
        host.await { page.isFinishing.takeIf { it } ?: null.also { StartApp.tap(page.findViewById<View>(R.id.hx)!!) } }
        host.resumeBelowFinished()
    }

    private fun nextYear() = (Calendar.getInstance()[Calendar.YEAR] + 1) % 100

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
