/*
 * Holds the video list's state for the screen: the row list, a loading flag, an error flag and
 * paging counters. load starts a fresh first page through loadHeaderAndTags and builds the rows as
 * tags, videos with recommendations spliced in, and a trailing loading footer. Later pages are
 * merged by AppendPageCallback and their failures recorded by LoadErrorCallback, both of which
 * write to the fields here.
 */
package app.video.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.error.ErrorInfo;
import app.feed.remote.FeedItem;
import app.feed.remote.FeedSource;


import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class VideoListViewModel extends ViewModel {
    public final MutableLiveData<Boolean> mutableLoading;
    /**
     * loadingState, items and error are the same objects as their mutable counterparts, exposed
     * under other names.
     */
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<List<FeedItem>> mutableItems;
    public final LiveData<List<FeedItem>> items;
    public final MutableLiveData<Boolean> mutableError;
    public final MutableLiveData<Boolean> error;
    /**
     * hasError and lastError are plain fields, not LiveData, so changing them notifies no
     * observer.
     */
    public boolean hasError;
    public ErrorInfo lastError;
    public boolean isLastPage;
    public int page;
    /**
     * Starts at 2 because load itself fetches page 1.
     */
    public int nextPage;
    public final FeedSource dataSource;

    public VideoListViewModel(FeedSource dataSource) {
        this.dataSource = dataSource;
        this.mutableLoading = new MutableLiveData<>();
        this.loadingState = mutableLoading;
        this.mutableItems = new MutableLiveData<>();
        this.items = mutableItems;
        this.mutableError = new MutableLiveData<>();
        this.error = mutableError;
        this.page = 1;
        this.nextPage = 2;
    }

    /**
     * Resets paging and the error flag before the request, so a reload after the last page or
     * after a failure starts clean.
     */
    public final void load(String orderBy) {
        this.page = 1;
        this.nextPage = 2;
        this.isLastPage = false;
        this.mutableLoading.setValue(Boolean.TRUE);
        if (this.hasError) {
            this.hasError = false;
        }
        this.dataSource.loadHeaderAndTags(orderBy, page, new Function3<FeedItem.TagList, List<? extends FeedItem.Video>, List<? extends FeedItem.Video>, Unit>() {
            @Override
            public Unit invoke(FeedItem.TagList tags, List<? extends FeedItem.Video> videos, List<? extends FeedItem.Video> recommended) {
                ArrayList<FeedItem> items = new ArrayList<>();
                if (tags != null) {
                    items.add(tags);
                }
                // With six videos and two recommended, the list becomes tags, v0 to v3, the
                // header, the recommendation list, v4, v5 and the footer, ten rows in all; with
                // four videos or fewer, or with an empty recommended list, no recommendation rows
                // are added.
                if (videos != null) {
                    ArrayList<Boolean> added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videos, 10));
                    int itemIndex = 0;
                    for (FeedItem.Video video : videos) {
                        int nextIndex = itemIndex + 1;
                        // Guards the int index against overflow, throwing instead of letting it
                        // wrap negative.
                        if (itemIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        // Recommendations go in after the first four videos.
                        if (itemIndex == 4 && recommended != null && !recommended.isEmpty()) {
                            items.add(new FeedItem.Header("Video Rekomendasi", true));
                            items.add(new FeedItem.RecommendationList((List) recommended));
                        }
                        added.add(Boolean.valueOf(items.add(video)));
                        itemIndex = nextIndex;
                    }
                }
                // This trailing footer is the item AppendPageCallback inserts new pages in front
                // of.
                items.add(new FeedItem.Loading(0, 1));
                mutableItems.setValue(items);
                mutableLoading.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }, new Function1<ErrorInfo, Unit>() {
            @Override
            public Unit invoke(ErrorInfo errorInfo) {
                ArrayList<FeedItem> items = new ArrayList<>();
                // On failure the list holds a single NoConnection row and no footer.
                items.add(new FeedItem.NoConnection(0, 1));
                mutableItems.setValue(items);
                mutableLoading.setValue(Boolean.FALSE);
                VideoListViewModel.this.hasError = true;
                VideoListViewModel.this.lastError = errorInfo;
                return Unit.INSTANCE;
            }
        });
    }
}
