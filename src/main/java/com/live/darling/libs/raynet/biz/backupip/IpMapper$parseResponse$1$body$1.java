/*
 * Captures the generic type ApiResponse<DomainConfig> as a Gson TypeToken, so that the type
 * survives erasure during deserialization.
 */
package com.live.darling.libs.raynet.biz.backupip;

import com.google.gson.reflect.TypeToken;

import net.solrarix.ApiResponse;
import net.solrarix.DomainConfig;

public final class IpMapper$parseResponse$1$body$1 extends TypeToken<ApiResponse<DomainConfig>> {
}
