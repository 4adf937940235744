/*
 * Installs one package in Robolectric's package manager so the UPI list has an installed app, then
 * opens the pay page through openPayPage. It taps the UPI row, then the installed app's row,
 * retrying until the order's pay session has a payCallback. Finally it checks that the list shows
 * no empty notice and that the pay page shows the failure text.
 */
package com.base.paysdk.pay.mvp.upi

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import app.pay.lifecycle.PayRegistry
import com.base.paysdk.pay.mvp.main.PayNativePageTest.Companion.openPayPage
import com.base.paysdk.pay.mvp.main.PayNativePageTest.Companion.tapRow
import com.base.paysdk.pay.mvp.main.PayNativePageTest.Companion.top
import com.live.darling.R
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.StartApp

/** The UPI method lists the installed ones of the stand-in's UPI apps (no empty notice); one tapped pays the order through the channels' stand-in: unpaid, the pay page tells it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpiClientTest {
    @Test
    fun upiAppsListedAndPayingLeavesTheOrderUnpaid() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // nonLocalizedLabel sets the label that the app row's text is later matched on.
        val upi = ApplicationInfo().apply { packageName = "com.phonepe.app"; nonLocalizedLabel = "PhonePe" }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = upi.packageName; applicationInfo = upi })
        val (host, page) = openPayPage(app)
        val apps = tapRow(host, page.window.decorView, "UPI") { top(host) as? UpiClientActivity }
        // tapRow taps again until done gives non-null; a set payCallback marks that the tap
        // started the payment.
        tapRow(host, apps.window.decorView, "PhonePe") { PayRegistry.findService(page.orderId)?.session?.payCallback }
        // Read at once, with no wait: by now the list has been filled, so this text must be
        // absent.
        assertFalse(app.getString(R.string.fi) in StartApp.screenTexts(apps.window.decorView))
        // Waits until the pay page's texts include R.string.gx.
        host.await { StartApp.screenTexts(page.window.decorView).takeIf { app.getString(R.string.gx) in it } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
