package app.foryou;

import kotlin.jvm.internal.Intrinsics;

import app.foryou.repo.ViewItem;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles one further page. It converts the results into rows, advances page, and splices the rows
 * into the current list.
 */
public final class AppendArticlesAction extends Lambda<Unit> implements Function2<List<? extends ViewItem.ArticleListOneLine>, Boolean, Unit> {
    public final ForYouViewModel viewModel;

    @Override
    public Unit invoke(List<? extends ViewItem.ArticleListOneLine> obj, Boolean obj2) {
        List list = obj;
        Boolean bool = obj2;
        ArrayList arrayList = new ArrayList();
        ForYouViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNull(bool);
        // The flag is stored before anything else. When it is true, the trailing row is dropped
        // below and RefreshRunnable stops fetching.
        viewModel.loading = bool.booleanValue();
        this.viewModel.loadingLiveData.setValue(Boolean.FALSE);
        if (list != null) {
            ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            int i = 0;
            for (Object obj3 : list) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ViewItem.ArticleListOneLine articleListOneLine = (ViewItem.ArticleListOneLine) obj3;
                boolean added;
                // A full second page gets an ad before the fifth item and in place of the tenth
                if (this.viewModel.page != 2 || list.size() < 10) {
                    added = arrayList.add(articleListOneLine);
                } else {
                    // For example, 10 items give 11 rows: 9 articles and 2 ads. The tenth article
                    // is dropped.
                    if (i == 4) {
                        arrayList.add(new ViewItem.DfpAd("/00000000/Example_app/Android/Middle_3"));
                    }
                    if (i == 9) {
                        added = arrayList.add(new ViewItem.DfpAd("/00000000/Example_app/Android/BottomAd/index"));
                    } else {
                        added = arrayList.add(articleListOneLine);
                    }
                }
                results.add(Boolean.valueOf(added));
                i = i2;
            }
        }
        ForYouViewModel current = this.viewModel;
        // page advances even when the list is null or empty.
        current.page++;
        List<ViewItem> oldList = current.articles.getValue();
        if (oldList != null) {
            ArrayList arrayList2 = new ArrayList();
            Intrinsics.checkNotNullExpressionValue(oldList, "oldData");
            arrayList2.addAll(oldList);
            // New items go in front of the trailing row; that row is dropped once nothing more is to come
            arrayList2.addAll(oldList.size() - 1, arrayList);
            if (this.viewModel.loading) {
                arrayList2.remove(arrayList2.size() - 1);
            }
            this.viewModel.articles.setValue(arrayList2);
        } else {
            // With no current list, the new rows become the whole list, without a trailing row.
            this.viewModel.articles.setValue(arrayList);
        }
        return Unit.INSTANCE;
    }

    public AppendArticlesAction(ForYouViewModel forYouViewModel) {
        super(2);
        this.viewModel = forYouViewModel;
    }

}
