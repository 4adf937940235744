/*
 * Value holder for the last send times of dynamic and play emoji in public messages. It has
 * value-based equals, hashCode and toString over both fields.
 */
package app.chat4;

public final class LastPublicMsgSendTimes
{
    public long lastDynamicEmojiSendTime;
    public long lastPlayEmojiSendTime;

    /**
     * Delegates to the int constructor, whose argument is ignored. Together with the initializer
     * block, both times start at 0.
     */
    public LastPublicMsgSendTimes() {
        this(0);
    }

    {
        this.lastDynamicEmojiSendTime = 0L;
    }

    public LastPublicMsgSendTimes(final int i) {
        this.lastPlayEmojiSendTime = 0L;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastPublicMsgSendTimes)) {
            return false;
        }
        final LastPublicMsgSendTimes that = (LastPublicMsgSendTimes)other;
        if (this.lastDynamicEmojiSendTime != that.lastDynamicEmojiSendTime) {
            return false;
        }
        if (this.lastPlayEmojiSendTime != that.lastPlayEmojiSendTime) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final long lastDynamicEmojiSendTime = this.lastDynamicEmojiSendTime;
        final long lastPlayEmojiSendTime = this.lastPlayEmojiSendTime;
        // Folds each long into an int with the high and low halves XORed, then combines them as
        // play + 31 * dynamic. For example, dynamic=1 and play=2 gives 2 + 31 = 33.
        return (int)(lastPlayEmojiSendTime ^ lastPlayEmojiSendTime >>> 32) + (int)(lastDynamicEmojiSendTime ^ lastDynamicEmojiSendTime >>> 32) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("LastPublicMsgSendTimes(lastDynamicEmojiSendTime=").append(this.lastDynamicEmojiSendTime).append(", lastPlayEmojiSendTime=");
        return builder.append(this.lastPlayEmojiSendTime).append(")").toString();
    }
}
