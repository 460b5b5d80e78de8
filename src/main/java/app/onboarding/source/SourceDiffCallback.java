/*
 * DiffUtil callback that compares oldList and newList, which the caller sets as public fields
 * before running a diff; an unset list counts as size 0. Items count as the same only when they
 * are fully equal, so a Source whose subscribed flag flips is seen as one row removed and another
 * inserted rather than as a changed row.
 */
package app.onboarding.source;

import app.onboarding.source.data.SourceItem;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SourceDiffCallback extends DiffUtil.Callback {
    public List<SourceItem> oldList;
    public List<SourceItem> newList;

    // While both lists are set, equal items of a known type are reported as the same item.
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        if (this.oldList != null && this.newList != null) {
            List<SourceItem> list = this.oldList;
            Intrinsics.checkNotNull(list);
            SourceItem oldItem = list.get(oldItemPosition);
            list = this.newList;
            Intrinsics.checkNotNull(list);
            if (!Intrinsics.areEqual(oldItem, list.get(newItemPosition))) {
                return false;
            } else if (!(oldItem instanceof SourceItem.TitleItem) && !(oldItem instanceof SourceItem.Source) && !(oldItem instanceof SourceItem.ErrorItem)) {
                // Reached only for a SourceItem subclass outside the three nested ones, which
                // throws instead of answering.
                throw new NoWhenBranchMatchedException();
            } else {
                return true;
            }
        } else {
            // With either list unset, contents are reported as unchanged.
            return true;
        }
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        List<SourceItem> list = this.oldList;
        // An unset list yields null here, and two nulls compare as equal.
        SourceItem oldItem = list != null ? list.get(oldItemPosition) : null;
        list = this.newList;
        SourceItem newItem = list != null ? list.get(newItemPosition) : null;
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public int getNewListSize() {
        List<SourceItem> list = this.newList;
        return list != null ? list.size() : 0;
    }

    @Override
    public int getOldListSize() {
        List<SourceItem> list = this.oldList;
        return list != null ? list.size() : 0;
    }
}
