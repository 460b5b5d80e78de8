/*
 * Immutable carrier of one ObMainFragment reference, set once in the constructor and never checked
 * for null.
 */
package com.grid.official.onboarding;

/**
 * Carries the fragment whose pager FragmentRefresher moves on to its next page.
 */
public final class PageCallback {
    public final ObMainFragment fragment;

    public PageCallback(ObMainFragment fragment) {
        this.fragment = fragment;
    }
}
