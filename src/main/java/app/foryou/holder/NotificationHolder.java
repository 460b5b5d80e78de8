/*
 * Binds the notification prompt row by attaching NotificationClickListener to its "later" button
 * (action 0) and its "turn on" button (action 1). Both listeners read this holder's fields at
 * click time.
 */
package app.foryou.holder;

import android.view.View;

import app.foryou.repo.ViewItem;

import com.google.android.material.button.MaterialButton;
import com.grid.official.R;
import com.grid.official.firebase.GridFirebaseMessagingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationHolder extends ForYouItemHolder {

    /**
     * Each holder creates its own service instance, which the turn-on listener uses to subscribe.
     */
    public GridFirebaseMessagingService messagingService = new GridFirebaseMessagingService();

    /**
     * Null until assigned from outside. Listeners call it with the adapter position when it is
     * set.
     */
    public Function1<? super Integer, Unit> callback;

    public NotificationHolder(View view) {
        super(view);
    }

    @Override
    public void bind(ViewItem viewItem) {
        ViewItem.Notification model = viewItem instanceof ViewItem.Notification ? (ViewItem.Notification) viewItem : null;
        View view = this.itemView;
        View laterButton = view.findViewById(R.id.notificationBtnLater);
        ((MaterialButton) laterButton).setOnClickListener(new NotificationClickListener(0, this));
        View onButton = view.findViewById(R.id.notificationBtnOn);
        ((MaterialButton) onButton).setOnClickListener(new NotificationClickListener(1, this));
    }

    @Override
    public void unbind() {
    }
}
