/*
 * Carries either upload info or a Throwable and lets callers chain onSuccess and onFailure
 * handlers. Each handler runs its action only when its own field is non-null, then returns this.
 */
package com.live.darling.data.model.file;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FileUploadResult {

    private final FileUploadInfo data;

    private final Throwable exception;

    /**
     * Nothing stops both values from being set, or both from being null. The handlers check each
     * field independently, so both or neither may run.
     */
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

    public FileUploadResult onFailure(Function1<? super Throwable, Unit> action) {
        var exception = getException();
        if (exception != null) {
            action.invoke(exception);
        }
        return this;
    }
    public FileUploadResult onSuccess(Function1<? super FileUploadInfo, Unit> action) {
        var data = getData();
        if (data != null) {
            action.invoke(data);
        }
        return this;
    }
}
