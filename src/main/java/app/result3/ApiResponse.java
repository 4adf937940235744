/*
 * Serializable response wrapper carrying a payload, a message and a status code; data can be read
 * but has no setter.
 */
package app.result3;

import java.io.Serializable;

public final class ApiResponse<T> implements Serializable {
    private T data;
    private String msg;
    private Integer status;

    public final T getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final boolean isSuccess() {
        Integer num = this.status;
        // Success means a status of exactly 1. A missing status counts as failure, and the null
        // check runs before unboxing.
        return num != null && num.intValue() == 1;
    }
}
