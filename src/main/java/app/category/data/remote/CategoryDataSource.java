/*
 * Contract for an asynchronous category fetch that reports either the entry list or an ErrorInfo
 * through callbacks.
 */
package app.category.data.remote;

import app.error.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public interface CategoryDataSource {
    void fetchCategories(Function1<? super List<CategoryItem.CategoryEntry>, Unit> onSuccess, Function1<? super ErrorInfo, Unit> onFailure);
}
