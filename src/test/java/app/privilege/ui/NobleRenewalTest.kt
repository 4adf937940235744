/*
 * A newly registered user is credited 300 coins and buys nobility level 1 through a call made as
 * that user, with a system property set to "2" only around that purchase. The test then opens the
 * home tab, waits for the home fragment's child dialog tagged "PrivilegeLeft", and checks that the
 * dialog's renewal info carries the level bought and the value 2.
 */
package app.privilege.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.chat.PrivateChatTest
import app.di.ServiceLocator
import app.di.fragment.HomeFragment
import app.proto.RechargeNobilityReq
import app.search.openTab
import app.search.standIn
import com.live.darling.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.StartApp

/** A Knight with 2 days of its nobility left opens the home (call) tab: the renewal dialog offers the Knight's renewal. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NobleRenewalTest {
    @Test
    fun aNobleNearItsEndIsOfferedTheRenewal() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = PrivateChatTest.registeredMain(app)
        val uid = ServiceLocator.getCurrentUserId()!!
        standIn("credit", uid, 300L)
        System.setProperty("stand-in.nobilityDays", "2")
        // The finally clears the property even if the call throws, so it holds for this one
        // purchase only.
        try {
            standIn("callAs", uid, "Nobility.RechargeNobility", RechargeNobilityReq(1).encode())
        } finally {
            System.clearProperty("stand-in.nobilityDays")
        }
        openTab(main, app.getString(R.string.am))
        val home = host.await { (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
        // host.await retries until the tagged dialog exists; a missing dialog casts to null and is
        // retried.
        val dialog = host.await { home.childFragmentManager.findFragmentByTag("PrivilegeLeft") as NobleNoEnoughDayDialog? }
        assertEquals(1, dialog.renewPrivilegeInfo?.level)
        // The 2 is the same value the property held during the purchase.
        assertEquals(2, dialog.renewPrivilegeInfo?.expireAt)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
