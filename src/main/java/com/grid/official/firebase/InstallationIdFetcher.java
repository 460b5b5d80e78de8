/*
 * Runs on the background thread that GridFirebaseMessagingService starts when no token or device
 * id is stored. It queues a GetInstallationIdTask on the InstallationsClient's background
 * executor, then asks FirebaseInstallations for its id task; any exception is printed and
 * swallowed, so the thread ends quietly.
 */
package com.grid.official.firebase;

import com.google.firebase.installations.FirebaseInstallations;

import firebase.installations.GetInstallationIdTask;
import firebase.installations.InstallationsClient;

import kotlin.jvm.internal.Intrinsics;

public final class InstallationIdFetcher implements Runnable {

    /**
     * One shared instance; it holds no state, so every thread can run the same object.
     */
    public static final InstallationIdFetcher INSTANCE = new InstallationIdFetcher();

    @Override
    public final void run() {
        try {
            final InstallationsClient installations = InstallationsClient.getInstance();
            installations.backgroundExecutor.execute(new GetInstallationIdTask(installations));
            final FirebaseInstallations instance = FirebaseInstallations.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "FirebaseInstallations.getInstance()");
            Intrinsics.checkNotNullExpressionValue(instance.getId(), "FirebaseInstallations.getInstance().id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
