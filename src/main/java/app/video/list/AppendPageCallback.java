/*
 * Receives one further page of videos and merges it into the view model's list. It records whether
 * this was the last page, turns the loading indicator off and advances nextPage. The new videos
 * are then spliced in before the list's trailing footer, and the footer is removed once the last
 * page has arrived.
 */
package app.video.list;

import app.feed.remote.FeedItem;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AppendPageCallback extends Lambda<Unit> implements Function2<List<? extends FeedItem.Video>, Boolean, Unit> {
    public final VideoListViewModel viewModel;

    @Override
    public Unit invoke(List<? extends FeedItem.Video> videos, Boolean lastPage) {
        ArrayList<FeedItem> items = new ArrayList<>();
        viewModel.isLastPage = lastPage;
        viewModel.mutableLoading.setValue(Boolean.FALSE);
        if (videos != null) {
            ArrayList<Boolean> added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videos, 10));
            for (FeedItem.Video video : videos) {
                added.add(Boolean.valueOf(items.add(video)));
            }
        }
        // Advanced on every delivered page, so the next request asks for the following page.
        ++viewModel.nextPage;
        List<FeedItem> oldValue = viewModel.mutableItems.getValue();
        // With an old list [tags, v0..v5, footer] of size 8 and three new videos, the videos go in
        // at index 7, giving v5, n0, n1, n2 and then the footer; on the last page the footer is
        // removed and the list ends at n2.
        if (oldValue != null) {
            ArrayList<FeedItem> actual = new ArrayList<>();
            actual.addAll(oldValue);
            // The new page goes in front of the trailing footer item.
            actual.addAll(oldValue.size() - 1, items);
            if (viewModel.isLastPage) {
                actual.remove(actual.size() - 1);
            }
            viewModel.mutableItems.setValue(actual);
        } else {
            // With no earlier list, the page is published as is, without a footer item.
            viewModel.mutableItems.setValue(items);
        }
        return Unit.INSTANCE;
    }

    public AppendPageCallback(VideoListViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }
}
