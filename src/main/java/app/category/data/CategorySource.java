/*
 * Declares an asynchronous category loader that reports either a list of Category objects to
 * onSuccess or an ErrorInfo to onFailure.
 */
package app.category.data;

import app.category.data.CategoryItem.Category;
import app.error.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public interface CategorySource {
    void loadCategories(Function1<? super List<Category>, Unit> onSuccess,
                        Function1<? super ErrorInfo, Unit> onFailure);
}
