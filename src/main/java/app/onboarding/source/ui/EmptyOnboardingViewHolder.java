package app.onboarding.source.ui;

import android.view.View;

import app.onboarding.source.data.SourceItem;

import j.p.b.f_2;

/**
 * bind reads nothing from the item, and unbind has nothing to release.
 */
public final class EmptyOnboardingViewHolder extends OnboardingViewHolder {
    public EmptyOnboardingViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(SourceItem sourceItem) {
        f_2.e(sourceItem, "data");
    }

    @Override
    public void unbind() {
    }
}
