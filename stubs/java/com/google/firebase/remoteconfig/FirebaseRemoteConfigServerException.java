// Stand-in for Firebase Remote Config (not served here): the Remote Config server answered with an error.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigServerException extends FirebaseException {
    public FirebaseRemoteConfigServerException(String detailMessage) {
        super(detailMessage);
    }
}
