/*
 * Removes one row from the discovery list when a notification holder reports an action with its
 * position. It copies the view model's current items, drops the entry at that position and
 * publishes the copy. The fragment then passes the copy to the adapter's update.
 */
package app.discovery;

import app.home.feed.HomeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class RemoveItemHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final DiscoveryAdapter adapter;

    public RemoveItemHandler(DiscoveryAdapter discoveryAdapter) {
        super(1);
        this.adapter = discoveryAdapter;
    }

    @Override
    public Unit invoke(Integer num) {
        int position = num.intValue();
        DiscoveryViewModel viewModel = this.adapter.fragment.getViewModel();
        List<HomeItem> oldData = viewModel.items.getValue();
        if (oldData != null) {
            // A new list is published instead of changing the old one in place, so DiffUtil still
            // has the unchanged previous list to compare against.
            ArrayList<HomeItem> newData = new ArrayList<>();
            Intrinsics.checkNotNullExpressionValue(oldData, "oldData");
            newData.addAll(oldData);
            newData.remove(position);
            viewModel.items.setValue(newData);
        }
        return Unit.INSTANCE;
    }
}
