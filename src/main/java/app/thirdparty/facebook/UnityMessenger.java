/*
 * Forwards a method name and message to the Unity player through reflection, addressed to the
 * "UnityFacebookSDKPlugin" game object. The UnityPlayer class is looked up by name once and cached
 * in a static field. Any failure, including the class being absent, is logged and not rethrown.
 */
package app.thirdparty.facebook;

import android.util.Log;

import java.lang.reflect.Method;

public final class UnityMessenger {

    public static final UnityMessenger instance = new UnityMessenger();
    public static final String tag = UnityMessenger.class.getCanonicalName();
    public static Class<?> unityPlayerClass;

    public static final void sendUnityMessage(String method, String message) {
        Class<?> unityPlayer;
        try {
            if (unityPlayerClass == null) {
                unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            }
            unityPlayer = unityPlayerClass;

            // The target method is looked up on every call; only the class is cached.
            Method sendMessage = unityPlayer.getMethod("UnitySendMessage", String.class, String.class, String.class);

            Class<?> unityPlayer2 = unityPlayerClass;
            sendMessage.invoke(unityPlayer2, "UnityFacebookSDKPlugin", method, message);
        } catch (Exception e) {
            Log.e(tag, "Failed to send message to Unity", e);
        }
    }
}
