// Stand-in for RongCloud Push's io.rong.push.PushType (RongCloud IM can't be had here).
package io.rong.push;

public enum PushType {
    RONG, GOOGLE_FCM
}
