// Stand-in: a library piece the sources use that the library does not make public, handing on to the real library; see README.
package firebase.installations;

/**
 * One of FirebaseInstallations' background tasks: it starts getting the installation id (getId
 * registers the installation when it has none yet).
 */
public final class GetInstallationIdTask implements Runnable {
    private final InstallationsClient installations;

    public GetInstallationIdTask(InstallationsClient installations) {
        this.installations = installations;
    }

    @Override
    public void run() {
        installations.getId();
    }
}
