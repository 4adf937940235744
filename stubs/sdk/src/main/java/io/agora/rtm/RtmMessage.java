// Stand-in for Agora RTM's io.agora.rtm.RtmMessage (Agora's native SDK can't run here).
package io.agora.rtm;

public class RtmMessage {
    private final String text;
    private final byte[] rawMessage;

    public RtmMessage(String text, byte[] rawMessage) {
        this.text = text;
        this.rawMessage = rawMessage;
    }

    public String getText() {
        return text;
    }

    public byte[] getRawMessage() {
        return rawMessage;
    }
}
