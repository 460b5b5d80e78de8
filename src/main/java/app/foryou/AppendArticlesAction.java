/*
 * Handles a page of articles from fetchCategory, which RefreshRunnable requests with this action
 * and ErrorStateAction. It records whether this was the last page and turns loading off. It then
 * builds the new rows, with ads on page 2, and advances page. Finally it publishes a copy of the
 * current list with the new rows spliced in front of its trailing row, so the list the adapter
 * last diffed is not changed in place.
 */
package app.foryou;

import kotlin.jvm.internal.Intrinsics;

import app.foryou.repo.ViewItem;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class AppendArticlesAction extends Lambda<Unit> implements Function2<List<? extends ViewItem.ArticleListOneLine>, Boolean, Unit> {
    public final ForYouViewModel viewModel;

    @Override
    public Unit invoke(List<? extends ViewItem.ArticleListOneLine> list, Boolean lastPage) {
        ArrayList newRows = new ArrayList();
        // A null lastPage throws NullPointerException here, before any view model state changes.
        Intrinsics.checkNotNull(lastPage);
        this.viewModel.lastPageReached = lastPage.booleanValue();
        this.viewModel.loadingLiveData.setValue(Boolean.FALSE);
        if (list != null) {
            ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            int i = 0;
            for (Object element : list) {
                int n = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ViewItem.ArticleListOneLine articleListOneLine = (ViewItem.ArticleListOneLine) element;
                boolean added;
                // A full second page gets an ad before the fifth item and in place of the tenth
                if (this.viewModel.page != 2 || list.size() < 10) {
                    added = newRows.add(articleListOneLine);
                } else {
                    if (i == 4) {
                        newRows.add(new ViewItem.DfpAd("/00000000/Example_app/Android/Middle_3"));
                    }
                    if (i == 9) {
                        added = newRows.add(new ViewItem.DfpAd("/00000000/Example_app/Android/BottomAd/index"));
                    } else {
                        added = newRows.add(articleListOneLine);
                    }
                }
                results.add(Boolean.valueOf(added));
                i = n;
            }
        }
        // page advances even when list is null, so the next request asks for the following page.
        this.viewModel.page++;
        List<ViewItem> oldList = this.viewModel.articles.getValue();
        if (oldList != null) {
            ArrayList rows = new ArrayList();
            Intrinsics.checkNotNullExpressionValue(oldList, "oldData");
            rows.addAll(oldList);
            // New items go in front of the trailing row; that row is dropped once nothing more is to come
            rows.addAll(oldList.size() - 1, newRows);
            if (this.viewModel.lastPageReached) {
                rows.remove(rows.size() - 1);
            }
            this.viewModel.articles.setValue(rows);
        } else {
            this.viewModel.articles.setValue(newRows);
        }
        return Unit.INSTANCE;
    }

    public AppendArticlesAction(ForYouViewModel forYouViewModel) {
        super(2);
        this.viewModel = forYouViewModel;
    }

}
