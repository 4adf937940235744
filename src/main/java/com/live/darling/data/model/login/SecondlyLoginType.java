/*
 * Empty marker interface shared by the auth, device and phone channel types.
 */
package com.live.darling.data.model.login;

public interface SecondlyLoginType { }
