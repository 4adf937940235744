// Stand-in for RongCloud IMLib's io.rong.imlib.IRongCoreEnum (RongCloud IM can't be had here): the
// error and status codes the callers read.
package io.rong.imlib;

public interface IRongCoreEnum {
    enum CoreErrorCode {
        RC_NET_CHANNEL_INVALID(30001), RC_MSG_SEND_FAIL(30003), REJECTED_BY_BLACKLIST(405),
        /**
         * Only these five constants; RongCloud's enum has many more codes, which have no constant
         * here.
         */
        RC_MSG_NOT_FOUND(34001), UNKNOWN(-1);

        public final int code;

        CoreErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004), UNKNOWN(-1);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0), DATABASE_OPEN_ERROR(33002);

        private final int code;

        DatabaseOpenStatus(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }
}
