/*
 * Wires a notification prompt row with two buttons, and both report the holder's current adapter
 * position to the onAction callback. Before reporting, the "on" button calls
 * subscribeToNotifications on a messaging service the holder creates for itself. onAction is a
 * public field read at click time, so it can be set or replaced after bind and still take effect.
 */
package app.discovery.follow;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.grid.official.R;
import com.grid.official.firebase.GridFirebaseMessagingService;

import app.home.feed.HomeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class NotificationViewHolder extends DiscoveryViewHolder {

    public GridFirebaseMessagingService notificationService;
    /**
     * May stay null; each click checks it and then skips the report.
     */
    public Function1<? super Integer, Unit> onAction;

    public NotificationViewHolder(@NotNull final View view) {
        super(view);
        notificationService = new GridFirebaseMessagingService();
    }

    @Override
    public void bind(@NotNull HomeItem data) {
        HomeItem.Notification notification2 = data instanceof HomeItem.Notification ? (HomeItem.Notification) data : null;
        View itemView = this.itemView;

        // The "later" button's click only reports to onAction.
        MaterialButton notificationBtnLater = itemView.findViewById(R.id.notificationBtnLater);
        notificationBtnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Function1<? super Integer, Unit> onAction = NotificationViewHolder.this.onAction;
                if (onAction != null) {
                    // Taken at click time, not bind time, so it follows moves in the list; it is
                    // RecyclerView.NO_POSITION (-1) when the holder is no longer bound to an item.
                    onAction.invoke(getAdapterPosition());
                }
            }
        });
        MaterialButton notificationBtnOn = itemView.findViewById(R.id.notificationBtnOn);
        notificationBtnOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The subscription call runs before the report, so it happens even when onAction
                // is null.
                NotificationViewHolder.this.notificationService.subscribeToNotifications();
                Function1<? super Integer, Unit> onAction = NotificationViewHolder.this.onAction;
                if (onAction != null) {
                    onAction.invoke(getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void unbind() {
    }
}
