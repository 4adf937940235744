/*
 * Turns payment channel callbacks for one order into reports, stored remedy records, server calls
 * and listener events. startPendingSave records the order in remediationStore with the server
 * time. onPayPending, updateReceipt and checkPayOrder then attach the channel receipt to that
 * record through launchRemedy. checkPayOrder sends the receipt to SpayApi.payCallback, and
 * onUserCancel sends SpayApi.cancelPay. Both run on Dispatchers.Default coroutines, so listener
 * events from those paths arrive off the calling thread. The caller must set payOrder before the
 * pending or cancel callbacks, because they dereference it with !!.
 */
package app.purchase

import android.content.Context
import app.spay.network.SpayApi
import callback.PayCallback
import com.base.paysdk.pay.util.PayReportUtil
import com.base.paysdk.publish.SpayChannel
import com.base.paysdk.spay.remediation.CancelRemedyMaintainer
import com.base.paysdk.spay.remediation.OrderInfoRemedy
import com.base.paysdk.spay.remediation.OrderRemedyInfo
import com.base.paysdk.spay.remediation.OrderRemedyMaintainer
import com.base.paysdk.spay.remediation.RemedyLookupJob
import com.tallara.biz.proto.Pay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.locator.ServiceLocator
import app.logging.Logger2
import app.report.ReportConfig
import analytics.ReportManager
import app.network4.RequestApi
import app.spay.PayResultListener

class PurchaseLogic(
  private val context: Context,
  private val remediationStore: OrderRemedyMaintainer,
) : PayCallback {

  companion object {
    private val LOG = Logger2.LogTag("PurchaseLogic")
  }

  /**
   * Optional receiver of outcomes. Each call is skipped while it is null.
   */
  var listener: PayResultListener? = null
  /**
   * Supplies the checksum and extMap used by pending and cancel, and the fallback order for
   * onPayFailed reports.
   */
  var payOrder: Pay.CreateSpayOrderRsp? = null
  /**
   * Kept apart from remediationStore and used only for cancel requests. It is initialised with the
   * context when the object is built.
   */
  private val remediator = CancelRemedyMaintainer()

  init {
    remediator.initialize(context)
  }

  /**
   * 支付未知的 订单处理下逻辑。这种订单视为待支付【不销毁回调】
   */
  override fun onPayPending(order: Pay.OrderInfo, extra: Pay.PayCallbackReq?) {
    PayReportUtil.reportTransactionResult(
      context, order, "4", -1,
      "pay_channel_pending", 0L,
      "pay_channel_pending"
    )
    // The lambda returns true after changing the record. The same update is repeated in
    // updateReceipt and checkPayOrder.
    remediationStore.launchRemedy(order.orderNo) {
      // 将支付的从待支付转为收据
      it.setOrderState(2)
      it.receiptInfo = extra
      true
    }
    listener?.onPending(order, payOrder!!.extMap) // 通知支付结果:待支付
  }

  /**
   * 取消一个支付
   */
  override fun onUserCancel(channel: SpayChannel?, order: Pay.OrderInfo) {

    val orderNo = order.orderNo
    // Runs separately from the cancel coroutine below, so the lookup and the server cancel are not
    // ordered against each other.
    CoroutineScope(Dispatchers.Default).launch {
      RemedyLookupJob(remediationStore, orderNo).run()
    }

    CoroutineScope(Dispatchers.Default).launch {
      // 上报 取消请求
      if (channel != null) {
        val config = ReportConfig.config
        ReportManager.getInstance().report(
          context, "pay_order_cancel", config.uidProvider.getUid(),
          "game_pay_mid", config.mid,
          "channel_id", config.channelId,
          "pay_sdk_anm", "pay_sdk",
          "pay_channel", channel.payName,
          "m_order_id", order.orderNo,
          "order_id", order.payOrderId,
          "amount", order.payAmount,
          "unit", order.unit.name,
          "sku_type", order.payType,
          "product_id", order.item.sku
        )
      }

      // Runs between the two reports, so the second report can carry this response's network and
      // business codes.
      val cancelRsp = SpayApi.cancelPay(order.orderNo, payOrder!!.checksum, "user_cancel")

      // 上报 服务端确认情况
      if (channel != null) {
        // The result is "1" only when both codes succeed. For example, netCode 200 with code 5
        // gives "2", and so does netCode 500 with code 0.
        val result = if (cancelRsp.netCode == 200 && cancelRsp.code == 0L) "1" else "2"
        val config = ReportConfig.config
        ReportManager.getInstance().report(
          context, "pay_order_cancel", config.uidProvider.getUid(),
          "game_pay_mid", config.mid,
          "channel_id", config.channelId,
          "pay_sdk_anm", "pay_sdk",
          "pay_channel", channel.payName,
          "m_order_id", order.orderNo,
          "order_id", order.payOrderId,
          "amount", order.payAmount,
          "unit", order.unit.name,
          "sku_type", order.payType,
          "product_id", order.item.sku,
          "net_code", cancelRsp.netCode,
          "net_msg", cancelRsp.netMsg,
          "code", cancelRsp.code,
          "msg", cancelRsp.msg,
          "result", result
        )
      }

      // Only a transport failure queues the order and checksum for cancel remediation. A 200
      // response with a nonzero code is reported but not queued.
      if (cancelRsp.netCode != 200) {
        val record = OrderInfoRemedy(order, payOrder!!.checksum)
        remediator.addItem(record)
      }
      PayReportUtil.reportTransactionResult(
        context, order, "3", cancelRsp.netCode,
        cancelRsp.netMsg, cancelRsp.code, cancelRsp.msg
      )
      listener?.onCancel(order, payOrder!!.extMap)
    }

  }

  /**
   * Does the same record update as onPayPending, but sends no report and no listener event. A null
   * order is ignored.
   */
  override fun updateReceipt(order: Pay.OrderInfo?, extra: Pay.PayCallbackReq?) {
    order?.run {
      remediationStore.launchRemedy(orderNo) {
        it.setOrderState(2)
        it.receiptInfo = extra
        true
      }
    }
  }

  override fun startPendingSave(channel: SpayChannel, order: Pay.OrderInfo, checksum: String) {
    CoroutineScope(Dispatchers.Default).launch {
      // 查找 RequestApi 的实现
      var requestApi: RequestApi? = null
      try {
        // A lookup that throws is printed and leaves requestApi null, which is then handled by the
        // check below.
        requestApi = ServiceLocator.get(RequestApi::class.java)
      } catch (e: Throwable) {
        e.printStackTrace()
      }
      if (requestApi == null) {
        // The exception ends this coroutine before addItem, so no pending record is stored.
        throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
      }
      // 保存待支付订单信息
      val item = OrderRemedyInfo(channel, checksum, order, requestApi.getServerTime())
      remediationStore.addItem(item)
    }
  }

  override fun checkPayOrder(
    channel: SpayChannel,
    checksum_: String,
    order_: Pay.OrderInfo?,
    extra: Pay.PayCallbackReq
  ) {

    // These are copies because a Google purchase without an order takes both values from a stored
    // record.
    var checksum = checksum_
    var order = order_

    Logger2.info(LOG, "CheckPayOrder，channel:${channel.payName}")
    if (order == null) {
      when (channel) {
        SpayChannel.Google -> {
          // 判断是否是同一个商品,同token
          val item = remediationStore.items.firstOrNull { item ->
            item.receiptInfo?.googlePlayReceipt?.productId == extra.googlePlayReceipt.productId
              && item.receiptInfo?.googlePlayReceipt?.purchaseToken == extra.googlePlayReceipt.purchaseToken
          }
          if (item != null) {
            checksum = item.checksum
            order = item.orderInfo
          }
        }

        else -> {}
      }
    }

    if (order == null) {
      // No order means no report, no server call and no listener event.
      Logger2.warn(LOG, "no match order info!")
    } else {
      PayReportUtil.reportBillingVerify(context, channel, order, extra, false)

      remediationStore.launchRemedy(order.orderNo) {
        // 将支付的从待支付转为收据
        it.setOrderState(2)
        it.receiptInfo = extra
        true
      }

      // Copies extra but sets the checksum and orderNo to the resolved values, which may come from
      // the stored record rather than from the caller.
      val builder = Pay.PayCallbackReq.newBuilder(extra)
      builder.checksum = checksum
      builder.orderNo = order.orderNo
      val realExtra = builder.build()
      CoroutineScope(Dispatchers.Default).launch {
        // A missing receipt ends the coroutine quietly: nothing is reported and the listener is
        // not told.
        if (realExtra.googlePlayReceipt == null) return@launch

        val checkResult = SpayApi.payCallback(realExtra)
        PayReportUtil.reportBillingCallback(
          context,
          channel,
          order,
          extra,
          checkResult.netCode,
          checkResult.netMsg,
          checkResult.code,
          checkResult.msg,
          false
        )

        if (checkResult.netCode != 200) {
          PayReportUtil.reportTransactionResult(
            context,
            order,
            "2",
            checkResult.netCode,
            checkResult.netMsg,
            checkResult.code,
            checkResult.msg
          )
          // The listener receives the caller's order_, which stays null when the order was found
          // in the store.
          listener?.onFail(order_, checkResult.netCode, checkResult.code, checkResult.netMsg)
          return@launch
        }
        // With HTTP 200, either of these codes takes the success path. Any other code goes to the
        // else branch.
        if (checkResult.code == 61002L || checkResult.code == 0L) {
          PayReportUtil.reportTransactionResult(
            context,
            order,
            "1",
            checkResult.netCode,
            checkResult.netMsg,
            checkResult.code,
            checkResult.msg
          )

          val orderNo = order.orderNo
          CoroutineScope(Dispatchers.Default).launch {
            RemedyLookupJob(remediationStore, orderNo).run()
          }
          listener?.let {
            // The cast expects the response body to be a PayCallbackRsp. Any other body type
            // throws here.
            val ret = checkResult.body as Pay.PayCallbackRsp
            it.onSuccess(order_, ret.result, ret.purchaseInfo)
          }
        } else {
          PayReportUtil.reportTransactionResult(
            context, order, "2", checkResult.netCode, checkResult.netMsg,
            checkResult.code, checkResult.msg
          )
          listener?.onFail(order_, checkResult.netCode, checkResult.code, checkResult.msg)
        }
      }
    }
  }

  override fun onPayFailed(order: Pay.OrderInfo?, code: Long, message: String) {
    // The report falls back to payOrder's order when none is given, and netCode -1 marks that no
    // network call was made.
    PayReportUtil.reportTransactionResult(
      context, order ?: payOrder?.orderInfo,
      "2", -1,
      "pay_channel_fail", code, message
    )
    listener?.onFail(order, -1, code, message)
  }

}
