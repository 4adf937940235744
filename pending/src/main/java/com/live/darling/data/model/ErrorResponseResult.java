package com.live.darling.data.model;

public final class ErrorResponseResult<T> extends ResponseResult<T> {
    public ErrorResponseResult(Throwable e) {
        // Carries no data; the failure is held only in exception.
        super(null);
        this.exception = e;
    }

    private final Throwable exception;

    public final Throwable getException() {
        return this.exception;
    }
}
