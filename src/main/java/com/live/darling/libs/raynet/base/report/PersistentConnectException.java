/*
 * Names the kinds of persistent-connection failures found while handling responses and
 * notifications, and gives each one the fixed string that getType reports for it.
 */
package com.live.darling.libs.raynet.base.report;

// 请求业务出错的类型
public enum PersistentConnectException {
    DATA_LENGTH("rspcontrol_length"),
    RSP_CONTROL_LENGTH("rspcontrol_length"),
    RPC_RESPONSE_LOST("rpc_response_lost"),
    RSP_CONTROL_PARSE("rspcontrol_parse"),
    NOTIFY_DATA_PARSE("notify_data_parse"),
    NOTIFY_DECRYPT_KEY("notify_decrypt_key"),
    UNKNOWN_MESSAGE_TYPE("unknown_message_type");

    PersistentConnectException(String type) {
        this.type = type;
    }

    private final String type;

    public final String getType() {
        return type;
    }
}
