// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException (firebase-config
// is not among the served libraries): the failure of a fetch made too soon after the last one. The
// stand-in FirebaseRemoteConfig never throttles, so nothing throws it here; callers test for it.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigFetchThrottledException extends FirebaseException {
    public FirebaseRemoteConfigFetchThrottledException(String message) {
        super(message);
    }
}
