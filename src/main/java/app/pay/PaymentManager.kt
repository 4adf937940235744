/*
 * Runs the payment module: init stores the config and context, registers lifecycle callbacks,
 * builds the order remedy maintainer, PurchaseLogic and the cancel maintainer, then resolves the
 * Google Play channel. startPayment, launchMaintenance and the maintenance work dereference fields
 * that only init sets, so init must run first or they throw. querySkuList reports an event,
 * collects the configured pay apps that are installed, and hands them to a SkuListQueryJob on the
 * IO dispatcher. The started flag is shared between calls to block a second payment while one is
 * marked running.
 */
package app.pay

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.widget.l1_2
import app.spay.SPayConfig
import app.spay.PaySku
import app.spay.PaymentService
import app.network2.NetworkSettings
import app.pay.lifecycle.PayLifecycleCallbacks
import app.pay.lifecycle.AnalyticsEvents
import app.purchase.PurchaseLogic
import app.purchase.createSpayOrder
import app.report.ReportConfig
import analytics.ReportManager
import com.base.paysdk.spay.remediation.CancelRemedyMaintainer
import com.base.paysdk.spay.remediation.OrderRemedyMaintainer
import com.dalrarel.live.wallet.viewmodel.RechargeListViewModel
import com.dalrarel.live.wallet.viewmodel.SkuPayCallback
import com.tallara.biz.proto.Pay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sync.ActivityTokenFetcher
import app.cache.AppConfig
import app.locator.ServiceLocator
import app.pay.gp.GpPayChannel

/**
 * SPay 支付管理器模块
 * 支持初始化、查询商品、发起支付
 */
class PaymentManager : PaymentService {
    /**
     * Null until init, and read by querySkuList and SkuListQueryJob to decide whether to report
     * events.
     */
    var context: Context? = null
    @JvmField var payConfig: PurchaseLogic? = null
    var maintainer: OrderRemedyMaintainer? = null
    var fallbackMaintainer: CancelRemedyMaintainer? = null
    /**
     * Volatile so a value written on one thread is seen by callers on another.
     */
    @Volatile
    @JvmField var started: Boolean = false
    /**
     * 初始化支付管理器
     */
    override fun init(app: Application, config: SPayConfig, networkConfig: NetworkSettings) {
        ReportConfig.config = config
        context = app.applicationContext
        AnalyticsEvents.application = app
        val ctx = app.applicationContext
        // A token fetcher starts only while no app id is cached.
        if (TextUtils.isEmpty(AppConfig.id)) {
            ActivityTokenFetcher(ctx).start()
        }
        app.registerActivityLifecycleCallbacks(PayLifecycleCallbacks(config.channelId))

        // The maintainer is initialized before PurchaseLogic receives it. resolveCallback runs
        // last, and it throws IllegalStateException if no GpPayChannel implementation can be found.
        maintainer = OrderRemedyMaintainer(ctx)
        maintainer!!.initialize(ctx)
        payConfig = PurchaseLogic(ctx, maintainer!!)
        fallbackMaintainer = CancelRemedyMaintainer()
        resolveCallback().init(ctx)
    }

    /**
     * 执行支付
     */
    override fun startPayment(
        activity: Activity,
        sku: PaySku,
        resultListener: SkuPayCallback
    ) {
        // While started is true, the call returns before touching the listener or launching
        // another order.
        if (started) return
        started = true
        val logic = payConfig
        // The delegate is attached before the coroutine launches, so results from createSpayOrder
        // reach the given callback.
        logic!!.listener = PayCallbackDelegate(this, resultListener)
        CoroutineScope(Dispatchers.IO).launch {
            logic.createSpayOrder(activity, sku)
        }
    }

    override fun launchMaintenance() {
        // retryAll finishes before refreshOrders in this coroutine, while the cancel maintainer
        // retries in a separate, parallel coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            maintainer!!.retryAll()
            maintainer!!.refreshOrders()
        }
        CoroutineScope(Dispatchers.IO).launch { fallbackMaintainer!!.retryAll() }
    }

    /**
     * 查询SKU商品列表
     */
    override fun querySkuList(
        clientType: Pay.SpayClientType,
        params: Map<String, String>?,
        callback: RechargeListViewModel
    ) {
        context?.let {
            ReportManager.getInstance().report(
                it,
                "pay_sku_list",
                ReportConfig.config.uidProvider.getUid(),
                "game_pay_mid", ReportConfig.config.mid,
                "channel_id", ReportConfig.config.channelId
            )
        }

        val installedPackages = ArrayList<String?>()
        for (channel in ReportConfig.config.appList) {
            // Before init, context is null, so ctx!! throws inside the try and every channel
            // counts as not installed.
            val ctx = context
            // Each pay app is looked up by its package name; any failure counts as not installed
            val installed = try {
                ctx!!.packageManager.getPackageInfo(channel.packageName ?: "", 1) != null
            } catch (e: Exception) {
                false
            }
            if (installed) {
                installedPackages.add(channel.packageName)
            }
        }

        // The job runs in a fresh IO scope that is not tied to any Activity, and the callback is
        // passed through as its listener.
        CoroutineScope(Dispatchers.IO).launch {
            SkuListQueryJob(clientType, installedPackages, null, params, this@PaymentManager, callback).run()
        }
    }

    /**
     * Takes the Google Play channel the locator has registered.
     */
    private fun resolveCallback(): GpPayChannel {
        // The registered implementation, created once by the locator; none is an error.
        val callback = ServiceLocator.get(GpPayChannel::class.java)
        if (callback == null) {
            val message = l1_2.c(GpPayChannel::class.java, StringBuilder("Need impl "), " interface")
            throw IllegalStateException(message.toString())
        }
        return callback
    }
}
