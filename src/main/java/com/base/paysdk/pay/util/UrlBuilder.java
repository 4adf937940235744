package com.base.paysdk.pay.util;

import android.net.Uri;

import java.util.Map;

/** Builds a GET url: base url and path, then the parameters as its query. */
public final class UrlBuilder {
    public static String buildUrl(String baseUrl, String path, Map<?, ?> params) {
        Uri.Builder builder = Uri.parse(baseUrl + path).buildUpon();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.appendQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        return builder.build().toString();
    }
}
