/*
 * Builds a route URL that opens the chat page for a given target id, conversation type and
 * referer.
 */
package com.live.darling.libs.chat.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;


import router.RouteConstants;

public final class ChatUrlBuilder {
    public static String buildChatUrl(String targetId, int conversationType, String referer) {
        // LinkedHashMap keeps insertion order, so the query always reads targetId,
        // conversationType, referer.
        LinkedHashMap params = new LinkedHashMap();
        params.put("targetId", targetId);
        params.put("conversationType", conversationType);
        params.put("referer", referer);
        StringBuilder sb = new StringBuilder();
        String baseUrl = RouteConstants.baseUrl;
        if (baseUrl == null) baseUrl = null;
        sb.append(baseUrl);
        sb.append('?');
        String pageParam = RouteConstants.pageParam;
        sb.append(pageParam != null ? pageParam : null);
        sb.append("=chat&");
        ArrayList list = new ArrayList(params.size());
        // Each entry becomes key=value by string concatenation, so a null targetId or referer is
        // written as the text null.
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) list.add(((String) entry.getKey()) + "=" + entry.getValue());
        // Joined with & and no prefix or suffix; limit -1 means no truncation. Example: 42, 1,
        // home gives <baseUrl>?<pageParam>=chat&targetId=42&conversationType=1&referer=home.
        sb.append(kotlin.collections.CollectionsKt.joinToString(list, "&", "", "", -1, "...", null));
        return sb.toString();
    }
}
