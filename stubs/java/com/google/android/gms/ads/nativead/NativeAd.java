// Stand-in for the Google Mobile Ads SDK's NativeAd (the SDK is not served on Maven Central), with the
// abstract members the app's library copy (unnamed.NativeAdWrapper) overrides. The stand-in never loads
// a native ad.
package com.google.android.gms.ads.nativead;

import android.os.Bundle;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract Object getIcon();

    public abstract Object getAdChoicesInfo();

    public abstract void recordEvent(Bundle bundle);
}
