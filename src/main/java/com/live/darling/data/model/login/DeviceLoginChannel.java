/*
 * Secondary login type whose single constant is DeviceId.
 */
package com.live.darling.data.model.login;

public enum DeviceLoginChannel implements  SecondlyLoginType{

                DeviceId, ;

}
