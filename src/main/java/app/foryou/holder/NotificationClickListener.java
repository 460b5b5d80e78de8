/*
 * Handles the two buttons of the notification prompt row. Both actions pass the holder's current
 * adapter position to its optional callback. Action 1 first subscribes through the holder's
 * messaging service.
 */
package app.foryou.holder;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationClickListener implements View.OnClickListener {

    // 0: "later" button, 1: "turn on" button
    public final int action;

    /**
     * Cast to NotificationHolder on click, so another holder type raises ClassCastException.
     */
    public final Object holder;

    public NotificationClickListener(int action, Object holder) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Function1<? super Integer, Unit> laterCallback = ((NotificationHolder) this.holder).callback;
                // With no callback set, the later button has no effect.
                if (laterCallback != null) {
                    // The callback gets the adapter position at click time, not at bind time.
                    laterCallback.invoke(((NotificationHolder) this.holder).getAdapterPosition());
                    return;
                }
                return;
            // The subscription runs before the callback check, so it happens even when no callback
            // is set.
            case 1:
                ((NotificationHolder) this.holder).messagingService.subscribeToNotifications();
                Function1<? super Integer, Unit> enableCallback = ((NotificationHolder) this.holder).callback;
                if (enableCallback != null) {
                    enableCallback.invoke(((NotificationHolder) this.holder).getAdapterPosition());
                    return;
                }
                return;
        }
        // Any other action code reaches throw null, which raises a NullPointerException.
        throw null;
    }
}
