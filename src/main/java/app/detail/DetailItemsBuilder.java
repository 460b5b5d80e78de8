/*
 * Appends the comment, recommendation, ad and related sections to a detail item list once comments
 * are known. The constructor captures the target list and the extra lists. invoke adds to the
 * target in a fixed order, so calling it twice appends the sections twice.
 */
package app.detail;

import app.comment.repository.FeedItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class DetailItemsBuilder extends Lambda<Unit> implements Function5<Boolean, String, List<? extends FeedItem.Comment>, Integer, String, Unit> {
    public final List<FeedItem> items;
    public final List<FeedItem> recommendations;
    public final String type;
    public final List<FeedItem> related;

    public DetailItemsBuilder(List<FeedItem> items, List<FeedItem> recommendations, String type, List<FeedItem> related) {
        super(5);
        this.items = items;
        this.recommendations = recommendations;
        this.type = type;
        this.related = related;
    }

    @Override
    public Unit invoke(Boolean last, String nextPageToken, List<? extends FeedItem.Comment> comments, Integer total, String guid) {

        // The header appears only when at least one comment exists; comments must not be null,
        // since size() is called on it.
        if (comments.size() > 0) {
            items.add(new FeedItem.Header("Komentar", 24));
        }

        int index = 0;

        // Only the first three comments are shown inline.
        for (Object element : comments) {
            int position = index++;

            FeedItem.Comment commentItem = (FeedItem.Comment) element;
            // Positions 0 to 2 are kept. For example, five comments with total 5 give a header and
            // three comments, then a load more row from the check below.
            if (position <= 2) {
                items.add(commentItem);
            }
        }

        if (total != null && total > 3) {
            items.add(new FeedItem.Loadmore("Tampilkan Komentar"));
        }

        // A null list still adds the header with nothing under it; only an empty list skips the
        // section. The related check below follows the same rule.
        if (recommendations == null || recommendations.size() != 0) {
            items.add(new FeedItem.Header("Rekomendasi", 24));
            if (recommendations != null) {
                items.addAll(recommendations);
            }
        }
        // Compares the type given to the constructor.
        if (Intrinsics.areEqual(this.type, "image"))
            items.add(new FeedItem.DfpAd("/00000000/YOUR_AD_UNIT_ID"));
        if (related == null || related.size() != 0) {
            items.add(new FeedItem.Header("Terkait", 24));
            if (related != null) {
                items.addAll(related);
            }
        }
        return Unit.INSTANCE;
    }
}
