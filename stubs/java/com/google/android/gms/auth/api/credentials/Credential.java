// Stand-in for the Credentials API of play-services-auth (not served here): a saved sign-in. The
// field names are the ones that code of the app reads.
package com.google.android.gms.auth.api.credentials;

public class Credential {
    /** The id: the account's email address. */
    public final String mId;
    /** The given name. */
    public final String zzs;
    /** The family name. */
    public final String zzt;
    /** The password. */
    public final String zzq;

    public Credential(String id, String givenName, String familyName, String password) {
        mId = id;
        zzs = givenName;
        zzt = familyName;
        zzq = password;
    }
}
