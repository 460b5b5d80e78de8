/*
 * Supplies the FirebaseAnalytics instance for the context it was built with. AnalyticsLogger wraps
 * it in a Lazy, so getInstance runs through invoke rather than in a constructor.
 */
package app.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirebaseAnalyticsProvider extends Lambda<FirebaseAnalytics> implements Function0<FirebaseAnalytics> {
    public final Context context;

    @Override
    public FirebaseAnalytics invoke() {
        return FirebaseAnalytics.getInstance(this.context);
    }

    public FirebaseAnalyticsProvider(Context context) {
        super(0);
        this.context = context;
    }
}
