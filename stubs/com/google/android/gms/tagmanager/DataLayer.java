// Stand-in for Google Tag Manager (not served); see README.
package com.google.android.gms.tagmanager;

/**
 * Stand-in for Google Tag Manager's DataLayer (the Tag Manager SDK is not on the class path
 * here). The app only fetches it; it holds nothing.
 */
public class DataLayer {
    /**
     * No push or get here; Tag Manager's DataLayer has both.
     */
    DataLayer() {
    }
}
