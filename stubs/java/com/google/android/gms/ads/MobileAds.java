// Stand-in for the Google Mobile Ads SDK's MobileAds (the SDK is not served on Maven Central).
// Initialisation completes at once; no ad network is contacted.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
