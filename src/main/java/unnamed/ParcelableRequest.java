/*
 * Holds the parameters of a request as an immutable Parcelable value. The constructor fills every
 * final field and replaces three null containers with empty ones. writeToParcel emits each field
 * under its own numeric id through ParcelWriter. sameAs compares request content, equals adds the
 * deadline on top of it, and hashCode is built over the same fields as equals.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ParcelableRequest extends ParcelableBase {
    /**
     * Instances are rebuilt from a Parcel by this ParcelCreator rather than by code in this class.
     */
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new ParcelCreator(12);
    /**
     * Written to the parcel but neither compared nor hashed.
     */
    public final Parcelable actionInfo;
    public final List categoryExclusions;
    public final String maxAdContentRating;
    public final int code;
    public final int tagForUnderAgeOfConsent;
    /**
     * Kept out of sameAs, so it affects only equals and hashCode.
     */
    public final long deadline;
    public final int versionCode;
    public final Bundle extras;
    public final boolean isTestDevice;
    public final String adString;
    public final String publisherProvidedId;
    public final List neighboringContentUrls;
    public final Location location;
    public final int httpTimeoutMillis;
    public final boolean isDesignedForFamilies;
    public final int gender;
    public final Bundle networkExtras;
    public final int tagForChildDirectedTreatment;
    public final Parcelable searchAdRequest;
    public final Bundle customTargeting;
    public final boolean manualImpressionsEnabled;
    public final String requestPackage;
    public final String contentUrl;
    public final List keywords;
    public final String requestAgent;
    public final long birthday;

    public ParcelableRequest(int versionCode, long birthday, Bundle extras, int gender, List keywords, boolean isTestDevice, int tagForChildDirectedTreatment, boolean manualImpressionsEnabled, String publisherProvidedId, Parcelable searchAdRequest, Location location, String contentUrl, Bundle networkExtras, Bundle customTargeting, List categoryExclusions, String requestAgent, String requestPackage, boolean isDesignedForFamilies, Parcelable actionInfo, int tagForUnderAgeOfConsent, String maxAdContentRating, List neighboringContentUrls, int httpTimeoutMillis, String adString, int code, long deadline) {
        this.versionCode = versionCode;
        this.birthday = birthday;
        // extras, networkExtras and neighboringContentUrls are replaced with empty containers when
        // null, so these three fields are never null after construction. Every other reference
        // field keeps whatever was passed, null included.
        this.extras = extras == null ? new Bundle() : extras;
        this.gender = gender;
        this.keywords = keywords;
        this.isTestDevice = isTestDevice;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.publisherProvidedId = publisherProvidedId;
        this.searchAdRequest = searchAdRequest;
        this.location = location;
        this.contentUrl = contentUrl;
        this.networkExtras = networkExtras == null ? new Bundle() : networkExtras;
        this.customTargeting = customTargeting;
        this.categoryExclusions = categoryExclusions;
        this.requestAgent = requestAgent;
        this.requestPackage = requestPackage;
        this.isDesignedForFamilies = isDesignedForFamilies;
        this.actionInfo = actionInfo;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.neighboringContentUrls = neighboringContentUrls == null ? new ArrayList<>() : neighboringContentUrls;
        this.httpTimeoutMillis = httpTimeoutMillis;
        this.adString = adString;
        this.code = code;
        this.deadline = deadline;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObject returns a position that must be handed to finishObject after the last field,
        // and every field write belongs between the two calls.
        int objectHeaderPosition = ParcelWriter.beginObject(dest, 20293);
        // Each fixed-size field is preceded by writeHeader with its field id and a byte size: 4
        // for int and boolean, 8 for long. For example, versionCode is written as writeHeader(1,
        // 4) followed by one int.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.versionCode);
        ParcelWriter.writeHeader(dest, 2, 8);
        dest.writeLong(this.birthday);
        // Bundles, lists, strings and parcelables go through ParcelWriter helpers that take the
        // field id and value without a byte size, unlike the fixed-size fields.
        ParcelWriter.writeBundle(dest, 3, this.extras);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.gender);
        ParcelWriter.writeList(dest, 5, this.keywords);
        ParcelWriter.writeHeader(dest, 6, 4);
        // Booleans are written as ints, 1 for true and 0 for false, under a 4-byte header.
        dest.writeInt(this.isTestDevice ? 1 : 0);
        ParcelWriter.writeHeader(dest, 7, 4);
        dest.writeInt(this.tagForChildDirectedTreatment);
        ParcelWriter.writeHeader(dest, 8, 4);
        dest.writeInt(this.manualImpressionsEnabled ? 1 : 0);
        ParcelWriter.writeString(dest, 9, this.publisherProvidedId);
        // The caller's write flags are passed through to each nested parcelable.
        ParcelWriter.writeParcelable(dest, 10, this.searchAdRequest, flags);
        ParcelWriter.writeParcelable(dest, 11, this.location, flags);
        ParcelWriter.writeString(dest, 12, this.contentUrl);
        ParcelWriter.writeBundle(dest, 13, this.networkExtras);
        ParcelWriter.writeBundle(dest, 14, this.customTargeting);
        ParcelWriter.writeList(dest, 15, this.categoryExclusions);
        ParcelWriter.writeString(dest, 16, this.requestAgent);
        ParcelWriter.writeString(dest, 17, this.requestPackage);
        ParcelWriter.writeHeader(dest, 18, 4);
        dest.writeInt(this.isDesignedForFamilies ? 1 : 0);
        ParcelWriter.writeParcelable(dest, 19, this.actionInfo, flags);
        ParcelWriter.writeHeader(dest, 20, 4);
        dest.writeInt(this.tagForUnderAgeOfConsent);
        ParcelWriter.writeString(dest, 21, this.maxAdContentRating);
        ParcelWriter.writeList(dest, 22, this.neighboringContentUrls);
        ParcelWriter.writeHeader(dest, 23, 4);
        dest.writeInt(this.httpTimeoutMillis);
        ParcelWriter.writeString(dest, 24, this.adString);
        ParcelWriter.writeHeader(dest, 25, 4);
        dest.writeInt(this.code);
        // Ids run from 1 to 26, each used once, in the order of the constructor parameters;
        // changing an id or a size changes the written layout.
        ParcelWriter.writeHeader(dest, 26, 8);
        dest.writeLong(this.deadline);
        ParcelWriter.finishObject(dest, objectHeaderPosition);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // Equal requests must match in every field sameAs checks plus deadline, and actionInfo
        // takes no part. For example, two requests identical except for deadlines 1000 and 2000
        // give sameAs true but equals false.
        return (other instanceof ParcelableRequest) && sameAs((ParcelableRequest) other) && this.deadline == ((ParcelableRequest) other).deadline;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes every field except actionInfo, the same set equals compares, with primitives
        // boxed so Arrays.hashCode can combine them in order.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.versionCode), Long.valueOf(this.birthday), this.extras, Integer.valueOf(this.gender), this.keywords, Boolean.valueOf(this.isTestDevice), Integer.valueOf(this.tagForChildDirectedTreatment), Boolean.valueOf(this.manualImpressionsEnabled), this.publisherProvidedId, this.searchAdRequest, this.location, this.contentUrl, this.networkExtras, this.customTargeting, this.categoryExclusions, this.requestAgent, this.requestPackage, Boolean.valueOf(this.isDesignedForFamilies), Integer.valueOf(this.tagForUnderAgeOfConsent), this.maxAdContentRating, this.neighboringContentUrls, Integer.valueOf(this.httpTimeoutMillis), this.adString, Integer.valueOf(this.code), Long.valueOf(this.deadline)});
    }

    // compares every field except actionInfo and deadline
    public final boolean sameAs(ParcelableRequest otherRequest) {
        // A null argument gives false. Primitives are compared with ==, bundles through
        // AdSdkUtils.equalBundles and other references through AdSdkUtils.equal, and the && chain
        // stops at the first field that differs.
        if (otherRequest != null && this.versionCode == otherRequest.versionCode && this.birthday == otherRequest.birthday && AdSdkUtils.equalBundles(this.extras, otherRequest.extras) && this.gender == otherRequest.gender && AdSdkUtils.equal(this.keywords, otherRequest.keywords) && this.isTestDevice == otherRequest.isTestDevice && this.tagForChildDirectedTreatment == otherRequest.tagForChildDirectedTreatment && this.manualImpressionsEnabled == otherRequest.manualImpressionsEnabled && AdSdkUtils.equal(this.publisherProvidedId, otherRequest.publisherProvidedId) && AdSdkUtils.equal(this.searchAdRequest, otherRequest.searchAdRequest) && AdSdkUtils.equal(this.location, otherRequest.location) && AdSdkUtils.equal(this.contentUrl, otherRequest.contentUrl) && AdSdkUtils.equalBundles(this.networkExtras, otherRequest.networkExtras) && AdSdkUtils.equalBundles(this.customTargeting, otherRequest.customTargeting) && AdSdkUtils.equal(this.categoryExclusions, otherRequest.categoryExclusions) && AdSdkUtils.equal(this.requestAgent, otherRequest.requestAgent) && AdSdkUtils.equal(this.requestPackage, otherRequest.requestPackage) && this.isDesignedForFamilies == otherRequest.isDesignedForFamilies && this.tagForUnderAgeOfConsent == otherRequest.tagForUnderAgeOfConsent && AdSdkUtils.equal(this.maxAdContentRating, otherRequest.maxAdContentRating) && AdSdkUtils.equal(this.neighboringContentUrls, otherRequest.neighboringContentUrls) && this.httpTimeoutMillis == otherRequest.httpTimeoutMillis && AdSdkUtils.equal(this.adString, otherRequest.adString) && this.code == otherRequest.code) {
            return true;
        }
        return false;
    }
}
