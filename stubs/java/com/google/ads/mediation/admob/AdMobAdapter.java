// Stand-in for the Google Mobile Ads SDK (not served here): the AdMob network adapter, which names
// the extras of an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
