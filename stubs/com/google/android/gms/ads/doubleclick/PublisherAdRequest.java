// Stand-in for Google Mobile Ads (no served version fits, and it needs Google's ad servers); see README.
package com.google.android.gms.ads.doubleclick;

/**
 * Stand-in for Google Mobile Ads' PublisherAdRequest (the ads SDK is not on the class path here).
 * It carries nothing, since no request ever leaves the device.
 */
public final class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    public static final class Builder {
        /**
         * The device id is dropped here, while the real Builder records it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
