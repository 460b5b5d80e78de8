/*
 * Helpers shared by the Robolectric tests, which keep all app work on the paused main looper.
 * startServer resets static state and points the grid.api.base property at a new NewsServer; prefs
 * and returningUser set the app's preferences; launchMain builds MainActivity and lays it out.
 * idleUntil is the one waiting loop, and callsEnd, row and the tests build on it to wait for
 * OkHttp calls and list rows. layout measures a fixed 540 by 960 window so views bind without
 * drawing, and snackbarText and pullToRefresh reach into the view tree.
 */
package com.grid.official;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import app.bookmark.db.BookmarkDatabaseHelper;

import newsserver.NewsServer;

/** Shared set-up of the tests: the news-server stand-in, the app's preferences and the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts the news-server stand-in with fresh seed data and points the app's base URL at it.
     * Also forgets what earlier tests left in static state: the bookmark database helper (opened on
     * their application), and their activities, which AppCompat keeps in a static set, where a
     * night-mode change (ObActivity, the theme dialog) would recreate them on a dead looper.
     * Requests an earlier test left running are answered (the old server is gone) and handled.
     */
    public static String startServer() {
        BookmarkDatabaseHelper.instance = null;
        try {
            // The static delegate set is private in AppCompatDelegate, so it is reached by
            // reflection; if the field cannot be found, startServer throws IllegalStateException.
            java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((java.util.Collection<?>) delegates.get(null)).clear();
            String base = NewsServer.start(0);
            // Tests redirect the app by this property, as the failed-request test does with a base
            // where no server answers.
            System.setProperty("grid.api.base", base);
            // Answers to an earlier test's requests come to this test's main looper: they are
            // handled now, before the test starts.
            callsEnd();
            return base;
        } catch (java.io.IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the news-server stand-in on a copy of its seed data that edit changes first. */
    public static String startServerWithSeed(java.util.function.Consumer<com.google.gson.JsonObject> edit) throws java.io.IOException {
        // The default seed is read as UTF-8 JSON, and edit changes the parsed tree in place before
        // the tree is written to a temporary file.
        com.google.gson.JsonObject seed = new com.google.gson.JsonParser().parse(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get(NewsServer.DEFAULT_SEED)), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        java.nio.file.Path file = java.nio.file.Files.createTempFile("seed", ".json");
        java.nio.file.Files.write(file, seed.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        System.setProperty(NewsServer.SEED_PROPERTY, file.toString());
        return startServer();
    }

    /** The app's own preferences file ("sharedPref"). */
    public static SharedPreferences prefs() {
        // This must be the same file the app uses, because tests seed values here before launch
        // and read back what the app stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
    }

    /** A returning user: onboarding done, an anonymous id already issued, no rate prompt. */
    public static void returningUser() {
        // apply updates the in-memory preferences at once, so reads right after this call already
        // see the values.
        prefs().edit().putBoolean("onboardingstatus", false).putString("userId", "visitor-1")
                .putBoolean("googlePlayisRated", true).apply();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is 15 s of wall time, not looper time, because the answers come from real
        // OkHttp threads. Each round idles the main looper, checks the condition, then sleeps 20
        // ms so those threads can progress.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling comes first so that tasks already posted run before the check; a condition
            // that is already true still returns after one idle.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Launches the app's MainActivity as SplashActivity hands it on. */
    public static MainActivity launchMain(Intent intent) {
        // setup takes the activity through create, start, resume and visible before the extra
        // layout pass.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        layout(activity);
        return activity;
    }

    /** Measures and lays out the window so that lists bind their rows. */
    public static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // A fixed 540 by 960 px with EXACTLY specs gives every test the same size whatever the
        // qualifiers, and RecyclerView binds only the rows that fit the space it is given.
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, 960);
        // Idling again runs work posted during measure and layout before the caller looks at the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app's requests are answered, then lets the main thread handle the answers. */
    public static void answersArrive(Activity activity) {
        callsEnd();
        layout(activity);
    }

    /** Runs the main looper until no request of the app's HTTP client is running. */
    private static void callsEnd() {
        try {
            // HTTP_CLIENT is a private static field of ApiClient, read by reflection to reach the
            // OkHttp dispatcher the app uses.
            java.lang.reflect.Field client = app.network.ApiClient.class.getDeclaredField("HTTP_CLIENT");
            client.setAccessible(true);
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
            // While this waits for running calls to reach zero, idleUntil's idles also handle the
            // answers posted to the main looper.
            idleUntil(() -> calls.runningCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Scrolls the list to the row and gives its holder, laying out again while the row is not bound yet. */
    public static RecyclerView.ViewHolder row(Activity activity, RecyclerView list, int position) {
        // Scrolling and layout are repeated inside the condition because one pass may not bind the
        // row, for example while its data is still arriving; idleUntil's 15 s limit still applies.
        idleUntil(() -> {
            list.scrollToPosition(position);
            layout(activity);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Pulls the swipe-refresh view down with the finger, as a user refreshes a list. */
    public static void pullToRefresh(View swipeRefreshLayout) {
        // All events share down time t, and the event times step by 10 ms.
        long t = android.os.SystemClock.uptimeMillis();
        swipeRefreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 200, 50, 0));
        // Twenty moves of 30 px take the finger from y 50 to 650, a pull of 600 px, and the up
        // event ends at 650.
        for (int k = 1; k <= 20; k++) {
            swipeRefreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + k * 10, android.view.MotionEvent.ACTION_MOVE, 200, 50 + k * 30, 0));
        }
        swipeRefreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_UP, 200, 650, 0));
        // One second of looper time lets the spinner's animations run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The spinner calls the refresh listener when its view's animation ends, which a drawn
        // frame reports; nothing draws here, so the end is reported as a frame would.
        try {
            java.lang.reflect.Field field = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mCircleView");
            field.setAccessible(true);
            View circle = (View) field.get(swipeRefreshLayout);
            // The end is reported only when the pull put the layout into the refreshing state; a
            // pull that started no refresh leaves nothing to report.
            if (((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) swipeRefreshLayout).isRefreshing()) {
                java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(circle);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the snackbar shown last in the activity, or null when none is shown. */
    public static String snackbarText(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        String text = null;
        // The walk is breadth-first over the whole decor view. text is overwritten at each match,
        // so when several snackbar texts exist, the one visited last is returned.
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(activity.getWindow().getDecorView());
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getId() == R.id.snackbar_text) {
                text = ((android.widget.TextView) view).getText().toString();
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    queue.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        return text;
    }
}
