/*
 * Phone channel whose only constant is sign-in by Password.
 */
package com.live.darling.data.model.login;

public enum PhoneLoginChannel implements PhoneChannel {
    Password, ;
}
