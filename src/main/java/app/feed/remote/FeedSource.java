/*
 * Declares the two asynchronous feed loads that FeedRepository implements. Each takes a category
 * text and an integer, and reports back through a success function or a failure function rather
 * than a return value.
 */
package app.feed.remote;

import app.error.ErrorInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface FeedSource {

    void loadRecommendations(String category, int found, Function2<? super List<FeedItem.Video>, ? super Boolean, Unit> function2, Function1<? super ErrorInfo, Unit> function1);

    void loadHeaderAndTags(String category, int found, Function3<? super FeedItem.TagList, ? super List<FeedItem.Video>, ? super List<FeedItem.Video>, Unit> wrapper, Function1<? super ErrorInfo, Unit> error);
}
