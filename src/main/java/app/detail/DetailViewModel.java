/*
 * Coordinates one article load for the detail screen and owns the LiveData the screen observes.
 * loadDetail switches loading on and asks the detail repository for the article. DetailCallback
 * then fills the package-private fields and chains the comment request. If the detail fails, the
 * error lambda here builds a list holding only a no-connection row and passes it to ErrorHandler.
 * hasError and lastError are plain fields with setters for other code; loadDetail only clears
 * hasError.
 */
package app.detail;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.comment.repository.CommentPageRepository;
import app.comment.repository.CommentRepository;
import app.comment.repository.FeedItem;
import app.error.AppPrefs;
import app.error.ErrorInfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one article: the detail first, then its first comments. items and loading are the same
 * objects as itemsState and loadingState. The text fields hold the values the detail screen sends
 * with its analytics and bookmark calls; they stay null until a detail has loaded (Kotlin then
 * reads them as nullable, so toString() gives "null").
 */
public final class DetailViewModel extends ViewModel {
    /**
     * Used by loadDetail for the article itself; commentRepository is used by DetailCallback for
     * the first comments.
     */
    public final CommentPageRepository detailRepository;
    public final CommentRepository commentRepository;
    private final MutableLiveData<List<FeedItem>> itemsState;
    private final MutableLiveData<Boolean> loadingState;
    /**
     * Set to true only by the detail error path in loadDetail; nothing in this class sets it back
     * to false.
     */
    private final MutableLiveData<Boolean> errorVisibleState;
    /**
     * Cleared at the start of each loadDetail; within this class, only setHasError raises it.
     */
    private boolean hasError;
    private ErrorInfo lastError;

    String title;
    String thumb;
    String date;
    String type;
    String siteName;
    String publishedBy;
    String author;
    String source;
    String parentName;
    String subcategory;
    String tagNames;
    /**
     * Number of tag titles from the last loaded detail. It is zero before any load, since an int
     * field starts at 0.
     */
    int tagCount;

    public DetailViewModel(CommentPageRepository detailRepository, CommentRepository commentRepository) {
        super();
        Intrinsics.checkNotNullParameter(detailRepository, "detailRepository");
        Intrinsics.checkNotNullParameter(commentRepository, "commentRepository");
        this.detailRepository = detailRepository;
        this.commentRepository = commentRepository;
        this.itemsState = new MutableLiveData<>();
        this.loadingState = new MutableLiveData<>();
        this.errorVisibleState = new MutableLiveData<>();
    }

    /**
     * While a load runs, the loader ignores this call, so loading stays on until the first load
     * ends.
     */
    public final void loadDetail() {
        // Uses setValue, so loadDetail must be called on the main thread. Loading is set before
        // the request, so a callback can switch it off afterwards.
        this.loadingState.setValue(Boolean.TRUE);
        if (this.hasError) {
            this.hasError = false;
        }
        // A new callback for each call, so the items list it creates belongs to this load only.
        final DetailCallback callback = new DetailCallback(this);
        this.detailRepository.loadDetail(1, callback, new Function1<ErrorInfo, Unit>() {
            @Override
            public Unit invoke(ErrorInfo error) {
                // Without a detail the list holds only the error row, and the snackbar is shown.
                List<FeedItem> items = new ArrayList<>();
                items.add(new FeedItem.NoConnection(0, 1));
                // Raised before ErrorHandler runs; a later successful load does not lower it here.
                DetailViewModel.this.errorVisibleState.setValue(Boolean.TRUE);
                // The same DetailCallback is handed to ErrorHandler, as DetailCallback itself does
                // on a comment error, so both failure paths reach ErrorHandler the same way.
                new ErrorHandler(callback, items).invoke(error);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Counts one more article read. MainActivity loads an interstitial at every fifth count.
     */
    public static final void incrementArticleCount(DetailViewModel viewModel) {
        // Read, add one, write back: a missing key reads as 0, and the sum is saved with apply.
        // Example: a stored 4 becomes 5.
        SharedPreferences preferences = AppPrefs.preferences;
        preferences.edit().putInt("count_article", preferences.getInt("count_article", 0) + 1).apply();
    }

    public final MutableLiveData<List<FeedItem>> getItems() {
        return this.itemsState;
    }

    public final MutableLiveData<List<FeedItem>> getItemsState() {
        return this.itemsState;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loadingState;
    }

    public final MutableLiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    public final MutableLiveData<Boolean> getErrorVisible() {
        return this.errorVisibleState;
    }

    /**
     * A plain flag, not LiveData, so observers are not told when it changes.
     */
    public final boolean getHasError() {
        return this.hasError;
    }

    public final void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public final ErrorInfo getError() {
        return this.lastError;
    }

    /**
     * The Kotlin setter check rejects null. getError returns null until this has been called.
     */
    public final void setLastError(ErrorInfo error) {
        Intrinsics.checkNotNullParameter(error, "<set-?>");
        this.lastError = error;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getThumb() {
        return this.thumb;
    }

    @Nullable
    public final String getDate() {
        return this.date;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    @Nullable
    public final String getSiteName() {
        return this.siteName;
    }

    @Nullable
    public final String getPublishedBy() {
        return this.publishedBy;
    }

    @Nullable
    public final String getAuthor() {
        return this.author;
    }

    @Nullable
    public final String getSource() {
        return this.source;
    }

    @Nullable
    public final String getParentName() {
        return this.parentName;
    }

    @Nullable
    public final String getSubcategory() {
        return this.subcategory;
    }

    @Nullable
    public final String getTagNames() {
        return this.tagNames;
    }

    public final int getTagCount() {
        return this.tagCount;
    }
}
