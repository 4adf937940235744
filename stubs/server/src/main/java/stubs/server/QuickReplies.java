/*
 * Stand-in for the app's server: the private chat's quick replies (ChatImSvc.GetQuickReplyList), the short
 * greetings the chat page offers above its input (a part of Services; see Services' comment). Field numbers are
 * those of the app's Wire classes (QuickReplyListResponse, QuickReplyData).
 */
package stubs.server;

import java.util.List;

final class QuickReplies implements Services.Part {
    /** The replies offered, with their ids. */
    static final List<String> REPLIES = List.of("Hi, nice to meet you", "How is your day?", "Where are you from?");

    @Override
    public byte[] call(String method, Proto req, Services.Caller caller) {
        if (!"ChatImSvc.GetQuickReplyList".equals(method)) return null;
        // QuickReplyListResponse: 1 contents (QuickReplyData: 1 id, 2 content).
        Proto rsp = new Proto();
        for (int i = 0; i < REPLIES.size(); i++) rsp.put(1, new Proto().put(1, (long) i + 1).put(2, REPLIES.get(i)));
        return rsp.encode();
    }
}
