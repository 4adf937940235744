/*
 * Envelope whose fields map, through Gson's SerializedName, to the JSON keys data, msg and status.
 * isSuccess is true only when status is 1, so a missing status, left at 0, counts as failure.
 */
package network.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ApiResponse<T> implements Serializable {
    @SerializedName("data")
    private T data;
    @SerializedName("msg")
    private String msg;
    @SerializedName("status")
    private int status;

    public final T getData() {
        return data;
    }

    public final String getMsg() {
        return msg;
    }

    public final int getStatus() {
        return status;
    }

    public final boolean isSuccess() {
        return getStatus() == 1;
    }
}
