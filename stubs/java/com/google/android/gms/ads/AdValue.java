// Stand-in for the Google Mobile Ads SDK's AdValue (the paid value of a shown ad); no stand-in ad is ever shown, so none is made.
package com.google.android.gms.ads;

public abstract class AdValue {
    public abstract String getCurrencyCode();

    public abstract long getValueMicros();
}
