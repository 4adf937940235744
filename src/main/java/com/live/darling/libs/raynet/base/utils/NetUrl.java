/*
 * Holds a URL split into scheme, host, optional port, path and ordered query parameters, and
 * converts between that form and a string. UrlParser.parse reads the input left to right through
 * cutUntil, which cuts each piece off one shared StringBuffer up to a delimiter. The steps must
 * therefore run in order: scheme, then host and port, then path, then query. toString joins the
 * pieces again in the same order and does not encode anything.
 */
package com.live.darling.libs.raynet.base.utils;


import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NetUrl {
    public final String scheme;
    public final String host;
    public final Integer port;
    public final String path;
    public final LinkedHashMap<String, String> queryParams;

    public NetUrl(String scheme, String host, Integer port, String path, Map<String, String> queryParams) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.path = path;

        // Copies the given map into a new insertion-ordered map, so the query order is kept and
        // later changes to the caller's map do not show here; a null map fails inside putAll.
        this.queryParams = new LinkedHashMap<>();
        this.queryParams.putAll(queryParams);
    }

    @Override
    public final String toString() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(scheme);
        urlBuilder.append("://");
        urlBuilder.append(host);

        Integer tempPort = port;
        // A null port is left out entirely, with no colon.
        urlBuilder.append(tempPort == null ? "" : (":" + tempPort));

        String tempPath = path;
        if (tempPath != null) {
            urlBuilder.append(tempPath);
        }

        LinkedHashMap<String, String> params = queryParams;
        if (!params.isEmpty()) {
            urlBuilder.append("?");

            StringBuilder paramsBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                paramsBuilder.append(entry.getKey());
                paramsBuilder.append("=");
                paramsBuilder.append(entry.getValue());
                paramsBuilder.append("&");
            }
            // Each entry adds a trailing '&', and the last one is removed here, so entries a→1 and
            // b→2 give a=1&b=2.
            if (paramsBuilder.lastIndexOf("&") != -1) {
                paramsBuilder.deleteCharAt(paramsBuilder.lastIndexOf("&"));
            }
            urlBuilder.append(paramsBuilder.toString());
        }
        return urlBuilder.toString();
    }

    public static final class ParseException extends Exception {
        public ParseException(String message) {
            super(message);
        }
    }

    public static final class UrlParser {
        /**
         * Throws ParseException when no '://' is found or no host can be cut, and
         * NumberFormatException from parseInt when the port text is not a number.
         */
        public static NetUrl parse(String url) throws Exception {
            StringBuffer sb = new StringBuffer(url);

            // 1. scheme
            String scheme = cutUntil(sb, "://");
            if (scheme == null) {
                throw new ParseException("url(" + url + ") parse scheme error!");
            }

            // 2. host, port
            String host = cutUntil(sb, ":");
            Integer port = null;
            // With no ':' after the scheme, the host must end at a '/'. With a ':', the port is
            // read only if a '/' follows it; otherwise port stays null.
            if (host == null) {
                host = cutUntil(sb, "/");
            } else {
                String tempPort = cutUntil(sb, "/");
                if (tempPort != null) {
                    port = Integer.parseInt(tempPort);
                }
            }
            if (host == null) {
                throw new ParseException("url(" + url + ") parse host error!");
            }

            // 3. path
            String path = cutUntil(sb, "?");
            // With no '?', everything that is left becomes the path, or the path is null if
            // nothing is left. For example, after host h and port 80, the rest p?a=1 gives the
            // path /p and leaves a=1 for the query; a bare ?a=1 gives the path /.
            if (path == null) {
                String endPath = cutUntil(sb, null);
                path = endPath != null ? ("/" + endPath) : null;
            } else {
                path = "/" + path;
            }

            // 4. params, key=value& by '&'
            Map<String, String> params = new LinkedHashMap<>();
            String paramsStr = cutUntil(sb, null);
            if (paramsStr != null) {
                Map tempParams = new LinkedHashMap();
                // Pieces that do not split into exactly two parts, such as a or a=b=c, are
                // dropped. A repeated key keeps its last value, and a= is kept with an empty
                // value.
                for (String tempStr : StringsKt.split(paramsStr, new String[]{"&"}, false, 0)) {
                    List keyValueList = StringsKt.split(tempStr, new String[]{"="}, false, 0);
                    if (keyValueList.size() == 2) {
                        tempParams.put(keyValueList.get(0), keyValueList.get(1));
                    }
                }
                params.putAll(tempParams);
            }

            return new NetUrl(scheme, host, port, path, params);
        }

        // Returns the text before the tag and removes it together with the tag; a null tag takes the rest.
        public static String cutUntil(StringBuffer sb, String tag) {
            // An empty buffer returns null for any tag, which is how the later steps see that the
            // input has run out.
            if (sb.length() == 0) {
                return null;
            }
            if (tag != null) {
                int p = sb.indexOf(tag);
                // A missing tag returns null and leaves the buffer unchanged, so the caller can
                // try another delimiter on the same text.
                if (p == -1) {
                    return null;
                }
                String str = sb.substring(0, p);
                sb.delete(0, p + tag.length());
                return str;
            }
            String str = sb.toString();
            sb.delete(0, sb.length());
            return str;
        }
    }
}
