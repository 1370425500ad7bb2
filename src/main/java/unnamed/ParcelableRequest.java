package unnamed;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ParcelableRequest extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new ParcelCreator(12);
    public final Parcelable actionInfo;
    public final List categories;
    public final String channelId;
    public final int code;
    public final int count;
    public final long deadline;
    public final int enabled;
    public final Bundle extras;
    public final boolean flagged;
    public final String footer;
    public final String label;
    public final List locales;
    public final Location location;
    public final int mode;
    public final boolean pinned;
    public final int priority;
    public final Bundle primaryExtras;
    public final int retryCount;
    public final Parcelable sourceInfo;
    public final Bundle secondaryExtras;
    public final boolean silent;
    public final String subtitle;
    public final String summary;
    public final List tagList;
    public final String title;
    public final long timestampMillis;

    public ParcelableRequest(int i, long j, Bundle bundle, int i2, List list, boolean z, int i3, boolean z2, String str, Parcelable sourceInfo, Location location, String str2, Bundle bundle2, Bundle bundle3, List list2, String str3, String str4, boolean z3, Parcelable actionInfo, int i4, String str5, List locales, int versionCode, String footer, int code, long deadline) {
        this.enabled = i;
        this.timestampMillis = j;
        this.extras = bundle == null ? new Bundle() : bundle;
        this.priority = i2;
        this.tagList = list;
        this.flagged = z;
        this.retryCount = i3;
        this.silent = z2;
        this.label = str;
        this.sourceInfo = sourceInfo;
        this.location = location;
        this.summary = str2;
        this.primaryExtras = bundle2 == null ? new Bundle() : bundle2;
        this.secondaryExtras = bundle3;
        this.categories = list2;
        this.title = str3;
        this.subtitle = str4;
        this.pinned = z3;
        this.actionInfo = actionInfo;
        this.count = i4;
        this.channelId = str5;
        this.locales = locales == null ? new ArrayList<>() : locales;
        this.mode = versionCode;
        this.footer = footer;
        this.code = code;
        this.deadline = deadline;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int objectHeaderPosition = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.enabled);
        ParcelWriter.writeHeader(dest, 2, 8);
        dest.writeLong(this.timestampMillis);
        ParcelWriter.writeBundle(dest, 3, this.extras);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.priority);
        ParcelWriter.writeList(dest, 5, this.tagList);
        ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeInt(this.flagged ? 1 : 0);
        ParcelWriter.writeHeader(dest, 7, 4);
        dest.writeInt(this.retryCount);
        ParcelWriter.writeHeader(dest, 8, 4);
        dest.writeInt(this.silent ? 1 : 0);
        ParcelWriter.writeString(dest, 9, this.label);
        ParcelWriter.writeParcelable(dest, 10, this.sourceInfo, flags);
        ParcelWriter.writeParcelable(dest, 11, this.location, flags);
        ParcelWriter.writeString(dest, 12, this.summary);
        ParcelWriter.writeBundle(dest, 13, this.primaryExtras);
        ParcelWriter.writeBundle(dest, 14, this.secondaryExtras);
        ParcelWriter.writeList(dest, 15, this.categories);
        ParcelWriter.writeString(dest, 16, this.title);
        ParcelWriter.writeString(dest, 17, this.subtitle);
        ParcelWriter.writeHeader(dest, 18, 4);
        dest.writeInt(this.pinned ? 1 : 0);
        ParcelWriter.writeParcelable(dest, 19, this.actionInfo, flags);
        ParcelWriter.writeHeader(dest, 20, 4);
        dest.writeInt(this.count);
        ParcelWriter.writeString(dest, 21, this.channelId);
        ParcelWriter.writeList(dest, 22, this.locales);
        ParcelWriter.writeHeader(dest, 23, 4);
        dest.writeInt(this.mode);
        ParcelWriter.writeString(dest, 24, this.footer);
        ParcelWriter.writeHeader(dest, 25, 4);
        dest.writeInt(this.code);
        ParcelWriter.writeHeader(dest, 26, 8);
        dest.writeLong(this.deadline);
        ParcelWriter.finishObject(dest, objectHeaderPosition);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return (other instanceof ParcelableRequest) && sameAs((ParcelableRequest) other) && this.deadline == ((ParcelableRequest) other).deadline;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.enabled), Long.valueOf(this.timestampMillis), this.extras, Integer.valueOf(this.priority), this.tagList, Boolean.valueOf(this.flagged), Integer.valueOf(this.retryCount), Boolean.valueOf(this.silent), this.label, this.sourceInfo, this.location, this.summary, this.primaryExtras, this.secondaryExtras, this.categories, this.title, this.subtitle, Boolean.valueOf(this.pinned), Integer.valueOf(this.count), this.channelId, this.locales, Integer.valueOf(this.mode), this.footer, Integer.valueOf(this.code), Long.valueOf(this.deadline)});
    }

    // compares every field except actionInfo and deadline
    public final boolean sameAs(ParcelableRequest otherRequest) {
        if (otherRequest != null && this.enabled == otherRequest.enabled && this.timestampMillis == otherRequest.timestampMillis && AdSdkUtils.equalBundles(this.extras, otherRequest.extras) && this.priority == otherRequest.priority && AdSdkUtils.equal(this.tagList, otherRequest.tagList) && this.flagged == otherRequest.flagged && this.retryCount == otherRequest.retryCount && this.silent == otherRequest.silent && AdSdkUtils.equal(this.label, otherRequest.label) && AdSdkUtils.equal(this.sourceInfo, otherRequest.sourceInfo) && AdSdkUtils.equal(this.location, otherRequest.location) && AdSdkUtils.equal(this.summary, otherRequest.summary) && AdSdkUtils.equalBundles(this.primaryExtras, otherRequest.primaryExtras) && AdSdkUtils.equalBundles(this.secondaryExtras, otherRequest.secondaryExtras) && AdSdkUtils.equal(this.categories, otherRequest.categories) && AdSdkUtils.equal(this.title, otherRequest.title) && AdSdkUtils.equal(this.subtitle, otherRequest.subtitle) && this.pinned == otherRequest.pinned && this.count == otherRequest.count && AdSdkUtils.equal(this.channelId, otherRequest.channelId) && AdSdkUtils.equal(this.locales, otherRequest.locales) && this.mode == otherRequest.mode && AdSdkUtils.equal(this.footer, otherRequest.footer) && this.code == otherRequest.code) {
            return true;
        }
        return false;
    }
}
