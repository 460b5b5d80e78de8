/*
 * Loads the interest categories from a CategorySource and exposes them, together with a loading
 * flag, as LiveData. loadCategories sets loading and hands the source one handler for success and
 * one for failure. Each handler publishes a list and clears loading. A failed load is published as
 * a single error row and is also kept in hasError and lastError.
 */
package app.interest.category;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.category.data.CategoryItem;
import app.category.data.CategorySource;
import app.error.ErrorInfo;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class InterestCategoryViewModel extends ViewModel {
    public final CategorySource dataSource;
    /**
     * categories and loading below are the same objects as the mutable fields, so observers of
     * either one see every setValue made here.
     */
    public final MutableLiveData<List<CategoryItem>> mutableCategories;
    public final LiveData<List<CategoryItem>> categories;
    public final MutableLiveData<Boolean> mutableLoading;
    public final MutableLiveData<Boolean> loading;
    public boolean hasError;
    public ErrorInfo lastError;

    public InterestCategoryViewModel(CategorySource categorySource) {
        Intrinsics.checkNotNullParameter(categorySource, "interestCategoryDataSource");
        this.dataSource = categorySource;
        MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
        this.mutableLoading = loadingData;
        this.loading = loadingData;
        MutableLiveData<List<CategoryItem>> categoriesData = new MutableLiveData<>();
        this.mutableCategories = categoriesData;
        this.categories = categoriesData;
    }

    /**
     * The loading flag doubles as a guard: a call made while it is TRUE returns without touching
     * the source. Its first value is null, which is not TRUE, so the first call goes ahead.
     */
    public final void loadCategories() {
        if (!Intrinsics.areEqual(this.mutableLoading.getValue(), Boolean.TRUE)) {
            this.mutableLoading.setValue(Boolean.TRUE);
            if (this.hasError) {
                this.hasError = false;
            }
            CategorySource categorySource = this.dataSource;
            final class LoadSuccessHandler extends Lambda<Unit> implements Function1<List<? extends CategoryItem.Category>, Unit> {
                @Override
                public Unit invoke(List<? extends CategoryItem.Category> loaded) {
                    // Copies into a fresh list, so the published value is not the source's own
                    // list. A null result is published as an empty list, never as null.
                    ArrayList result = new ArrayList<>();
                    if (loaded != null) {
                        result.addAll(loaded);
                    }
                    // LiveData.setValue must run on the main thread, so the source has to invoke
                    // both handlers there.
                    InterestCategoryViewModel.this.mutableCategories.setValue(result);
                    InterestCategoryViewModel.this.mutableLoading.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }

                public LoadSuccessHandler() {
                    super(1);
                }
            }
            final class LoadErrorHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
                @Override
                public Unit invoke(ErrorInfo error) {
                    Intrinsics.checkNotNullParameter(error, "error");
                    ArrayList<CategoryItem> errorList = new ArrayList<>();
                    // This one-item list replaces any categories shown before, so observers see
                    // the error row instead of the earlier data.
                    errorList.add(new CategoryItem.ErrorItem(0, 1));
                    InterestCategoryViewModel.this.mutableCategories.setValue(errorList);
                    InterestCategoryViewModel.this.mutableLoading.setValue(Boolean.FALSE);
                    InterestCategoryViewModel viewModel = InterestCategoryViewModel.this;
                    viewModel.hasError = true;
                    Intrinsics.checkNotNullParameter(error, "<set-?>");
                    viewModel.lastError = error;
                    return Unit.INSTANCE;
                }

                public LoadErrorHandler() {
                    super(1);
                }
            }
            categorySource.loadCategories(new LoadSuccessHandler(), new LoadErrorHandler());
        }
    }
}
