/*
 * Gson-mapped response envelope carrying a payload, a message and a numeric status.
 */
package net.solrarix;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ApiResponse<T> implements Serializable {
    @SerializedName(value = "data")
    private T data;
    @SerializedName(value = "msg")
    private String msg;
    @SerializedName(value = "status")
    private int status;

    public final int getStatus() {
        return this.status;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    /**
     * Only status 1 counts as success; a response without a status field leaves the int at 0 and
     * so reports failure.
     */
    public final boolean isSuccess() {
        if (status == 1) {
            return true;
        }
        return false;
    }
}
