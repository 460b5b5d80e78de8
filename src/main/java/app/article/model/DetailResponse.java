/*
 * Holds the parsed result of an article request and turns it into the parts a detail screen shows.
 * buildMeta gives the top block, buildHeader the source card, buildItems the body, buildTags and
 * buildRelated the lists under it, and buildInfo the analytics fields. Each builder reads only the
 * result field and assigns nothing to it. buildItems, buildHeader and buildMeta return null when
 * required data is absent. buildTags and buildRelated fall back to an empty list, and buildInfo
 * writes the text "null" for each missing field.
 */
package app.article.model;

import app.comment.repository.FeedItem;
import app.text.StringHelper;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Detail Response contains the top, content and all related items.
 */
public final class DetailResponse {
    /**
     * Filled from the JSON key "result" and left null when that key is absent; every builder below
     * checks for null before reading it.
     */
    @SerializedName("result")
    private Article result;

    /**
     * Splits the content into paragraphs, images, ads and embeds at the
     * {@code <!--imgN-->}, {@code <!--ads-->} and {@code <!--iframeN-->} markers.
     */
    public final List<FeedItem> buildItems() {
        Article article = this.result;
        List<String> content = null;
        if (article != null) {
            content = article.getContent();
        }

        // A missing article or missing content gives null here, not an empty list.
        if (content != null) {
            // Text gathered since the last emitted block. It starts as a single space and is reset
            // to one, so a block emitted right after another is preceded by a Paragraph holding
            // only that space.
            String paragraph = " ";
            ArrayList items = new ArrayList ();
            ArrayList units = new ArrayList (CollectionsKt.collectionSizeOrDefault(content, 10));

            // Markers are tested in a fixed order: image, then ad, then embed, then plain text. An
            // element holding several markers is handled by the first test that matches, and the
            // rest of a marker element's text never joins the paragraph.
            for (String element : content) {
                if (new Regex("<!--img(\\d+)-->").containsMatchIn(element)) {

                    // find starts at offset 0 and takes only the first image marker, so
                    // "<!--img2--><!--img3-->" can yield at most the image for 2.
                    MatchResult match = new Regex("<!--img(\\d+)-->").find(element, 0);
                    if (match != null) {
                        MatchGroupCollection groups = match.getGroups();
                        if (groups != null) {

                            MatchGroup group = groups.get(1);
                            if (group != null) {

                                // The group holds only ASCII digits, so parseInt never meets a
                                // sign or a letter. A digit run too long for an int makes it throw
                                // NumberFormatException out of this method.
                                String value = group.getValue();
                                if (value != null) {
                                    // Marker numbers count from 1, so "<!--img3-->" reads photo
                                    // block 2. A block at index 0 is never emitted here, and a
                                    // marker with no block of its number is dropped.
                                    int indexValue = Integer.parseInt(value);
                                    PhotoBlock photoblock;
                                    List<PhotoBlock> photoblocks = this.result.getPhotoblocks();
                                    // The size checks run before get, so an out-of-range number
                                    // cannot throw IndexOutOfBoundsException, and a null entry in
                                    // the list is skipped. The assignment inside the condition
                                    // keeps the fetched block for the branch.
                                    if (photoblocks != null && indexValue > 0 && indexValue <= photoblocks.size() && (photoblock = photoblocks.get((indexValue - 1))) != null && ((indexValue - 1) != 0)) {

                                        // Order, url and caption must all be present. If any is
                                        // null the marker is dropped without a flush, and the
                                        // pending text carries on into the next paragraph.
                                        String order = photoblock.getOrder();
                                        if (order != null) {
                                            String photoUrl = photoblock.getPhotoUrl();
                                            if (photoUrl != null) {
                                                String caption = photoblock.getCaption();
                                                if (caption != null) {
                                                    items.add(new FeedItem.Paragraph(paragraph));
                                                    paragraph = " ";
                                                    items.add(new FeedItem.Image(order, photoUrl, caption));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (new Regex("<!--ads-->").containsMatchIn(element)) {

                    // Ad slots go in only when the article type is exactly "image". areEqual is
                    // null-safe, so a null type just skips the marker and the text keeps
                    // accumulating. result is known to be non-null here because content came from
                    // it.
                    if (Intrinsics.areEqual(this.result.getType(), "image")) {
                        items.add(new FeedItem.Paragraph(paragraph));
                        paragraph = " ";
                        items.add(new FeedItem.DfpAd("YOUR_AD_UNIT_ID"));
                    }
                } else if (new Regex("<!--iframe(\\d+)-->").containsMatchIn(element)) {

                    MatchResult match = new Regex("<!--iframe(\\d+)-->").find(element, 0);
                    if (match != null) {
                        MatchGroupCollection groups = match.getGroups();
                        if (groups != null) {

                            MatchGroup group = groups.get(1);
                            if (group != null) {

                                String value = group.getValue();
                                if (value != null) {
                                    // Same 1-based rule as images: "<!--iframe2-->" reads video
                                    // block 1, and a marker with no block of its number is dropped.
                                    int indexValue = Integer.parseInt(value);
                                    ArticleVideoBlock videoblock;
                                    List<ArticleVideoBlock> videoblocks = this.result.getVideoblocks();
                                    if (videoblocks != null && indexValue > 0 && indexValue <= videoblocks.size() && (videoblock = videoblocks.get((indexValue - 1))) != null && ((indexValue - 1) != 0)) {

                                        // The video order is numeric, unlike the photo order
                                        // string. intValue drops any fraction, so an order of 2.0
                                        // is passed on as "2".
                                        Number order = videoblock.getOrder();
                                        if (order != null) {
                                            int intValue = order.intValue();

                                            String videoUrl = videoblock.getVideoUrl();
                                            if (videoUrl != null) {
                                                items.add(new FeedItem.Paragraph(paragraph));
                                                paragraph = " ";
                                                items.add(new FeedItem.Embed(String.valueOf(intValue), videoUrl));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (!StringsKt.isBlank(element)) {
                    // Whitespace-only elements are skipped. Each kept element is combined with the
                    // pending text through StringHelper.concatTwo.
                    paragraph = StringHelper.concatTwo(paragraph, element);
                }

                units.add(Unit.INSTANCE);
            }

            ArrayList unitsCopy = new ArrayList(CollectionsKt.collectionSizeOrDefault(units, 10));
            Iterator<?> iterator = units.iterator();
            for (;iterator.hasNext(); unitsCopy.add(Unit.INSTANCE)) {
                iterator.next();
            }
            // Right after a flush, paragraph is the single space, which passes this length check,
            // so a Paragraph is appended even when no text follows the last block.
            if (paragraph.length() > 0) {
                items.add(new FeedItem.Paragraph(paragraph));
            }
            return items;
        }
        return null;
    }

    public final Article getResult() {
        return result;
    }

    /**
     * Each of the six fields goes through String.valueOf, so a missing value becomes the text
     * "null" rather than a Java null. With no article at all, every field of the returned
     * requirement reads "null".
     */
    public final FeedItem.AnalyticsRequirement buildInfo() {
        String author = null;
        Article article = this.result;
        if (article != null) {
            author = article.getAuthor();
        }
        String publishedBy = null;
        if (article != null) {
            publishedBy = article.getPublishedBy();
        }

        String parentName = null;
        if (article != null) {
            parentName = article.getParentName();
        }
        String subcategory = null;
        if (article != null) {
            subcategory = article.getSubcategory();
        }

        String siteName = null;
        if (article != null) {
            siteName = article.getSiteName();
        }

        String name = null;
        if (article != null) {
            // Only the first source's name is used. An empty or missing list, or a null first
            // entry, leaves name null.
            List<ArticleSource> sources = article.getSources();
            if (sources != null) {
                ArticleSource articleSource = CollectionsKt.firstOrNull(sources);
                if (articleSource != null) {
                    name = articleSource.getName();
                }
            }
        }

        return new FeedItem.AnalyticsRequirement(String.valueOf(author), String.valueOf(publishedBy), String.valueOf(parentName), String.valueOf(subcategory), String.valueOf(siteName), String.valueOf(name));
    }

    /**
     * Maps every related entry to one FeedItem.Related in the same order, with no filtering. A
     * null entry still produces an item, and all seven of its fields read "null".
     */
    public final List<FeedItem.Related> buildRelated() {
        List result;
        Article article = this.result;
        List<RelatedItem> related = null;
        if (article != null) {
            related = article.getRelated();
        }

        if (related != null) {
            Iterator<RelatedItem> it = related.iterator();
            ArrayList built = new ArrayList();
            while (it.hasNext()) {
                RelatedItem relatedItem = it.next();

                String title = null;
                if (relatedItem != null) {
                    title = relatedItem.getTitle();
                }
                String url = null;
                if (relatedItem != null) {
                    url = relatedItem.getUrl();
                }
                String image = null;
                if (relatedItem != null) {
                    image = relatedItem.getImage();
                }
                String thumb = null;
                if (relatedItem != null) {
                    thumb = relatedItem.getThumb();
                }
                String channel = null;
                if (relatedItem != null) {
                    channel = relatedItem.getChannel();
                }
                String date = null;
                if (relatedItem != null) {
                    date = relatedItem.getDate();
                }
                String articleUrl = null;
                if (relatedItem != null) {
                    articleUrl = relatedItem.getArticleUrl();
                }

                FeedItem.Related item = new FeedItem.Related(String.valueOf(title), String.valueOf(url), String.valueOf(image), String.valueOf(thumb), String.valueOf(channel), String.valueOf(date), String.valueOf(articleUrl));
                built.add(item);
            }

            result = new ArrayList(CollectionsKt.collectionSizeOrDefault(built, 10));
            Iterator<?> copyIterator = built.iterator();
            while (copyIterator.hasNext()) {
                FeedItem.Related item = (FeedItem.Related) copyIterator.next();
                result.add(item);
            }
            return result;
        }
        // With no related data this returns Kotlin's shared read-only empty list rather than null,
        // so callers can iterate it but must not add to it.
        result = EmptyList.INSTANCE;
        return result;
    }

    /**
     * A card is returned only when the resource and all five of its id, title, suptitle, thumb and
     * subscribe status are present. A single missing field gives null, not a partly filled card.
     */
    public final FeedItem.Source buildHeader() {
        Article article = this.result;
        ResourceItem resource = null;
        if (article != null) {
            resource = article.getResource();
        }

        Boolean subscribeStatus;
        if (resource != null) {
            String id = resource.getId();
            if (id != null) {
                String title = resource.getTitle();
                if (title != null) {
                    String suptitle = resource.getSuptitle();
                    if (suptitle != null) {
                        String thumb = resource.getThumb();
                        if (thumb != null && (subscribeStatus = resource.getSubscribeStatus()) != null) {
                            return new FeedItem.Source(id, title, suptitle, thumb, subscribeStatus);
                       }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Unlike buildRelated, entries are filtered: a null tag, or one without a name or url, is left
     * out, so the result can be shorter than the input.
     */
    public final List<FeedItem.Tag> buildTags() {
        List result;
        Article article = this.result;
        List<ArticleTag> tags = null;
        if (article != null) {
            tags = article.getTags();
        }

        if (tags != null) {
            Iterator<ArticleTag> it = tags.iterator();
            ArrayList built = new ArrayList();
            while (it.hasNext()) {
                ArticleTag articleTag = it.next();

                // A missing id does not skip the tag. It reaches the Tag as the text "null"
                // through String.valueOf, and an id of 12 becomes "12".
                Integer id = null;
                if (articleTag != null) {
                    id = articleTag.getId();
                }

                FeedItem.Tag tag = null;
                if (articleTag != null) {
                    String name = articleTag.getName();
                    if (name != null) {
                        String url = articleTag.getUrl();
                        if (url != null) {
                            tag = new FeedItem.Tag(String.valueOf(id), name, url);
                        }
                    }
                }
                if (tag != null) {
                    built.add(tag);
                }
            }
            result = new ArrayList(CollectionsKt.collectionSizeOrDefault(built, 10));
            Iterator<?> copyIterator = built.iterator();
            while (copyIterator.hasNext()) {
                FeedItem.Tag tag = (FeedItem.Tag) copyIterator.next();
                result.add(tag);
            }
            return result;
        }
        result = EmptyList.INSTANCE;
        return result;
    }

    /**
     * Needs the article's type, title, published date, thumb and article url, and returns null if
     * any of them is null. The video url is optional and is passed as the text "null" when there
     * is none.
     */
    public final FeedItem.TopInfo buildMeta() {
        Article article = this.result;
        if (article != null) {
            String type,title;
            type = article.getType();
            if (type != null && (title = article.getTitle()) != null) {
                String date = article.getPublishedDate();
                if (date != null) {
                    String thumb = article.getThumb();
                    if (thumb != null) {
                        List<ArticleVideoBlock> videoblocks = article.getVideoblocks();
                        String videoUrl = null;
                        if (videoblocks != null) {
                            // This reads the video block at index 0, which buildItems never emits
                            // as an embed. Within this class, the first video block reaches the
                            // screen only through the top info.
                            ArticleVideoBlock startVideoBlock = CollectionsKt.firstOrNull(videoblocks);
                            if (startVideoBlock != null) {
                                videoUrl = startVideoBlock.getVideoUrl();
                            }
                        }
                        String articleUrl = article.getArticleUrl();
                        if (articleUrl != null) {
                            return new FeedItem.TopInfo(type, title, date, thumb, String.valueOf(videoUrl), articleUrl);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses only result, matching equals, so equal responses hash alike; a null result hashes to 0.
     */
    @Override
    public int hashCode() {
        return this.result != null ? this.result.hashCode() : 0;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilderFrom("DetailResponse(result=").append(this.result).append(")").toString();
    }

    /**
     * True for the same object, or for another DetailResponse whose result is equal under
     * areEqual; two null results count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DetailResponse) || !Intrinsics.areEqual(this.result, ((DetailResponse) obj).result)) {
                return false;
            }
            return true;
        }
        return true;
    }
}
