package com.base.paysdk.pay.mvp.card.option

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.search.standIn
import com.base.paysdk.pay.mvp.card.CardActivity
import com.base.paysdk.pay.mvp.main.PayNativePageTest.Companion.openPayPage
import com.base.paysdk.pay.mvp.main.PayNativePageTest.Companion.tapRow
import com.live.darling.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/** The card method lists the payer's saved cards from the stand-in; a saved card's delete reaches it; a new card's expiry passes as its hint reads (MM/YY). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardOptionTest {
    @Test
    fun savedCardsListedAndDeleted() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, page) = openPayPage(app)
        val cardId = standIn("saveCard", page.payOrder.phoneNumber, "4111 **** **** 1111", "HDFC Bank")
        tapRow(host, page.window.decorView, "Credit / Debit card")
        val cards = host.awaitScreen(CardOptionActivity::class.java)
        tapRow(host, cards.window.decorView, "4111 **** **** 1111")
        val card = host.awaitScreen(CardActivity::class.java)
        // The click debounce drops a tap too soon after the row's: tap until the delete is sent.
        host.await {
            StandInServer.logLines().firstOrNull { it.startsWith("paysdk card/delete") && it.contains("card_id=$cardId") }
                ?: null.also { card.findViewById<android.view.View>(R.id.rl)!!.performClick() }
        }
        tapRow(host, host.awaitScreen(CardOptionActivity::class.java).window.decorView, app.getString(R.string.pay_add_card))
        val form = host.awaitScreen(CardActivity::class.java) as CardActivity
        form.expiryView.requestFocus()
        form.expiryView.setText("12/" + (java.util.Calendar.getInstance()[java.util.Calendar.YEAR] + 1) % 100)
        form.cvvEdit.requestFocus()
        assertEquals(app.getString(R.string.gr), form.expiryError.text.toString())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
