/*
 * Binds a video-list row by putting a horizontal VideoListAdapter over the item's videos into the
 * row's nested RecyclerView; taps inside reach the fragment through that adapter.
 */
package app.foryou.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.foryou.repo.ViewItem;

import com.grid.official.R;
import com.grid.official.foryou.ForYouFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRowViewHolder extends ForYouItemHolder {
    public final ForYouFragment fragment;

    public VideoRowViewHolder(ForYouFragment forYouFragment, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(forYouFragment, "fragment");
        Intrinsics.checkNotNullParameter(view, "view");
        this.fragment = forYouFragment;
    }

    @Override
    public void bind(ViewItem viewItem) {
        Intrinsics.checkNotNullParameter(viewItem, "data");
        // Any other item type yields null here, which the check below turns into an exception.
        ViewItem.VideoList videoList = viewItem instanceof ViewItem.VideoList ? (ViewItem.VideoList) viewItem : null;
        RecyclerView recyclerView = this.itemView.findViewById(R.id.horizontalRecyclerview);
        // A new layout manager and a new adapter are set on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        List<ViewItem.Video> list = videoList != null ? videoList.videoList : null;
        // Throws when the item is not a VideoList or its videoList is null, so the adapter never
        // receives null.
        Intrinsics.checkNotNull(list);
        // The adapter keeps this list as given, so its size is the number of cards.
        recyclerView.setAdapter(new VideoListAdapter(this.fragment, list));
    }

    @Override
    public void unbind() {
    }
}
