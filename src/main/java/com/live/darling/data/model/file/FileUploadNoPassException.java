/*
 * Checked exception for an upload that did not pass. It keeps its own message field and returns it
 * from getMessage, rather than handing it to the superclass.
 */
package com.live.darling.data.model.file;

public final class FileUploadNoPassException extends Exception {

    private final String message;

    public FileUploadNoPassException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
