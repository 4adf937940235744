/*
 * Holds one CallScreenContent so tasks such as DisconnectTask can reach it.
 */
package app.apiclient;

public final class ClientHolder {
    public final CallScreenContent client;

    public ClientHolder(CallScreenContent callScreenContent) {
        this.client = callScreenContent;
    }
}
