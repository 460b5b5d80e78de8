// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package h.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/**
 * androidx.core.app.NotificationCompat.Builder under its short name. The callers write the
 * builder's fields directly (r mNotification, f mContentIntent, p mChannelId); those fields are
 * not reachable from here, so this builder keeps its own and hands them on in a() (build).
 */
public class k_2 extends NotificationCompat.Builder {
    /** mNotification: its icon and when become the small icon and the time. */
    public final Notification r = new Notification();
    /** mContentIntent */
    public PendingIntent f;
    /** mChannelId */
    public String p;

    public k_2(Context context, String channelId) {
        super(context, channelId);
    }

    /** build */
    public Notification a() {
        setSmallIcon(r.icon);
        setWhen(r.when);
        if (f != null) {
            setContentIntent(f);
        }
        if (p != null) {
            setChannelId(p);
        }
        return build();
    }

    /** setAutoCancel */
    public k_2 c(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    /** setContentText */
    public k_2 d(CharSequence text) {
        setContentText(text);
        return this;
    }

    /** setContentTitle */
    public k_2 e(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    /** setPriority */
    public k_2 f(int priority) {
        setPriority(priority);
        return this;
    }

    /** setLargeIcon */
    public k_2 g(Bitmap icon) {
        setLargeIcon(icon);
        return this;
    }

    /** setStyle */
    public k_2 h(NotificationCompat.Style style) {
        setStyle(style);
        return this;
    }
}
