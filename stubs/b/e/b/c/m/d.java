// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.c.m;

import android.content.Context;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

/**
 * com.google.android.gms.tagmanager.TagManager under its short name (see the stand-in there):
 * a(context) is getInstance, b_4 its data layer.
 */
public class d extends TagManager {
    private static d instance;

    public final DataLayer b_4 = getDataLayer();

    /** getInstance */
    public static synchronized d a(Context context) {
        if (instance == null) {
            instance = new d();
        }
        return instance;
    }
}
