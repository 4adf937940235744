/*
 * Connection lifecycle states. NONE comes first with ordinal 0, ahead of the connecting, open and
 * closed states.
 */
package com.live.darling.libs.raynet.base.publish;

        /**
         * 连接状态
         */
        public enum ConnectState {
            NONE,
            /**
             * 连接建立中
             */
            CONNECTING,
            /**
             * 连接已建立
             */
            OPEN,
            /**
             * 连接已关闭
             */
            CLOSED
        }
