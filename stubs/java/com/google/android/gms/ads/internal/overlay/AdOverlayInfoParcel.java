// Stand-in for the Google Mobile Ads SDK's internal AdOverlayInfoParcel (the SDK's overlay launch data); only named as a type.
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel {
}
