/*
 * Common supertype for the phone password channel and the phone verification-code channel enums.
 */
package com.live.darling.data.model.login;

public interface PhoneChannel extends SecondlyLoginType {}
