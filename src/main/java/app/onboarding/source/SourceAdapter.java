/*
 * Feeds a RecyclerView from the list held in the fragment's view model LiveData, which is read
 * again on every call rather than kept in the adapter. Each item's own view type picks the layout:
 * 0 inflates the title layout into an EmptyOnboardingViewHolder, and any other value inflates the
 * item layout into a SourceViewHolder that also receives the fragment. Binding and recycling cast
 * every holder to OnboardingViewHolder, so both holder classes have to be OnboardingViewHolder
 * subtypes for those casts to pass.
 */
package app.onboarding.source;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.source.data.SourceItem;
import app.onboarding.source.ui.EmptyOnboardingViewHolder;
import app.onboarding.source.ui.OnboardingViewHolder;
import app.onboarding.source.ui.SourceViewHolder;
import app.util.AppUtilsKt;

import com.grid.official.R;
import com.grid.official.onboarding.source.SourceFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SourceAdapter extends RecyclerView.Adapter {
    public final SourceFragment fragment;
    public final SourceDiffCallback diffCallback;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OnboardingViewHolder viewHolder = (OnboardingViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // With no list yet the holder is left unbound; getItemCount reports 0 in that state, so
        // this case is not normally reached.
        List<SourceItem> sources = this.getSources();
        if (sources != null) {
            viewHolder.bind(sources.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context ctx = parent.getContext();
        // Only type 0 gets the title layout; 1 from Source and 2 from ErrorItem both fall to the
        // else branch.
        if (viewType == 0) {
            Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
            View view = AppUtilsKt.inflate(ctx, R.layout.source_title, parent);
            return new EmptyOnboardingViewHolder(view);
        } else {
            SourceFragment fragment = this.fragment;
            Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
            View view = AppUtilsKt.inflate(ctx, R.layout.source_item, parent);
            return new SourceViewHolder(fragment, view);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        OnboardingViewHolder viewHolder = (OnboardingViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Runs when the holder scrolls away, before it can be bound to another position.
        viewHolder.unbind();
    }

    @Override
    public int getItemViewType(int position) {
        List<SourceItem> sources = this.getSources();
        if (sources != null) {
            SourceItem item = sources.get(position);
            if (item != null) {
                return item.getViewType();
            }
        }
        // A null list or a null item falls back to type 0, the title layout.
        return 0;
    }

    @Override
    public int getItemCount() {
        List sources = this.getSources();
        return sources != null ? sources.size() : 0;
    }

    public final List<SourceItem> getSources() {
        // Count, type and bind each read this value separately, so they agree only while the
        // LiveData value stays the same between those calls.
        return this.fragment.getViewModel().sources.getValue();
    }

    public SourceAdapter(SourceFragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.diffCallback = new SourceDiffCallback();
    }
}
