/*
 * Listener told when a formatted message appears or disappears.
 */
package app.blur;

public interface MessageListener {

    void onAppear(FormattedMessage message);

    void onDisappear(FormattedMessage message);
}
