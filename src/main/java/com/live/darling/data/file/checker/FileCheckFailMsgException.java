/*
 * Abstract base for file-check failures. It keeps the message in its own final field and returns
 * it from a getMessage that subclasses cannot override.
 */
package com.live.darling.data.file.checker;

public abstract class FileCheckFailMsgException extends IllegalArgumentException {
    private final String message;

    public FileCheckFailMsgException(String message) {
        super(message);
        this.message = message;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
