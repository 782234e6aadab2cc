// Stand-in for Google Sign-In of play-services-auth (not served here). Its sign-in intent opens the
// stand-in sign-in screen and carries the signed-in account, with a new one-time server auth code
// when the options ask for one; the screen returns it as the activity result.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.UUID;

public class GoogleSignInClient {
    static final String EXTRA_SIGNED_IN = "com.google.android.gms.auth.api.signin.SIGNED_IN";
    static final String EXTRA_SERVER_AUTH_CODE = "com.google.android.gms.auth.api.signin.SERVER_AUTH_CODE";

    private final Context context;
    private final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.putExtra(EXTRA_SIGNED_IN, true);
        if (options.serverAuthCodeRequested) {
            intent.putExtra(EXTRA_SERVER_AUTH_CODE, UUID.randomUUID().toString());
        }
        return intent;
    }
}
