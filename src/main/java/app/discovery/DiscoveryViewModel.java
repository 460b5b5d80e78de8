/*
 * Holds the rows of the discovery screen. refresh asks the FeedLoader for page 1 and gives it a
 * success handler and an error handler. Each handler replaces the whole items list and clears the
 * loading flag. The public LiveData fields point at the same objects as the mutable ones, so
 * observers of itemsLive and isLoading see every value these handlers set.
 */
package app.discovery;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.error.AppPrefs;
import app.error.ErrorInfo;
import app.home.feed.FeedLoader;
import app.home.feed.HomeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class DiscoveryViewModel extends ViewModel {
    public final FeedLoader dataSource;
    public final MutableLiveData<Boolean> isLoading;
    public final LiveData<List<HomeItem>> itemsLive;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * refresh resets this to 1 and empties pageBuffer, and it requests only this page.
     */
    public int page = 1;
    public final List<HomeItem> pageBuffer = new ArrayList<>();
    public final MutableLiveData<Boolean> refreshFlag = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshing = this.refreshFlag;
    public final MutableLiveData<List<HomeItem>> items = new MutableLiveData<>();
    /**
     * The error handler sets this together with lastError, and the next refresh clears it.
     */
    public boolean hasError;
    public ErrorInfo lastError;

    public DiscoveryViewModel(FeedLoader feedLoader) {
        Intrinsics.checkNotNullParameter(feedLoader, "dataSource");
        this.dataSource = feedLoader;
        this.isLoading = this.loading;
        this.itemsLive = this.items;
    }

    final class LoadErrorHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
        @Override
        public Unit invoke(ErrorInfo errorInfo) {
            Intrinsics.checkNotNullParameter(errorInfo, "error");
            // Any load error replaces every row with a single NoConnection row.
            ArrayList<HomeItem> rows = new ArrayList<>();
            rows.add(new HomeItem.NoConnection());
            DiscoveryViewModel.this.items.setValue(rows);
            DiscoveryViewModel.this.loading.setValue(false);
            DiscoveryViewModel.this.hasError = true;
            Intrinsics.checkNotNullParameter(errorInfo, "<set-?>");
            DiscoveryViewModel.this.lastError = errorInfo;
            return Unit.INSTANCE;
        }

        LoadErrorHandler() {
            super(1);
        }
    }

    final class LoadSuccessHandler extends Lambda<Unit> implements Function2<List<? extends HomeItem.Source>, List<? extends HomeItem.Category>, Unit> {
        @Override
        public Unit invoke(List<? extends HomeItem.Source> sources, List<? extends HomeItem.Category> categories) {
            // Rows are built in screen order: sources header, sources, optional notification
            // prompt, category header, categories, activities header, activities. With both lists
            // present that makes 6 rows, or 7 when the prompt is added.
            ArrayList<HomeItem> rows = new ArrayList<>();
            rows.add(new HomeItem.Header("Sumber", true));
            if (sources != null) {
                rows.add(new HomeItem.SourceList((List) sources));
            }
            SharedPreferences sharedPreferences = AppPrefs.preferences;
            // AppPrefs.preferences must be initialised before a load succeeds; otherwise this
            // throws.
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            // The notification prompt row is added only while the saved notificationstatus flag is
            // false or absent.
            if (!sharedPreferences.getBoolean("notificationstatus", false)) {
                rows.add(new HomeItem.Notification());
            }
            rows.add(new HomeItem.Header("Jelajahi Kategori", false));
            if (categories != null) {
                rows.add(new HomeItem.CategoryList((List) categories));
            }
            rows.add(new HomeItem.Header("Aktivitasmu", false));
            rows.add(new HomeItem.Activities());
            DiscoveryViewModel.this.items.setValue(rows);
            DiscoveryViewModel.this.loading.setValue(false);
            return Unit.INSTANCE;
        }

        LoadSuccessHandler() {
            super(2);
        }
    }

    public final void refresh() {
        this.page = 1;
        this.pageBuffer.clear();
        // loading is set to true before load is called, so the false that the handlers set comes
        // after it even if the loader answers at once.
        this.loading.setValue(true);
        if (this.hasError) {
            this.hasError = false;
        }
        this.dataSource.load(this.page, new LoadSuccessHandler(), new LoadErrorHandler());
    }
}
