// Stand-in for the Google Mobile Ads SDK's AdError; the app only receives it and reads nothing from it.
package com.google.android.gms.ads;

public class AdError {
}
