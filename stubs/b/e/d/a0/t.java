// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.d.a0;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * com.google.firebase.messaging.RemoteMessage under its short name: x() is getData().
 * RemoteMessage is final, so this hands on to one.
 */
public final class t {
    private final RemoteMessage message;

    public t(RemoteMessage message) {
        this.message = message;
    }

    /** getData */
    public Map<String, String> x() {
        return message.getData();
    }
}
