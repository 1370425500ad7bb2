/*
 * Ads SDK request value whose constructor takes the full request field list.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

/** Ads SDK ad request as sent to the remote side. */
public final class AdRequestParcel {
    public final int version;
    public final Bundle extras;
    public final long requestTime;

    /**
     * Callers must pass all twenty-six arguments in order. Only version, extras and requestTime
     * are stored; the other twenty-three are not kept.
     */
    public AdRequestParcel(int version, long birthday, Bundle extras, int gender, List keywords, boolean childDirected, int tagForChildDirected,
            boolean manualImpressions, String publisherProvidedId, Object searchAdRequest, Object location, String contentUrl,
            Bundle networkExtras, Bundle customTargeting, List categoryExclusions, String requestAgent, String requestPackage,
            boolean designedForFamilies, Object adInfo, int tagForUnderAgeOfConsent, String maxAdContentRating, List neighboringContentUrls,
            int httpTimeoutMillis, String adString, int requestSource, long requestTime) {
        this.version = version;
        this.extras = extras;
        this.requestTime = requestTime;
    }
}
