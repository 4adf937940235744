/*
 * Names the two purposes a phone verification serves, Register and Reset.
 */
package com.live.darling.data.model.login;

public enum PhoneVerifyBusiness {
    Register, Reset
}
