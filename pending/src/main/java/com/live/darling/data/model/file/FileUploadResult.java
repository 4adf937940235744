package com.live.darling.data.model.file;

import g20.l_2;

import t10.n_2;

/**
 * Holds upload data or an exception; nothing stops both, or neither, being set.
 */
public final class FileUploadResult {

    private final FileUploadInfo data;

    private final Throwable exception;

    public FileUploadResult(FileUploadInfo data, Throwable exception) {
        this.data = data;
        this.exception = exception;
    }

    public FileUploadInfo getData() {
        return data;
    }

    public Throwable getException() {
        return exception;
    }

    /**
     * Both handlers return this, so onSuccess and onFailure can be chained.
     */
    public FileUploadResult onFailure(l_2<? super Throwable, n_2> action) {
        var exception = getException();
        if (exception != null) {
            action.invoke(exception);
        }
        return this;
    }
    public FileUploadResult onSuccess(l_2<? super FileUploadInfo, n_2> action) {
        var data = getData();
        if (data != null) {
            action.invoke(data);
        }
        return this;
    }
}
