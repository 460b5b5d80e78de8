package app.onboarding.source.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.source.data.SourceItem;

import j.p.b.f_2;

/**
 * Base for onboarding list rows. A row is filled through bind and released through unbind.
 */
public abstract class OnboardingViewHolder extends RecyclerView.ViewHolder {
    public OnboardingViewHolder(View view) {
        super(view);
        f_2.e(view, "view");
    }

    public abstract void bind(SourceItem sourceItem);

    public abstract void unbind();
}
