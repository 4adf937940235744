package app.pay

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.widget.l1_2
import app.spay.SPayConfig
import app.spay.PaySku
import app.spay.PaymentService
import app.network.NetworkConfig
import app.env.PayEnvironment
import app.pay.lifecycle.PayLifecycleCallbacks
import app.pay.lifecycle.AnalyticsEvents
import app.purchase.PurchaseLogic
import app.purchase.CreateSpayOrderCoroutine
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
import app.model.shape.ValueStore
import app.pay.gp.PayCallback

/**
 * SPay 支付管理器模块
 * 支持初始化、查询商品、发起支付
 */
class PaymentManager : PaymentService {
    var context: Context? = null
    var payConfig: PurchaseLogic? = null
    var maintainer: OrderRemedyMaintainer? = null
    var fallbackMaintainer: CancelRemedyMaintainer? = null
    /**
     * Volatile so a flag set on one thread is seen by calls from other threads. While it is true,
     * startPayment returns without creating another order.
     */
    @Volatile
    var started: Boolean = false
    /**
     * 初始化支付管理器
     */
    override fun init(app: Application, config: SPayConfig, networkConfig: NetworkConfig) {
        ReportConfig.config = config
        context = app.applicationContext
        AnalyticsEvents.application = app
        PayEnvironment.networkConfig = networkConfig
        val ctx = app.applicationContext
        // Fetches a token only when no id is stored yet.
        if (TextUtils.isEmpty(AppConfig.id)) {
            ActivityTokenFetcher(ctx).start()
        }
        app.registerActivityLifecycleCallbacks(PayLifecycleCallbacks(config.channelId))

        // The maintainer is initialized before PurchaseLogic receives it. resolveCallback runs
        // last, and it throws IllegalStateException if no PayCallback implementation can be found.
        maintainer = OrderRemedyMaintainer(context)
        maintainer!!.initialize(context)
        payConfig = PurchaseLogic(context, maintainer)
        fallbackMaintainer = CancelRemedyMaintainer()
        resolveCallback().init(context)
    }

    /**
     * 执行支付
     */
    override fun startPayment(
        activity: Activity,
        sku: PaySku,
        resultListener: SkuPayCallback
    ) {
        if (started) return
        // Set before the coroutine is launched, so a repeated call returns at the guard above.
        started = true
        val logic = payConfig
        // The listener is attached before the order coroutine starts, so the order flow reports
        // through the delegate. Calling this before init throws a NullPointerException.
        logic!!.listener = PaymentCallbackDelegate(this, resultListener)
        CoroutineScope(Dispatchers.IO).launch {
            CreateSpayOrderCoroutine(sku, activity, logic).run()
        }
    }

    override fun launchMaintenance() {
        CoroutineScope(Dispatchers.IO).launch {
            // prepare finishes before refreshOrders in the same coroutine, while the fallback
            // refresh runs concurrently in its own coroutine.
            maintainer!!.prepare()
            maintainer!!.refreshOrders()
        }
        CoroutineScope(Dispatchers.IO).launch { fallbackMaintainer!!.refreshOrders() }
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
            ReportManager.instance().report(
                it,
                "pay_sku_list",
                ReportConfig.config.account.getUid(),
                "game_pay_mid", ReportConfig.config.gamePayMid,
                "channel_id", ReportConfig.config.channelId
            )
        }

        val installedPackages = ArrayList<String?>()
        for (channel in ReportConfig.config.channels) {
            val ctx = context
            // The lookup runs with a null package name; any failure counts as not installed
            val installed = try {
                ctx!!.packageManager.getPackageInfo(null as String?, 1) != null
            } catch (e: Exception) {
                false
            }
            if (installed) {
                installedPackages.add(null)
            }
        }

        // The job gets a null pay-type set, and the view model serves as its result listener.
        CoroutineScope(Dispatchers.IO).launch {
            SkuListQueryJob(clientType, installedPackages, null, params, this@PaymentManager, callback).run()
        }
    }

    /**
     * Takes the PayCallback implementation from the store's cache, or creates and caches
     * an instance of the registered implementation class.
     */
    private fun resolveCallback(): PayCallback {
        // The cached instance is used first. Otherwise the registered class is created with its
        // no-argument constructor and cached for later calls. Any Throwable here is treated as no
        // implementation.
        var callback: PayCallback?
        try {
            val store = ValueStore.Holder.instance
            val cached = store.cache?.get(PayCallback::class.java)
            callback = cached as? PayCallback
            if (callback == null) {
                val implClass = store.registry.lookup(PayCallback::class.java) as Class<*>?
                val created = implClass?.newInstance()
                callback = created as? PayCallback
                if (callback != null) {
                    store.cache?.put(PayCallback::class.java, callback)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            callback = null
        }
        if (callback == null) {
            val message = l1_2.c(PayCallback::class.java, StringBuilder("Need impl "), " interface")
            throw IllegalStateException(message.toString())
        }
        return callback
    }
}
