/*
 * Phone channels over which a verification code can be delivered, Phonecard or Whatsapp.
 */
package com.live.darling.data.model.login;

/**
 * 验证码的渠道
 */
public enum PhoneVerifyChannel implements PhoneChannel {
    Phonecard, Whatsapp;
}
