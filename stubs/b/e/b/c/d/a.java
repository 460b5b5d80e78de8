// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.c.d;

import android.util.Log;

/**
 * A Play services helper under its short name that takes a message and its cause (b3). Which
 * helper it is could not be told from its one caller (StringHelper.createRemoteException), so
 * this records both in the log, at warning level.
 */
public final class a {
    private a() {
    }

    public static void b3(String message, Throwable cause) {
        Log.w("RemoteException", message, cause);
    }
}
