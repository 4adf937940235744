/*
 * Unchecked exception whose message is built once from the given type string. A null type makes
 * concat throw NullPointerException inside the constructor.
 */
package com.live.darling.data.file.exception;

public final class UnsupportedMineTypeException extends IllegalStateException {
    private final String message;

    public UnsupportedMineTypeException(String mineType) {
        this.message = "Unsupported mineType of ".concat(mineType);
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
