package com.live.darling.libs.raynet.base.publish;

/** The HTTP method of a call carried by CProxy.SendHTTP. */
public enum HttpMethod {
    GET,
    POST
}
