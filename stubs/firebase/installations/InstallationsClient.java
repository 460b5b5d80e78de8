// Stand-in: a library piece the sources use that the library does not make public, handing on to the real library; see README.
package firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * com.google.firebase.installations.FirebaseInstallations with its background executor:
 * getInstance(), getId(), backgroundExecutor. Its constructor is not public, so this hands on to
 * the instance FirebaseInstallations.getInstance gives.
 */
public final class InstallationsClient {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private final FirebaseInstallations installations;
    public final Executor backgroundExecutor = BACKGROUND;

    private InstallationsClient(FirebaseInstallations installations) {
        this.installations = installations;
    }

    public static InstallationsClient getInstance() {
        // Each call makes a new wrapper, unlike FirebaseInstallations.getInstance, which gives one
        // instance per app.
        return new InstallationsClient(FirebaseInstallations.getInstance());
    }

    public Task<String> getId() {
        return installations.getId();
    }
}
