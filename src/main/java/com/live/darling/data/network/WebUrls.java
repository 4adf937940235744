/*
 * Maps each constant to a path relative to the API host; getUrl resolves the selected host on
 * every call, so a host change shows up in the next URL built.
 */
package com.live.darling.data.network;

public enum WebUrls {
    Terms("terms"),
    Privacy("privacy"),
    Withdraw("withdraw?hide_nav=1"),
    BecomeAnchor("anchor-application"),
    Report("report"),
    AnchorInvite("verify-invite-code"),
    AnchorVideoVerify("verify-self-video"),
    AnchorProfileVerify("verify-profile"),
    TradeRecording("trading-record"),
    Feedback("feedback"),
    BAN_ROOM("room-checker/ban-room"),
    BAN_USER("room-checker/ban-user"),
    NOBEL("nobility?hide_nav=1"),
    GAME_RULE("game-rules");

    private final String path;

    WebUrls(String path) {
        this.path = path;
    }

    public final String getUrl() {
        // appendEncodedPath adds the path without escaping it, so a query such as ?hide_nav=1
        // stays literal in the result.
        return ApiHostConfig.ApiHosts.resolve().getApiUrl().getSelected().getUri().buildUpon()
                .appendEncodedPath(path)
                .build().toString();
    }

    public final String getPath() {
        return this.path;
    }
}
