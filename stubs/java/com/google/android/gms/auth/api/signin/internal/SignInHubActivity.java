// Stand-in for Google Sign-In of play-services-auth (not served here): the screen the sign-in intent
// opens. There is no Google account service here, so it signs in at once: it hands the account that
// the intent carries back to the caller.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
