/*
 * Shows the stored notification history and an opt-in prompt for push notifications. onAttach gets
 * the database helper; onViewCreated sets up the list, shows the prompt when "notificationstatus"
 * is false, wires the enable button to a subscribe request, installs a listener in
 * AppPrefs.notificationStatusCallback, loads the list and clears the badge flag. The subscribe
 * result comes back through that listener: success reloads the list, failure shows the prompt
 * again. onDestroyView clears the flag, the listener and the view cache, so nothing touches views
 * of a destroyed view. All view lookups here go through findViewCached.
 */
package com.grid.official.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsLogger;
import app.bookmark.db.BookmarkDatabaseHelper;
import app.error.AppPrefs;
import app.notification.list.NotificationAdapter;
import app.util.AppUtilsKt;

import com.google.android.material.button.MaterialButton;
import com.grid.official.R;
import com.grid.official.firebase.GridFirebaseMessagingService;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class NotificationFragment extends Fragment {

    /**
     * True only between onViewCreated and onDestroyView. The static listener checks it, so it never touches
     * views after they are gone.
     */
    public boolean viewCreated;

    /**
     * Replaced on every change of the notification LiveData; "mAdapter" appears only in its error
     * message.
     */
    public NotificationAdapter adapter;

    public LinearLayoutManager linearLayoutManager;

    /**
     * Set in onAttach; loadNotifications needs it, so the list can only load once the fragment is
     * attached.
     */
    public BookmarkDatabaseHelper dbHelper;

    /**
     * Created on first use by findViewCached, keyed by view id, and emptied in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Built on first use, which requires an attached fragment because of requireContext(); the
     * first use here is the screen-open log at the end of onViewCreated.
     */
    public final kotlin.Lazy analytics = AppUtilsKt.lazy(() -> {
        final Context context = NotificationFragment.this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        return new AnalyticsLogger(context);
    });

    /**
     * Used only for subscribeToNotifications, whose shown path reads AppPrefs and the instance's
     * own apiProvider and never needs a service Context.
     */
    public GridFirebaseMessagingService firebaseService = new GridFirebaseMessagingService();

    @Override
    public void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        final BookmarkDatabaseHelper instance = BookmarkDatabaseHelper.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "DatabaseHelper.getInstance(context)");
        this.dbHelper = instance;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup group, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_notifhistory, group, false);
    }

    /**
     * Observes the "notif" entries and rebinds the list whenever they change. Each call adds
     * another observer tied to the view lifecycle, and all of them end with that view. The refresh
     * indicator stops right after the observer is registered, not when the data arrives.
     */
    public final void loadNotifications() {
        final BookmarkDatabaseHelper dbHelper = this.dbHelper;
        if (dbHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDbSql");
            throw null;
        }
        final MutableLiveData notifications = dbHelper.loadBookmarks("notif");
        if (notifications != null) {
            // getViewLifecycleOwner() throws while no view exists, so this may run only between
            // onCreateView and onDestroyView; the viewCreated check in the status listener keeps
            // late calls out.
            notifications.observe(this.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(final Object value) {
                    final SharedPreferences preferences = AppPrefs.preferences;
                    if (preferences != null) {
                        if (preferences.getBoolean("notificationstatus", false)) {
                            final List notificationList = (List) notifications.getValue();
                            int visibility = View.VISIBLE;
                            RelativeLayout messageLayout;
                            // The empty message is visible only for a non-null empty list. A null
                            // list hides it, the same as a non-empty one. The message
                            // layout changes only while notifications are on, but the adapter is
                            // replaced whatever the status.
                            if (notificationList != null && notificationList.size() == 0) {
                                messageLayout = (RelativeLayout) NotificationFragment.this.findViewCached(R.id.messageLayout);
                                Intrinsics.checkNotNullExpressionValue(messageLayout, "messageLayout");
                            }
                            else {
                                messageLayout = (RelativeLayout) NotificationFragment.this.findViewCached(R.id.messageLayout);
                                Intrinsics.checkNotNullExpressionValue(messageLayout, "messageLayout");
                                visibility = View.GONE;
                            }
                            messageLayout.setVisibility(visibility);
                        }
                        // Each change builds a new adapter from the LiveData's current value and
                        // swaps it onto the RecyclerView, so the list shows the stored entries
                        // whether notifications are on or off.
                        adapter = new NotificationAdapter((List) notifications.getValue(), NotificationFragment.this);
                        final RecyclerView notificationRootRecyclerView = (RecyclerView) NotificationFragment.this.findViewCached(R.id.notificationRootRecyclerView);
                        Intrinsics.checkNotNullExpressionValue(notificationRootRecyclerView, "notificationRootRecyclerView");
                        final NotificationAdapter notificationAdapter = adapter;
                        if (notificationAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        notificationRootRecyclerView.setAdapter(notificationAdapter);
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                }
            });
        }
        final SwipeRefreshLayout notifSwipeRefresh = (SwipeRefreshLayout) this.findViewCached(R.id.notifSwipeRefresh);
        Intrinsics.checkNotNullExpressionValue(notifSwipeRefresh, "notifSwipeRefresh");
        // Ends the indicator that the enable button starts; only code sets it, since
        // pull-to-refresh is disabled in onViewCreated.
        notifSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // same as the base implementation: marks the lifecycle callback as handled
        super.onDestroyView();
        // Makes late listener calls do nothing, and AppPrefs lets go of the listener until a new
        // view installs it again. Clearing the cache drops views of the old view, so a new view
        // looks each id up again.
        this.viewCreated = false;
        AppPrefs.notificationStatusCallback = null;
        final HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        final SwipeRefreshLayout notifSwipeRefresh = (SwipeRefreshLayout) this.findViewCached(R.id.notifSwipeRefresh);
        Intrinsics.checkNotNullExpressionValue(notifSwipeRefresh, "notifSwipeRefresh");
        // Pull-to-refresh stays off; this layout serves only as a progress indicator, turned on by
        // the enable button and off by loadNotifications.
        notifSwipeRefresh.setEnabled(false);
        // Set before the listener below is installed, so the listener never sees false while this
        // view is alive.
        this.viewCreated = true;
        this.linearLayoutManager = new LinearLayoutManager(this.getContext());
        final RecyclerView notificationRootRecyclerView = (RecyclerView) this.findViewCached(R.id.notificationRootRecyclerView);
        Intrinsics.checkNotNullExpressionValue(notificationRootRecyclerView, "notificationRootRecyclerView");
        final LinearLayoutManager layoutManager = this.linearLayoutManager;
        if (layoutManager != null) {
            notificationRootRecyclerView.setLayoutManager(layoutManager);
            final SharedPreferences preferences = AppPrefs.preferences;
            if (preferences != null) {
                // With notifications off, the opt-in prompt is shown and the empty message hidden.
                // With them on, only the prompt is hidden and the empty message is left to
                // loadNotifications.
                if (!preferences.getBoolean("notificationstatus", false)) {
                    final ConstraintLayout notificationLayout = (ConstraintLayout) this.findViewCached(R.id.notificationLayout);
                    Intrinsics.checkNotNullExpressionValue(notificationLayout, "notificationLayout");
                    notificationLayout.setVisibility(View.VISIBLE);
                    final RelativeLayout messageLayout = (RelativeLayout) this.findViewCached(R.id.messageLayout);
                    Intrinsics.checkNotNullExpressionValue(messageLayout, "messageLayout");
                    messageLayout.setVisibility(View.GONE);
                }
                else {
                    final ConstraintLayout notificationLayout = (ConstraintLayout) this.findViewCached(R.id.notificationLayout);
                    Intrinsics.checkNotNullExpressionValue(notificationLayout, "notificationLayout");
                    notificationLayout.setVisibility(View.GONE);
                }
                ((MaterialButton) this.findViewCached(R.id.notificationBtnOn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        // The request only starts here. The prompt is hidden and the indicator
                        // started before any answer; the outcome comes back through the listener
                        // installed below.
                        firebaseService.subscribeToNotifications();
                        final ConstraintLayout notificationLayout = (ConstraintLayout) NotificationFragment.this.findViewCached(R.id.notificationLayout);
                        Intrinsics.checkNotNullExpressionValue(notificationLayout, "notificationLayout");
                        notificationLayout.setVisibility(View.GONE);
                        final SwipeRefreshLayout notifSwipeRefresh = (SwipeRefreshLayout) NotificationFragment.this.findViewCached(R.id.notifSwipeRefresh);
                        Intrinsics.checkNotNullExpressionValue(notifSwipeRefresh, "notifSwipeRefresh");
                        notifSwipeRefresh.setRefreshing(true);
                    }
                });
                // Replaces any earlier listener, so only the latest view receives subscribe
                // results. onDestroyView drops it again.
                AppPrefs.notificationStatusCallback = new Function1<Boolean, Unit>() {
                    // Called by SubscribeCallback with the subscribe outcome, true for success and
                    // false for every failure.
                    @Override
                    public Unit invoke(final Boolean enabled) {
                        final NotificationFragment fragment = NotificationFragment.this;
                        // The fragment object can outlive its view, so results that arrive after
                        // onDestroyView are ignored here.
                        if (fragment.viewCreated) {
                            if (enabled) {
                                fragment.loadNotifications();
                            }
                            else {
                                // On failure the prompt is shown again, so the enable button can
                                // be pressed once more.
                                final ConstraintLayout notificationLayout = (ConstraintLayout) fragment.findViewCached(R.id.notificationLayout);
                                Intrinsics.checkNotNullExpressionValue(notificationLayout, "notificationLayout");
                                notificationLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                };
                // Loads the list whatever the status, so stored history is visible with
                // notifications off; only the empty message depends on the flag.
                this.loadNotifications();
                final SharedPreferences preferences2 = AppPrefs.preferences;
                if (preferences2 != null) {
                    final SharedPreferences.Editor editor = preferences2.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "editor");
                    // Opening this screen clears the badge flag. The badge listener gets false at
                    // once, before apply() stores it.
                    editor.putBoolean("badgeNotifStatus", false);
                    final Function1 badgeCallback = AppPrefs.notificationBadgeCallback;
                    if (badgeCallback != null) {
                        badgeCallback.invoke(false);
                    }
                    editor.apply();
                    ((AnalyticsLogger) this.analytics.getValue()).logOpenScreen("Notification Fragment", "");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
        throw null;
    }

    /**
     * Looks each id up in the current view once and reuses the result, and returns null while the
     * fragment has no view. The first call for messageLayout, for example, runs findViewById and
     * the second returns the stored view.
     */
    public View findViewCached(final int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View v = (View) this.viewCache.get(id);
        if (v == null) {
            final View root = this.getView();
            if (root == null) {
                return null;
            }
            v = root.findViewById(id);
            // A null result is stored too, but get then returns null again, so a missing id is
            // searched for on every call.
            this.viewCache.put(id, v);
        }
        return v;
    }
}
