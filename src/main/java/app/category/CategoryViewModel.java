/*
 * Keeps the category rows and a loading flag in LiveData, exposing read-only views of both to
 * observers. loadCategories ignores calls while loading is true, clears the error flag and asks
 * the data source to fetch, passing a fresh success and failure handler. On success the published
 * list is a title row followed by the fetched entries, and on failure it is a single error row,
 * with the error kept in lastError and hasError set. Both handlers publish the list before setting
 * loading back to false. Because they call setValue, the data source must invoke them on the main
 * thread.
 */
package app.category;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.category.data.remote.CategoryDataSource;
import app.category.data.remote.CategoryItem;
import app.error.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CategoryViewModel extends ViewModel {
    public final CategoryDataSource dataSource;
    public boolean hasError;
    public final MutableLiveData<Boolean> loadingState;
    public ErrorInfo lastError;
    public final MutableLiveData<Boolean> loading;

    public CategoryViewModel(CategoryDataSource categoryDataSource) {
        Intrinsics.checkNotNullParameter(categoryDataSource, "categoryDataSource");
        this.dataSource = categoryDataSource;
        this.loadingState = new MutableLiveData<>();
        // loading and items are the same objects as the mutable fields, typed as LiveData so
        // observers see every setValue.
        this.loading = this.loadingState;
        this.itemsState = new MutableLiveData<>();
        this.items = this.itemsState;
    }

    public final MutableLiveData<List<CategoryItem>> itemsState;
    public final LiveData<List<CategoryItem>> items;

    public final void loadCategories() {
        // The value is null before the first load, and areEqual(null, true) is false, so the first
        // call goes ahead.
        if (Intrinsics.areEqual(this.loadingState.getValue(), true)) {
        } else {
            this.loadingState.setValue(true);
            if (this.hasError) {
                this.hasError = false;
            }
            this.dataSource.fetchCategories(new CategoryViewModel.SuccessHandler(), new CategoryViewModel.ErrorHandler());
        }
    }

    final class SuccessHandler extends Lambda<Unit> implements Function1<List<? extends CategoryItem.CategoryEntry>, Unit> {
        @Override
        public Unit invoke(List<? extends CategoryItem.CategoryEntry> categories) {
            ArrayList itemList = new ArrayList();
            // the title row always comes first
            itemList.add(new CategoryItem.TitleItem(0, 1));
            // A null entry list, from an empty response body, still yields a list holding only the
            // title row, not an error row.
            if (categories != null) {
                itemList.addAll(categories);
            }

            // Published before loading turns false, so an observer reacting to the end of loading
            // already sees the new rows.
            CategoryViewModel.this.itemsState.setValue(itemList);

            CategoryViewModel.this.loadingState.setValue(false);
            return Unit.INSTANCE;
        } SuccessHandler() { super(1); }}

    final class ErrorHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
        @Override
        public Unit invoke(ErrorInfo error) {
            Intrinsics.checkNotNullParameter(error, "error");
            ArrayList errorItemList = new ArrayList();
            // ErrorItem(0, 1) likewise ignores its first argument and takes the default view type
            // 2.
            errorItemList.add(new CategoryItem.ErrorItem(0, 1));

            CategoryViewModel.this.itemsState.setValue(errorItemList);

            CategoryViewModel.this.loadingState.setValue(false);
            CategoryViewModel.this.hasError = true;
            Intrinsics.checkNotNullParameter(error, "<set-?>");
            CategoryViewModel.this.lastError = error;
            return Unit.INSTANCE;
        } ErrorHandler() { super(1); }
    }

}
