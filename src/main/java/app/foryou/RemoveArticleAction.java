/*
 * Removes one row, by position, from the view model's article list and publishes a shortened copy;
 * ForYouAdapter attaches this action to each notification holder. Copying leaves the list last
 * handed to the adapter's diff unchanged. A null position throws NullPointerException on unboxing,
 * and a null list leaves everything as it was.
 */
package app.foryou;

import kotlin.jvm.internal.Intrinsics;

import app.foryou.repo.ViewItem;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class RemoveArticleAction extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final ForYouAdapter adapter;

    @Override
    public kotlin.Unit invoke(Integer position) {
        int index = position.intValue();
        ForYouViewModel viewModel = this.adapter.fragment.getViewModel();
        List<ViewItem> oldData = viewModel.articles.getValue();
        if (oldData != null) {
            ArrayList<ViewItem> newData = new ArrayList<>();
            Intrinsics.checkNotNullExpressionValue(oldData, "oldData");
            newData.addAll(oldData);
            // The Integer was unboxed above, so this removes by index. An index outside the list
            // throws IndexOutOfBoundsException.
            newData.remove(index);
            viewModel.articles.setValue(newData);
        }
        return kotlin.Unit.INSTANCE;
    }

    public RemoveArticleAction(ForYouAdapter forYouAdapter) {
        super(1);
        this.adapter = forYouAdapter;
    }
}
