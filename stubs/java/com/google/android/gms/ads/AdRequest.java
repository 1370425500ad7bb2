// Stand-in for the Google Mobile Ads SDK's AdRequest: carries nothing, every load answers "no fill".
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
