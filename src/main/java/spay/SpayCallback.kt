package spay

import app.spay.SpayResult
import com.tallara.biz.proto.Pay

/** Receives the sku list a [app.spay.PaymentService.querySkuList] call loaded. */
interface SpayCallback {
    fun onResponse(result: SpayResult<Pay.ListSkuRsp?>)
}
