// Stand-in for the AdMob mediation adapter class of the Google Mobile Ads SDK; only its class name is used (extras key).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
