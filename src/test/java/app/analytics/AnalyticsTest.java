package app.analytics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;
import com.grid.official.TestSupport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        ShadowLog.stream = System.out;
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        ShadowLog.setLoggable("FA", 2);
        ShadowLog.setLoggable("FA-SVC", 2);
        try {
            android.content.pm.ApplicationInfo ai = RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo("com.grid.official", 128);
            System.out.println("META " + ai.metaData + " " + (ai.metaData == null ? null : ai.metaData.get("com.google.android.gms.version")));
        } catch (Exception e) { e.printStackTrace(); }
        TestSupport.startServer();
        TestSupport.returningUser();
        AppMeasurement.getInstance(RuntimeEnvironment.getApplication()).registerOnMeasurementEventListener(
                (origin, name, params, time) -> events.add(name + " " + params));
    }

    @Test
    public void experiment() throws Exception {
        com.google.firebase.analytics.FirebaseAnalytics fa = com.google.firebase.analytics.FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        java.lang.reflect.Field f = fa.getClass().getDeclaredField("zzd"); f.setAccessible(true);
        System.out.println("ZZD " + f.get(fa));
        Bundle b = new Bundle(); b.putString("kmp_uid", "u1");
        fa.logEvent("probeEvent", b);
        Thread.sleep(3000);
        TestSupport.idleUntil(() -> true);
        System.out.println("EVENTS0 " + events);
        TestSupport.launchMain(new Intent());
        Thread.sleep(4000);
        TestSupport.idleUntil(() -> true);
        System.out.println("EVENTS " + events);
    }
}
