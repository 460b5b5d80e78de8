package app.category.data;

import app.category.data.CategoryItem.Category;
import app.error.ErrorInfo;

import j.p.a.l_2;

import java.util.List;

/**
 * Results come back through one of two callbacks: onSuccess with the categories, onFailure with an
 * ErrorInfo.
 */
public interface CategorySource {
    void loadCategories(l_2<? super List<Category>, j.l_2> onSuccess,
                        l_2<? super ErrorInfo, j.l_2> onFailure);
}
