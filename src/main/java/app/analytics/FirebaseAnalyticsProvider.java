package app.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import j.p.b.g_2;

/**
 * Supplies FirebaseAnalytics on demand for AnalyticsLogger's deferred field.
 */
public final class FirebaseAnalyticsProvider extends g_2 implements j.p.a.a<FirebaseAnalytics> {
    public final Context context;

    @Override
    public Object a() {
        return FirebaseAnalytics.getInstance(this.context);
    }

    public FirebaseAnalyticsProvider(Context context) {
        super(0);
        this.context = context;
    }
}
