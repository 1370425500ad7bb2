// Stand-in for the Google Mobile Ads SDK's AdSize; nothing reads a size back.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);

    public AdSize(int width, int height) {
    }
}
