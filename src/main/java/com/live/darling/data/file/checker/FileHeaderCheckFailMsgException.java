/*
 * Concrete file-check failure for a header check, carrying only its message.
 */
package com.live.darling.data.file.checker;

public final class FileHeaderCheckFailMsgException extends FileCheckFailMsgException {
    public FileHeaderCheckFailMsgException(String message) {
        super(message);
    }
}
