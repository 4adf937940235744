package network.response;

import java.io.Serializable;

import tn.b_2;

public final class ApiResponse<T> implements Serializable {
    @b_2("data")
    private T data;
    @b_2("msg")
    private String msg;
    @b_2("status")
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

    /**
     * Only a status of exactly 1 counts as success; 0 and every other value are failures.
     */
    public final boolean isSuccess() {
        return getStatus() == 1;
    }
}
