package app.onboarding;

import com.grid.official.onboarding.PageCallback;

public final class FragmentRefresher implements Runnable {
    public final PageCallback callback;

    /**
     * The callback is not checked here, so a null one fails only when run is called.
     */
    public FragmentRefresher(PageCallback callback) {
        this.callback = callback;
    }

    // Moves the outer fragment on to its next page.
    @Override
    public final void run() {
        this.callback.fragment.nextPage();
    }
}
