// Stand-in for Google Sign-In of play-services-auth (not served here): what the app asks of a
// sign-in. The z-named public fields and members are the names that code of the app reads.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoogleSignInOptions {
    /** The email scope. */
    public static final Scope zab = new Scope("email");
    /** The OpenID scope, asked with an id token. */
    public static final Scope zac = new Scope("openid");
    /** The Games Lite scope, dropped when the Games scope is asked. */
    public static final Scope zad = new Scope("https://www.googleapis.com/auth/games_lite");
    /** The Games scope. */
    public static final Scope zae = new Scope("https://www.googleapis.com/auth/games");

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3,
            new ArrayList<>(Collections.singletonList(new Scope("profile"))), null, false, false, false,
            null, null, Collections.emptyMap(), null);

    /** The scopes. */
    public final ArrayList<Scope> zag;
    /** The account to sign in with, if one is set. */
    public final Account zah;
    /** Whether an id token is asked. */
    public final boolean zai;
    final boolean serverAuthCodeRequested;
    /** The server client id the server auth code is issued for. */
    public final String zal;
    /** The hosted domain. */
    public final String zam;
    /** The extensions. */
    public final ArrayList<GoogleSignInOptionsExtensionParcelable> zan;
    /** The log session id. */
    public final String zao;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain,
                               Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        zag = scopes;
        zah = account;
        zai = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        zal = serverClientId;
        zam = hostedDomain;
        zan = new ArrayList<>(extensions.values());
        zao = logSessionId;
    }

    /** The extensions by their type. */
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> zab(List<GoogleSignInOptionsExtensionParcelable> extensions) {
        Map<Integer, GoogleSignInOptionsExtensionParcelable> byType = new HashMap<>();
        if (extensions != null) {
            for (GoogleSignInOptionsExtensionParcelable extension : extensions) {
                byType.put(extension.getType(), extension);
            }
        }
        return byType;
    }

    public static final class Builder {
        private final Set<Scope> scopes;
        private final GoogleSignInOptions options;
        private boolean serverAuthCodeRequested;
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            this.options = options;
            scopes = new HashSet<>(options.zag);
            serverAuthCodeRequested = options.serverAuthCodeRequested;
            serverClientId = options.zal;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            Preconditions.checkNotEmpty(serverClientId);
            Preconditions.checkArgument(this.serverClientId == null || this.serverClientId.equals(serverClientId),
                    "two different server client ids provided");
            serverAuthCodeRequested = true;
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            scopes.add(zab);
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(3, new ArrayList<>(scopes), options.zah, options.zai, serverAuthCodeRequested,
                    false, serverClientId, options.zam, zab(options.zan), options.zao);
        }
    }
}
