/*
 * Holds the onboarding source list for the UI and loads it through a CategoryDataSource.
 * loadSources sets isLoading to true and asks the data source. Its success or failure callback
 * then replaces the whole list and sets isLoading back to false. On success the list is one title
 * row followed by the sources; on failure it is a single error row, while hasError and error keep
 * the cause. isLoadingState and sources are read-only views of the same LiveData objects that are
 * mutated here.
 */
package app.onboarding.source;

import androidx.lifecycle.LiveData;

import app.error.ErrorInfo;
import app.onboarding.source.data.CategoryDataSource;
import app.onboarding.source.data.SourceItem;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SourceViewModel extends ViewModel {
    public final CategoryDataSource dataSource;
    public final MutableLiveData<Boolean> isLoading;
    public final LiveData<Boolean> isLoadingState;
    public final MutableLiveData<List<SourceItem>> sourcesState;
    public final LiveData<List<SourceItem>> sources;
    public boolean hasError;
    public ErrorInfo error;

    public final void loadSources() {
        // isLoading starts with no value, and areEqual handles that null, so the first call goes
        // ahead; any call made while it is true is dropped.
        if (!Intrinsics.areEqual(this.isLoading.getValue(), Boolean.TRUE)) {
            if (this.hasError) {
                // Reset at the start of each attempt; error still holds the previous failure until
                // a new one replaces it.
                this.hasError = false;
            }

            // Set before the request so calls made while it is pending are ignored; only the two
            // callbacks below set it back to false.
            this.isLoading.setValue(Boolean.TRUE);

            // Puts a title row in front of the loaded sources.
            final class OnSourcesLoaded extends Lambda<Unit> implements Function1<List<? extends SourceItem.Source>, Unit> {
                OnSourcesLoaded() {
                    super(1);
                }

                @Override
                public Unit invoke(List<? extends SourceItem.Source> list) {
                    ArrayList<SourceItem> items = new ArrayList<>();
                    // The mask has bit 0 set, so the view type becomes the default 0 and the
                    // adapter uses the title layout.
                    items.add(new SourceItem.TitleItem(0, 1));
                    // A null list, from a null response body, still produces the title row on its
                    // own.
                    if (list != null) {
                        items.addAll(list);
                    }
                    // LiveData.setValue must be called on the main thread and throws otherwise.
                    SourceViewModel.this.sourcesState.setValue(items);
                    SourceViewModel.this.isLoading.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            }

            // Remembers the error and shows a single error row.
            final class OnSourcesFailed extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
                OnSourcesFailed() {
                    super(1);
                }

                @Override
                public Unit invoke(ErrorInfo error) {
                    Intrinsics.checkNotNullParameter(error, "error");
                    ArrayList<SourceItem> items = new ArrayList<>();
                    SourceViewModel viewModel = SourceViewModel.this;
                    viewModel.hasError = true;
                    viewModel.error = error;
                    // Mask bit 0 set, so the item gets the default view type 2.
                    items.add(new SourceItem.ErrorItem(0, 1));
                    SourceViewModel.this.sourcesState.setValue(items);
                    SourceViewModel.this.isLoading.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            }

            // Fresh callback objects are made on each call, and each one writes back into this
            // view model.
            this.dataSource.loadSources(new OnSourcesLoaded(), new OnSourcesFailed());
        }
    }

    public SourceViewModel(CategoryDataSource categoryDataSource) {
        super();
        Intrinsics.checkNotNullParameter(categoryDataSource, "categoryDataSource");
        this.dataSource = categoryDataSource;
        // No initial value, so observers receive nothing until the first load finishes.
        this.isLoading = new MutableLiveData();
        this.isLoadingState = this.isLoading;
        this.sourcesState = new MutableLiveData();
        this.sources = this.sourcesState;
    }
}
