package spay

import com.tallara.biz.proto.Pay

/** Loads the recharge sku list for a client type (the ext map carries the channel) into the callback. */
interface SpayClient {
    fun pay(type: Pay.SpayClientType, ext: Map<String, String>, callback: SpayCallback)
}
