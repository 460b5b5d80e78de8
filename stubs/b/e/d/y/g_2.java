// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.d.y;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * com.google.firebase.installations.FirebaseInstallations under its short name: f() is
 * getInstance, C() getId, h its background executor. Its constructor is not public, so this
 * hands on to the instance getInstance gives.
 */
public final class g_2 {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private final FirebaseInstallations installations;
    public final Executor h = BACKGROUND;

    private g_2(FirebaseInstallations installations) {
        this.installations = installations;
    }

    /** getInstance */
    public static g_2 f() {
        return new g_2(FirebaseInstallations.getInstance());
    }

    /** getId */
    public Task<String> C() {
        return installations.getId();
    }
}
