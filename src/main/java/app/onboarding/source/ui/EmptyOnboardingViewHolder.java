/*
 * Row holder for the onboarding list that leaves its inflated view unchanged: bind only rejects a
 * null item, and unbind does nothing.
 */
package app.onboarding.source.ui;

import android.view.View;

import app.onboarding.source.data.SourceItem;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyOnboardingViewHolder extends OnboardingViewHolder {
    public EmptyOnboardingViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(SourceItem sourceItem) {
        Intrinsics.checkNotNullParameter(sourceItem, "data");
    }

    @Override
    public void unbind() {
    }
}
