/*
 * Wraps an HttpURLConnection to turn a failed response into readable error text and to disconnect
 * the connection on close. readErrorBody builds its message from the URL, the status code and any
 * lines of the error stream. close only disconnects, so it belongs after any reading.
 */
package app.net2;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.LottieLog;

/** Handles reading response from http url connection. */
public final class HttpResponseReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpResponseReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    /** Returns a description of the failed request including the error body, or null for a 2xx response. */
    public String readErrorBody() {
        boolean isSuccessful = false;
        try {
            // Integer division maps 200 to 299 onto 2. If the status cannot be read, the response
            // counts as failed and a message is built.
            isSuccessful = connection.getResponseCode() / 100 == 2;
        } catch (IOException ignored) {
        }
        if (isSuccessful) {
            return null;
        }
        try {
            StringBuilder res = new StringBuilder();
            StringBuilder error = new StringBuilder();
            error.append("Unable to fetch ").append(connection.getURL()).append(". Failed with ").append(connection.getResponseCode())
                    .append("\n");

            InputStream errorStream = connection.getErrorStream();
            if (errorStream == null) {
                // With no error stream, the message holds only the URL and status line.
                return res.append(error.toString()).toString();
            }
            BufferedReader errorReader = new BufferedReader(new InputStreamReader(errorStream));
            try {
                String line;
                while ((line = errorReader.readLine()) != null) {
                    error.append(line).append('\n');
                }
            } finally {
                try {
                    errorReader.close();
                } catch (Exception ignored) {
                }
            }
            return res.append(error.toString()).toString();
        } catch (IOException e) {
            LottieLog.logError("get error failed ", e);
            // A failure while reading the status or the body returns the exception's message
            // instead, which may be null.
            return e.getMessage();
        }
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
