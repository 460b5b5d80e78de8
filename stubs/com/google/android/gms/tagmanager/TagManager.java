// Stand-in for Google Tag Manager (not served); see README.
package com.google.android.gms.tagmanager;

import android.content.Context;

/**
 * Stand-in for Google Tag Manager's TagManager: the Tag Manager SDK is not on the class path here
 * and needs Google's servers. It hands out one empty DataLayer and sends nothing.
 */
public class TagManager {
    private static TagManager instance;

    private final DataLayer dataLayer = new DataLayer();

    protected TagManager() {
    }

    /**
     * Ignores the context; Tag Manager's getInstance builds its instance with it.
     */
    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }
}
