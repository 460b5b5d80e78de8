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
 * Holds the interest-source list and the loading flag. categories and loading are the same objects
 * as categoriesState and loadingState, exposed read-only.
 */
public final class InterestSourceViewModel extends ViewModel {
    public final LiveData<List<InterestItem>> categories;
    public final MutableLiveData<List<InterestItem>> categoriesState;
    public final InterestDataSource dataSource;
    public boolean hasError;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> loadingState;
    public ErrorInfo lastError;

    public InterestSourceViewModel(InterestDataSource categoryDataSource) {
        Intrinsics.checkNotNullParameter(categoryDataSource, "categoryDataSource");
        this.dataSource = categoryDataSource;
        MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
        this.loadingState = loadingData;
        this.loading = loadingData;
        MutableLiveData<List<InterestItem>> categoriesData = new MutableLiveData<>();
        this.categoriesState = categoriesData;
        this.categories = categoriesData;
    }

    public final void loadCategories() {
        // A load is refused only while loadingState holds TRUE. A null or false value lets it
        // start.
        if (!Intrinsics.areEqual(this.loadingState.getValue(), Boolean.TRUE)) {
            // Set before the request starts, so a second call made in the meantime is dropped.
            this.loadingState.setValue(Boolean.TRUE);
            // A failed previous load is forgotten when a new one starts. Only the error handler
            // sets the flag again.
            if (this.hasError) {
                this.hasError = false;
            }
            InterestDataSource interestDataSource = this.dataSource;


            // On success a null list becomes an empty one, so observers always receive a list.
            final class CategoriesLoadedHandler extends Lambda<Unit> implements Function1<List<? extends InterestItem.SourceItem>, Unit> {
                @Override
                public Unit invoke(List<? extends InterestItem.SourceItem> list) {
                    List<? extends InterestItem.SourceItem> categoriesList = list;

                    ArrayList categoryItems = new ArrayList();
                    if (categoriesList != null) {
                        categoryItems.addAll(categoriesList);
                    }

                    categoriesState.setValue(categoryItems);
                    // Both handlers clear loadingState, so a finished request of either kind lets
                    // the next load start.
                    loadingState.setValue(false);
                    return Unit.INSTANCE;
                }


                CategoriesLoadedHandler() {
                    super(1);
                }
            }

            // On failure the list becomes a single error row, and the ErrorInfo is kept in
            // lastError.
            final class CategoriesErrorHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
                @Override
                public Unit invoke(ErrorInfo error) {
                    Intrinsics.checkNotNullParameter(error, "error");

                    ArrayList<InterestItem> categoryItems = new ArrayList<>();
                    InterestItem.ErrorItem element = new InterestItem.ErrorItem(0, 1);
                    categoryItems.add(element);

                    categoriesState.setValue(categoryItems);
                    loadingState.setValue(false);
                    hasError = true;
                    ErrorInfo errorInfo = error;
                    Intrinsics.checkNotNullParameter(errorInfo, "<set-?>");
                    lastError = errorInfo;
                    return Unit.INSTANCE;
                }

                CategoriesErrorHandler() {
                    super(1);
                }
            }

            interestDataSource.load(new CategoriesLoadedHandler(), new CategoriesErrorHandler());

        }
    }
}
