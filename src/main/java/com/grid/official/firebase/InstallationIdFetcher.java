package com.grid.official.firebase;

import b.e.b.c.i.i.yb;
import b.e.d.y.e;
import b.e.d.y.g_2;

import com.google.firebase.installations.FirebaseInstallations;

import kotlin.jvm.internal.Intrinsics;

/**
 * A single shared instance, handed to a new Thread by subscribeToNotifications. Every exception is
 * caught and printed, so none propagates out of that thread.
 */
public final class InstallationIdFetcher implements Runnable {

    public static final InstallationIdFetcher INSTANCE = new InstallationIdFetcher();

    @Override
    public final void run() {
        try {
            final g_2 installations = g_2.f();
            yb.c(installations.h, new e(installations));
            final FirebaseInstallations instance = FirebaseInstallations.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "FirebaseInstallations.getInstance()");
            Intrinsics.checkNotNullExpressionValue(instance.getId(), "FirebaseInstallations.getInstance().id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
