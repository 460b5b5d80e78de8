/*
 * Eight-argument Kotlin function that the detail repository calls with the parsed parts of an
 * article. The single items list is created here and captured by both inner callbacks, so the
 * comment answer decides its final contents. Nothing is published until the comment request
 * answers. Success adds the remaining rows and posts the list. Failure hands the partial list to
 * ErrorHandler. The view model fields are written at once, before the comments are requested.
 */
package app.detail;

import app.comment.repository.FeedItem;
import app.error.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function8;

import java.util.ArrayList;
import java.util.List;

/**
 * Success path of the detail load. It builds the rows of the article, keeps the analytics and
 * bookmark values on the view model, and then asks for the first comments, whose answer completes
 * and publishes the list.
 */
public final class DetailCallback implements Function8<String, FeedItem.TopInfo, FeedItem.Source, List<? extends FeedItem>, List<FeedItem.Tag>, List<FeedItem.Recommendation>, List<FeedItem.Related>, FeedItem.AnalyticsRequirement, Unit> {
    public final DetailViewModel viewModel;

    public DetailCallback(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(final String type, FeedItem.TopInfo topInfo, FeedItem.Source source, List<? extends FeedItem> content, List<FeedItem.Tag> tags, final List<FeedItem.Recommendation> recommendations, final List<FeedItem.Related> related, FeedItem.AnalyticsRequirement info) {
        final DetailViewModel viewModel = this.viewModel;
        // Rows in order: top info, source, the content, then the tags.
        final List<FeedItem> items = new ArrayList<>();
        // Without topInfo, title, date and thumb keep whatever an earlier load left, or null on
        // the first load.
        if (topInfo != null) {
            items.add(topInfo);
            viewModel.title = topInfo.title;
            viewModel.date = topInfo.date;
            viewModel.thumb = topInfo.thumb;
        }
        if (source != null) {
            items.add(source);
        }
        if (content != null) {
            items.addAll(content);
        }
        // tagNames and tagCount are always set, even when tags is null. In that case the joined
        // string is empty and the count is zero. Example: tags titled A and B give "A,B" and 2.
        List<String> tagNames = new ArrayList<>();
        if (tags != null) {
            for (FeedItem.Tag tag : tags) {
                tagNames.add(tag.title);
            }
            // An empty tag list adds no chip row but still counts as zero tags.
            if (!tags.isEmpty()) {
                items.add(new FeedItem.TagList(tags));
            }
        }
        viewModel.tagNames = String.join(",", tagNames);
        viewModel.tagCount = tagNames.size();
        viewModel.type = type;
        // The analytics fields are overwritten only when info is present; otherwise earlier values
        // stay.
        if (info != null) {
            viewModel.author = info.author;
            viewModel.publishedBy = info.publishedBy;
            viewModel.parentName = info.parentName;
            viewModel.subcategory = info.subcategory;
            viewModel.siteName = info.siteName;
            viewModel.source = info.source;
        }
        // Comments are stored under the article url, the same link the comment list uses.
        String commentUrl = topInfo != null ? topInfo.articleUrl : "";
        // The success lambda receives last, pst, the comments, a total and a guid, and forwards
        // all five unchanged to DetailItemsBuilder.
        viewModel.commentRepository.loadComments(commentUrl, new Function5<Boolean, String, List<FeedItem.Comment>, Integer, String, Unit>() {
            @Override
            public Unit invoke(Boolean last, String pst, List<FeedItem.Comment> comments, Integer total, String guid) {
                // Runs before setValue, so any rows the builder adds to items are part of the list
                // published next.
                new DetailItemsBuilder(items, (List) recommendations, type, (List) related).invoke(last, pst, comments, total, guid);
                // LiveData.setValue only works on the main thread, so this callback has to be
                // delivered there.
                viewModel.getItemsState().setValue(items);
                viewModel.getLoadingState().setValue(false);
                // The read count rises only after both the detail and its comments loaded. A
                // comment failure skips it.
                DetailViewModel.incrementArticleCount(viewModel);
                return Unit.INSTANCE;
            }
        }, new Function1<ErrorInfo, Unit>() {
            @Override
            public Unit invoke(ErrorInfo error) {
                // On a comment failure, the rows built so far go to ErrorHandler together with
                // this callback.
                new ErrorHandler(DetailCallback.this, items).invoke(error);
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }
}
