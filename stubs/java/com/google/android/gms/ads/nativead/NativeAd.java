// Stand-in for the Google Mobile Ads SDK's NativeAd (the SDK is not served on Maven Central), with the
// abstract members under the short names the app's library copy (unnamed.NativeAdWrapper) overrides:
// a() headline, b() body, c() image, d() AdChoices info. The stand-in never loads a native ad.
package com.google.android.gms.ads.nativead;

import android.os.Bundle;

public abstract class NativeAd {
    public abstract String a();

    public abstract String b();

    public abstract Object c();

    public abstract Object d();

    public abstract void recordEvent(Bundle bundle);
}
