// Stand-in for the Google Mobile Ads SDK's ServerSideVerificationOptions; no stand-in ad is shown, so nothing reads them.
package com.google.android.gms.ads.rewarded;

public final class ServerSideVerificationOptions {
    public static final class Builder {
        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String customData) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
