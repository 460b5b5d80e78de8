/*
 * Base RecyclerView holder for onboarding rows: each subclass fills its row from a SourceItem in
 * bind and undoes that in unbind.
 */
package app.onboarding.source.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.source.data.SourceItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class OnboardingViewHolder extends RecyclerView.ViewHolder {
    public OnboardingViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public abstract void bind(SourceItem sourceItem);

    public abstract void unbind();
}
