package com.grid.official.onboarding;

/**
 * Carries the fragment whose pager FragmentRefresher moves on to its next page.
 */
public final class ObMainFragment$PageCallback {
    public final ObMainFragment this$0;

    public ObMainFragment$PageCallback(ObMainFragment fragment) {
        this.this$0 = fragment;
    }
}
