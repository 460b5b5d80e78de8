package com.grid.official.onboarding;

/**
 * Carries the fragment whose pager FragmentRefresher moves on to its next page.
 */
public final class ObMainFragment$PageCallback {
    public final ObMainFragment fragment;

    public ObMainFragment$PageCallback(ObMainFragment fragment) {
        this.fragment = fragment;
    }
}
