/*
 * Connects message appear and disappear callbacks to PageTimer. Appearing reports the message's
 * time and clears its stored entry, while disappearing records a start time for it.
 */
package app.startup;

import app.blur.FormattedMessage;
import app.blur.MessageListener;

public final class PageTrackingListener implements MessageListener {
    public static final PageTrackingListener instance = new PageTrackingListener();

    @Override
    public final void onAppear(FormattedMessage formattedMessage) {
        PageTimer.reportPageExist(formattedMessage);
        PageTimer.pageStartTimes.remove(formattedMessage);
    }

    @Override
    public final void onDisappear(FormattedMessage formattedMessage) {
        PageTimer.recordPageStart(formattedMessage);
    }
}
