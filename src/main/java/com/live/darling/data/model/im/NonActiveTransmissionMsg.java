package com.live.darling.data.model.im;

/**
 * 非主动传输消息
 */
public interface NonActiveTransmissionMsg {
}
