package app.category.data2;

import app.error.ErrorInfo;

import j.p.a.l_2;

import java.util.List;

public interface CategoryDataSource {
    /**
     * onSuccess may receive null; CategoryViewModel then shows only the title row.
     */
    void fetchCategories(l_2<? super List<CategoryItem.CategoryEntry>, j.l_2> onSuccess, l_2<? super ErrorInfo, j.l_2> onFailure);
}
