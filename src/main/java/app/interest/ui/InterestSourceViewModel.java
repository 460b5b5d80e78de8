/*
 * Loads interest sources from an InterestDataSource and publishes the result as LiveData for the
 * UI, along with a loading flag. loadSources sets loading to true and passes two handlers to the
 * data source. The success handler posts the loaded items and the error handler posts a single
 * error item, and each one then sets loading back to false. LiveData.setValue may only be called
 * on the main thread, so the data source must invoke these handlers there.
 */
package app.interest.ui;

import androidx.lifecycle.LiveData;

import app.error.ErrorInfo;
import app.interest.data.InterestDataSource;
import app.interest.data.InterestItem;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the interest-source list and the loading flag. sources and loading are the same objects as
 * sourcesState and loadingState, exposed read-only.
 */
public final class InterestSourceViewModel extends ViewModel {
    public final LiveData<List<InterestItem>> sources;
    public final MutableLiveData<List<InterestItem>> sourcesState;
    public final InterestDataSource dataSource;
    /**
     * Set by the error handler and cleared at the start of each new load, so it reflects only the
     * most recent attempt.
     */
    public boolean hasError;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> loadingState;
    /**
     * The ErrorInfo from the last failed load. A later successful load does not clear it.
     */
    public ErrorInfo lastError;

    public InterestSourceViewModel(InterestDataSource categoryDataSource) {
        Intrinsics.checkNotNullParameter(categoryDataSource, "categoryDataSource");
        this.dataSource = categoryDataSource;
        MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
        this.loadingState = loadingData;
        this.loading = loadingData;
        MutableLiveData<List<InterestItem>> sourcesData = new MutableLiveData<>();
        this.sourcesState = sourcesData;
        this.sources = sourcesData;
    }

    public final void loadSources() {
        // Calls made while loading is TRUE are dropped. A null value, before any load has run,
        // counts as not loading.
        if (!Intrinsics.areEqual(this.loadingState.getValue(), Boolean.TRUE)) {
            this.loadingState.setValue(Boolean.TRUE);
            if (this.hasError) {
                this.hasError = false;
            }
            InterestDataSource interestDataSource = this.dataSource;


            final class SourcesLoadedHandler extends Lambda<Unit> implements Function1<List<? extends InterestItem.SourceItem>, Unit> {
                @Override
                public Unit invoke(List<? extends InterestItem.SourceItem> loaded) {
                    // Copies into a fresh list so that a null result is published as an empty list
                    // rather than as null.
                    ArrayList items = new ArrayList();
                    if (loaded != null) {
                        items.addAll(loaded);
                    }

                    sourcesState.setValue(items);
                    loadingState.setValue(false);
                    return Unit.INSTANCE;
                }


                SourcesLoadedHandler() {
                    super(1);
                }
            }

            final class SourcesErrorHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
                @Override
                public Unit invoke(ErrorInfo error) {
                    Intrinsics.checkNotNullParameter(error, "error");

                    ArrayList<InterestItem> items = new ArrayList<>();
                    // A failed load replaces any earlier list with just this one error entry.
                    items.add(new InterestItem.ErrorItem(0, 1));

                    sourcesState.setValue(items);
                    loadingState.setValue(false);
                    hasError = true;
                    Intrinsics.checkNotNullParameter(error, "<set-?>");
                    lastError = error;
                    return Unit.INSTANCE;
                }

                SourcesErrorHandler() {
                    super(1);
                }
            }

            // The handlers are inner classes that capture this ViewModel, so they write its
            // LiveData and fields directly when the data source invokes them.
            interestDataSource.load(new SourcesLoadedHandler(), new SourcesErrorHandler());

        }
    }
}
