/*
 * Concrete file-check failure for a signature check, carrying only its message.
 */
package com.live.darling.data.file.checker;

public final class FileSignatureCheckFailMsgException extends FileCheckFailMsgException {
    public FileSignatureCheckFailMsgException(String message) {
        super(message);
    }
}
