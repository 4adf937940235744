package com.live.darling.libs.offline_resource.flow;

/**
 * 错误信息
 */
public final class ResourceFlow$FlowException extends Exception{
}
