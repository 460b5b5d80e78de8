// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.d.y;

/**
 * One of FirebaseInstallations' background tasks under its short name: it starts getting the
 * installation id (getId registers the installation when it has none yet).
 */
public final class e implements Runnable {
    private final g_2 installations;

    public e(g_2 installations) {
        this.installations = installations;
    }

    @Override
    public void run() {
        installations.C();
    }
}
