// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package h.i.b;

import androidx.core.app.NotificationCompat;

/** androidx.core.app.NotificationCompat.BigTextStyle under its short name: b() is bigText(). */
public class j_2 extends NotificationCompat.BigTextStyle {

    public j_2 b(CharSequence text) {
        bigText(text);
        return this;
    }
}
