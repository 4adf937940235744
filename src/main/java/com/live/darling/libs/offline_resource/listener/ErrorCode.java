/*
 * Three status codes, INVALID, DONE and WAIT_DOWNLOAD, with integer values -1, 1 and 2 read
 * through getValue.
 */
package com.live.darling.libs.offline_resource.listener;

public enum ErrorCode {
    /** 无效状态 */
    INVALID(-1),
    /** 完成状态 */
    DONE(1),
    /** 等待下载的状态 */
    WAIT_DOWNLOAD(2);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
