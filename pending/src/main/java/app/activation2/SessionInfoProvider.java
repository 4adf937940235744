/*
 * Exposes values from the launch configuration held by the ActivationManager singleton through the
 * lettered accessors of cs.b_2. Every accessor reads the singleton's callback field again on each
 * call, so nothing is cached and a replaced configuration shows up on the next call. String
 * accessors return an empty string, and boolean accessors return false, when no configuration is
 * set or when the string field is null, so callers never receive null.
 */
package app.activation2;

import app.activation.ActivationManager;

import app.launch.LaunchConfig;

public final class SessionInfoProvider implements cs.b_2 {

    @Override
    public final String a() {
        ActivationManager.Companion.getClass();
        // The configuration may be null, for example before one is set, so every accessor branches
        // on it before reading a field.
        LaunchConfig launch = ActivationManager.Companion.getInstance().callback;
        if (launch != null) {
            String channel = launch.channel;
            if (channel != null) {
                return channel;
            }

        }
        // Reached when the configuration or its channel is null; the same fallback applies to
        // source, appKey and userId below.
        return "";

    }

    @Override
    public final String b() {
        ActivationManager.Companion.getClass();
        LaunchConfig launch = ActivationManager.Companion.getInstance().callback;
        if (launch != null) {
            String source = launch.source;
            if (source != null) {
                return source;
            }

        }
        return "";

    }

    @Override
    public final boolean c() {
        ActivationManager.Companion.getClass();
        LaunchConfig launch = ActivationManager.Companion.getInstance().callback;
        if (launch != null) {
            return launch.debugMode;
        }

        // A missing configuration reads as false here, as it does in the other boolean accessors.
        return false;

    }

    @Override
    public final boolean d() {
        ActivationManager.Companion.getClass();
        LaunchConfig launch = ActivationManager.Companion.getInstance().callback;
        if (launch != null) {
            return launch.showToast;
        }

        return false;

    }

    @Override
    public final boolean e() {
        ActivationManager.Companion.getClass();
        LaunchConfig launch = ActivationManager.Companion.getInstance().callback;
        if (launch != null) {
            return launch.showLoading;
        }

        return false;

    }

    @Override
    public final boolean f() {
        ActivationManager.Companion.getClass();
        LaunchConfig launch = ActivationManager.Companion.getInstance().callback;
        if (launch != null) {
            return launch.autoPlay;
        }

        return false;

    }

    @Override
    public final boolean g() {
        ActivationManager.Companion.getClass();
        LaunchConfig launch = ActivationManager.Companion.getInstance().callback;
        if (launch != null) {
            // This returns the flag as stored; unlike the string accessors, a primitive boolean
            // field needs no null check.
            return launch.enabled;
        }

        return false;

    }

    @Override
    public final String h() {
        ActivationManager.Companion.getClass();
        LaunchConfig launch = ActivationManager.Companion.getInstance().callback;
        if (launch != null) {
            String appKey = launch.appKey;
            if (appKey != null) {
                return appKey;
            }

        }
        return "";

    }

    @Override
    public final String i() {
        ActivationManager.Companion.getClass();
        LaunchConfig launch = ActivationManager.Companion.getInstance().callback;
        if (launch != null) {
            String userId = launch.userId;
            if (userId != null) {
                return userId;
            }

        }
        return "";

    }
}
