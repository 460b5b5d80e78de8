/*
 * Defines the row models for an article feed: an abstract base whose only contract is getViewType,
 * and final nested subclasses that each hold the data for one kind of row. Most subclasses return
 * a fixed number: Header 2, TopInfo 3, Source 4, Paragraph 5, Tag 6, TagList 7, ArticleLink 8,
 * Related 9, Image 11, Embed 12, Comment 13, Loadmore 15, AnalyticsRequirement 16. Recommendation,
 * FanAd and DfpAd return 0, and NoConnection carries its own value. Each subclass is immutable
 * after construction and has value equality, a matching 31-based hash and a field-by-field
 * toString, with no shared state.
 */
package app.comment.repository;

import app.text.StringHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Items shown in the article feed; each subtype reports the view type used to render it.
public abstract class FeedItem {
    /**
     * Gives the number that selects a row layout. The values differ between subclasses except that
     * Recommendation, FanAd and DfpAd all give 0, so those three cannot be told apart by view type
     * alone and need a class check.
     */
    public abstract int getViewType();

    /**
     * Title row. Equality and hash cover title and titleSize only. viewType is left out of both
     * because it is the same constant 2 for every Header.
     */
    public static final class Header extends FeedItem {
        public final int viewType = 2;
        public final String title;
        /**
         * Primitive int, so it needs no null check. It is compared with == and is added as the
         * last term of the hash.
         */
        public final int titleSize;

        public Header(String title, int titleSize) {
            // Selects the FeedItem constructor that takes a marker argument. That constructor
            // ignores its argument, so null is passed only to pick that overload.
            super(null);
            // Throws on a null title before any field is assigned, so a Header never exists with a
            // null title.
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.titleSize = titleSize;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Header is final, so instanceof accepts exactly Header instances, which keeps equals
            // symmetric. A null argument also fails this test and yields false.
            if (!(obj instanceof Header)) {
                return false;
            }
            Header other = (Header) obj;
            // Intrinsics.areEqual is null-tolerant: it is true when both values are null and
            // otherwise delegates to equals.
            return Intrinsics.areEqual(this.title, other.title) && this.titleSize == other.titleSize;
        }

        @Override
        public int hashCode() {
            // Example: "A" has String hash 65, so Header("A", 3) hashes to 65 * 31 + 3 = 2018. The
            // null branch gives 0, so the formula stays defined for any field value.
            return (this.title != null ? this.title.hashCode() : 0) * 31 + this.titleSize;
        }

        @Override
        public String toString() {
            // Builds the text from literal labels and fields in declaration order. titleSize and
            // the closing parenthesis are passed to StringHelper.appendIntAndString, whose String
            // result is returned.
            return StringHelper.appendIntAndString(StringHelper.newBuilderFrom("Header(title=").append(this.title).append(", titleSize="), this.titleSize, ")");
        }
    }

    /**
     * Picture row with an order string, a photo URL and a caption. All three are required to be
     * non-null, and all three take part in equals and hashCode.
     */
    public static final class Image extends FeedItem {
        public final int viewType = 11;
        public final String order;
        public final String photoUrl;
        public final String caption;

        public Image(String order, String photoUrl, String caption) {
            super(null);
            // The checks run in parameter order, so when several arguments are null the error
            // names order first.
            Intrinsics.checkNotNullParameter(order, "order");
            Intrinsics.checkNotNullParameter(photoUrl, "photoUrl");
            Intrinsics.checkNotNullParameter(caption, "caption");
            this.order = order;
            this.photoUrl = photoUrl;
            this.caption = caption;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Image)) {
                return false;
            }
            Image other = (Image) obj;
            return Intrinsics.areEqual(this.order, other.order) && Intrinsics.areEqual(this.photoUrl, other.photoUrl)
                    && Intrinsics.areEqual(this.caption, other.caption);
        }

        @Override
        public int hashCode() {
            // Folds the field hashes left to right, multiplying the running value by 31 before
            // each addition. Example: order "1" (49), photoUrl "a" (97), caption "b" (98) gives 49
            // * 31 + 97 = 1616, then 1616 * 31 + 98 = 50194.
            int result = this.order != null ? this.order.hashCode() : 0;
            result = result * 31 + (this.photoUrl != null ? this.photoUrl.hashCode() : 0);
            result = result * 31 + (this.caption != null ? this.caption.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Appends each label and value in declaration order. caption and the closing
            // parenthesis go through StringHelper.appendTwo, whose String result is returned.
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("Image(order=").append(this.order).append(", photoUrl=").append(this.photoUrl)
                    .append(", caption="), this.caption, ")");
        }
    }

    /**
     * Single tag row carrying id, title and url. TagList holds objects of this type, so Tag
     * equality also decides TagList equality.
     */
    public static final class Tag extends FeedItem {
        public final int viewType = 6;
        public final String id;
        public final String title;
        public final String url;

        public Tag(String id, String title, String url) {
            super(null);
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(url, "url");
            this.id = id;
            this.title = title;
            this.url = url;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Tag)) {
                return false;
            }
            Tag other = (Tag) obj;
            return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.title, other.title)
                    && Intrinsics.areEqual(this.url, other.url);
        }

        @Override
        public int hashCode() {
            // Int arithmetic wraps on overflow in these hash loops. That is harmless for hash
            // codes and does not affect the equals contract.
            int result = this.id != null ? this.id.hashCode() : 0;
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 31 + (this.url != null ? this.url.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("Tag(id=").append(this.id).append(", title=").append(this.title).append(", url="), this.url, ")");
        }
    }

    /**
     * Reader comment row. Unlike the other field-holding subclasses, it checks nothing for null,
     * so any of its eight strings may be null. It has no viewType field because getViewType
     * returns the literal 13.
     */
    public static final class Comment extends FeedItem {
        public final String url;
        public final String userfullname;
        public final String userid;
        public final String commentid;
        public final String content;
        public final String dateInsert;
        public final String avatar;
        public final String dateTimestamp;

        /**
         * Accepts null in every position. The equals and hashCode below are null-tolerant, so a
         * Comment with missing fields still compares and hashes without throwing.
         */
        public Comment(String url, String userfullname, String userid, String commentid, String content, String dateInsert, String avatar, String dateTimestamp) {
            super(null);
            this.url = url;
            this.userfullname = userfullname;
            this.userid = userid;
            this.commentid = commentid;
            this.content = content;
            this.dateInsert = dateInsert;
            this.avatar = avatar;
            this.dateTimestamp = dateTimestamp;
        }

        @Override
        public int getViewType() {
            return 13;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Comment)) {
                return false;
            }
            Comment other = (Comment) obj;
            // All eight fields must match. Two comments with the same commentid but different
            // content, avatar or dates are unequal.
            return Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.userfullname, other.userfullname)
                    && Intrinsics.areEqual(this.userid, other.userid) && Intrinsics.areEqual(this.commentid, other.commentid)
                    && Intrinsics.areEqual(this.content, other.content) && Intrinsics.areEqual(this.dateInsert, other.dateInsert)
                    && Intrinsics.areEqual(this.avatar, other.avatar) && Intrinsics.areEqual(this.dateTimestamp, other.dateTimestamp);
        }

        @Override
        public int hashCode() {
            // A null field contributes 0 at its position. For example, a Comment whose eight
            // fields are all null hashes to 0, because every step computes 0 * 31 + 0.
            int result = this.url != null ? this.url.hashCode() : 0;
            result = result * 31 + (this.userfullname != null ? this.userfullname.hashCode() : 0);
            result = result * 31 + (this.userid != null ? this.userid.hashCode() : 0);
            result = result * 31 + (this.commentid != null ? this.commentid.hashCode() : 0);
            result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
            result = result * 31 + (this.dateInsert != null ? this.dateInsert.hashCode() : 0);
            result = result * 31 + (this.avatar != null ? this.avatar.hashCode() : 0);
            result = result * 31 + (this.dateTimestamp != null ? this.dateTimestamp.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // The labels for dateInsert and dateTimestamp are written date_insert and
            // date_timestamp, so the output does not match the Java field names. Search logs using
            // the underscored forms.
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("Comment(url=").append(this.url).append(", userfullname=").append(this.userfullname)
                    .append(", userid=").append(this.userid).append(", commentid=").append(this.commentid).append(", content=").append(this.content)
                    .append(", date_insert=").append(this.dateInsert).append(", avatar=").append(this.avatar).append(", date_timestamp="), this.dateTimestamp,
                    ")");
        }
    }

    /**
     * Groups several Tag objects into one row with view type 7, distinct from the 6 returned by a
     * single Tag.
     */
    public static final class TagList extends FeedItem {
        public final int viewType = 7;
        public final List<Tag> tagList;

        public TagList(List<Tag> tagList) {
            super(null);
            // Only the list reference is checked for null. Its elements are not inspected here.
            Intrinsics.checkNotNullParameter(tagList, "tagList");
            // Keeps the caller's list reference rather than a copy. Later changes to that list
            // change this row's content, its equals result and its hashCode, which matters if the
            // item sits in a hashed collection.
            this.tagList = tagList;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TagList)) {
                return false;
            }
            TagList other = (TagList) obj;
            // List equality compares size and then elements pairwise in order using Tag.equals.
            // The same tags in a different order therefore make unequal TagLists.
            return Intrinsics.areEqual(this.tagList, other.tagList);
        }

        @Override
        public int hashCode() {
            // Delegates to the list's hashCode. Under the List contract this combines the element
            // hashes, so it stays consistent with the list comparison in equals.
            return this.tagList != null ? this.tagList.hashCode() : 0;
        }

        @Override
        public String toString() {
            return StringHelper.newBuilderFrom("TagList(tagList=").append(this.tagList).append(")").toString();
        }
    }

    /**
     * Constructor that every subclass here reaches through super(null). The marker parameter is
     * never read, so the null argument has no effect.
     */
    public FeedItem(DefaultConstructorMarker defaultConstructorMarker) {
    }

    /**
     * No-argument constructor that Recommendation and FanAd use implicitly, since they declare no
     * constructor of their own.
     */
    public FeedItem() {
    }

    /**
     * Body-text row. content is its only field and the sole input to equals, hashCode and
     * toString.
     */
    public static final class Paragraph extends FeedItem {
        public final int viewType = 5;
        public final String content;

        public Paragraph(String content) {
            super(null);
            // A null content throws here, before the field is set.
            Intrinsics.checkNotNullParameter(content, "content");
            this.content = content;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Paragraph)) {
                return false;
            }
            Paragraph other = (Paragraph) obj;
            return Intrinsics.areEqual(this.content, other.content);
        }

        @Override
        public int hashCode() {
            return this.content != null ? this.content.hashCode() : 0;
        }

        @Override
        public String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("Paragraph(content="), this.content, ")");
        }
    }

    /**
     * Article-header row with six required strings. All six enter equals and hashCode in
     * declaration order, so reordering the fields would change the hash values produced.
     */
    public static final class TopInfo extends FeedItem {
        public final int viewType = 3;
        public final String type;
        public final String title;
        public final String date;
        public final String thumb;
        public final String videoUrl;
        public final String articleUrl;

        public TopInfo(String type, String title, String date, String thumb, String videoUrl, String articleUrl) {
            super(null);
            // Each check throws before assignment. When several arguments are null, the first in
            // the order type, title, date, thumb, videoUrl, articleUrl is the one reported.
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(date, "date");
            Intrinsics.checkNotNullParameter(thumb, "thumb");
            Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
            Intrinsics.checkNotNullParameter(articleUrl, "articleUrl");
            this.type = type;
            this.title = title;
            this.date = date;
            this.thumb = thumb;
            this.videoUrl = videoUrl;
            this.articleUrl = articleUrl;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TopInfo)) {
                return false;
            }
            TopInfo other = (TopInfo) obj;
            return Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.title, other.title)
                    && Intrinsics.areEqual(this.date, other.date) && Intrinsics.areEqual(this.thumb, other.thumb)
                    && Intrinsics.areEqual(this.videoUrl, other.videoUrl) && Intrinsics.areEqual(this.articleUrl, other.articleUrl);
        }

        @Override
        public int hashCode() {
            int result = this.type != null ? this.type.hashCode() : 0;
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 31 + (this.date != null ? this.date.hashCode() : 0);
            result = result * 31 + (this.thumb != null ? this.thumb.hashCode() : 0);
            result = result * 31 + (this.videoUrl != null ? this.videoUrl.hashCode() : 0);
            result = result * 31 + (this.articleUrl != null ? this.articleUrl.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("TopInfo(type=").append(this.type).append(", title=").append(this.title).append(", date=")
                    .append(this.date).append(", thumb=").append(this.thumb).append(", videoUrl=").append(this.videoUrl).append(", articleUrl="), this.articleUrl,
                    ")");
        }
    }

    /**
     * Link row with a title and a link target, both required and both compared.
     */
    public static final class ArticleLink extends FeedItem {
        public final int viewType = 8;
        public final String title;
        public final String link;

        public ArticleLink(String title, String link) {
            super(null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(link, "link");
            this.title = title;
            this.link = link;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ArticleLink)) {
                return false;
            }
            ArticleLink other = (ArticleLink) obj;
            return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.link, other.link);
        }

        @Override
        public int hashCode() {
            // Example: title "a" (97) and link "b" (98) hash to 97 * 31 + 98 = 3105.
            int result = this.title != null ? this.title.hashCode() : 0;
            result = result * 31 + (this.link != null ? this.link.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("ArticleLink(title=").append(this.title).append(", link="), this.link, ")");
        }
    }

    /**
     * Has no fields, so all Recommendation instances are interchangeable: view type 0, hash 0, and
     * a constant toString that lists six null properties.
     */
    public static final class Recommendation extends FeedItem {
        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Recommendation)) {
                return false;
            }
            // Each areEqual(null, null) is true, so the whole expression is true and any two
            // Recommendation instances are equal. Together with hashCode returning 0, this keeps
            // equals and hashCode consistent.
            return Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null)
                    && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null);
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            // Constant text that reads no state, because the class has none.
            return "Recommendation(title=null, url=null, image=null, thumb=null, channel=null, date=null)";
        }
    }

    /**
     * Placeholder row whose view type is per-instance data rather than a class constant. It is the
     * only subclass where viewType takes part in equals and hashCode.
     */
    public static final class NoConnection extends FeedItem {
        /**
         * Not initialized at its declaration, so each constructor must assign it exactly once.
         */
        public final int viewType;

        public NoConnection() {
            super(null);
            // The no-argument form always stores 14.
            this.viewType = 14;
        }

        // Bit 0 of defaultsMask selects the default view type instead of the given one.
        public NoConnection(int viewType, int defaultsMask) {
            super(null);
            // Examples: (5, 1) stores 14, (5, 0) stores 5, and (5, 2) stores 5, because only bit 0
            // is tested and higher bits of defaultsMask are ignored.
            this.viewType = (defaultsMask & 1) != 0 ? 14 : viewType;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NoConnection)) {
                return false;
            }
            NoConnection other = (NoConnection) obj;
            // Equal exactly when the view types match. For example, an item built with () equals
            // one built with (5, 1), since both hold 14.
            return this.viewType == other.viewType;
        }

        @Override
        public int hashCode() {
            // Returning the int itself as the hash matches equals, which compares only this value.
            return this.viewType;
        }

        @Override
        public String toString() {
            return StringHelper.appendIntAndString(StringHelper.newBuilderFrom("NoConnection(viewType="), this.viewType, ")");
        }
    }

    /**
     * Field-less row returning view type 0. As with Recommendation, every instance equals every
     * other.
     */
    public static final class FanAd extends FeedItem {
        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FanAd)) {
                return false;
            }
            // areEqual(null, null) is true, so reaching this line means the two FanAd objects are
            // equal.
            return Intrinsics.areEqual((Object) null, null);
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "FanAd(placementId=null)";
        }
    }

    /**
     * Ad row identified only by adUnitId. Its view type 0 is shared with Recommendation and FanAd,
     * so a view type of 0 alone does not identify a DfpAd.
     */
    public static final class DfpAd extends FeedItem {
        public final String adUnitId;

        public DfpAd(String adUnitId) {
            super(null);
            // A null adUnitId throws here, so equality and hash always see a real string.
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
            this.adUnitId = adUnitId;
        }

        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DfpAd)) {
                return false;
            }
            DfpAd other = (DfpAd) obj;
            return Intrinsics.areEqual(this.adUnitId, other.adUnitId);
        }

        @Override
        public int hashCode() {
            return this.adUnitId != null ? this.adUnitId.hashCode() : 0;
        }

        @Override
        public String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("DfpAd(adUnitId="), this.adUnitId, ")");
        }
    }

    /**
     * Row with only a title and view type 15. Equality, hash and toString depend on title alone.
     */
    public static final class Loadmore extends FeedItem {
        public final int viewType = 15;
        public final String title;

        public Loadmore(String title) {
            super(null);
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loadmore)) {
                return false;
            }
            Loadmore other = (Loadmore) obj;
            return Intrinsics.areEqual(this.title, other.title);
        }

        @Override
        public int hashCode() {
            return this.title != null ? this.title.hashCode() : 0;
        }

        @Override
        public String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("Loadmore(title="), this.title, ")");
        }
    }

    /**
     * Related-article row with seven required strings. All seven are compared in equals and folded
     * into hashCode in declaration order.
     */
    public static final class Related extends FeedItem {
        public final int viewType = 9;
        public final String title;
        public final String url;
        public final String image;
        public final String thumb;
        public final String channel;
        public final String date;
        public final String articleUrl;

        public Related(String title, String url, String image, String thumb, String channel, String date, String articleUrl) {
            super(null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(image, "image");
            Intrinsics.checkNotNullParameter(thumb, "thumb");
            Intrinsics.checkNotNullParameter(channel, "channel");
            Intrinsics.checkNotNullParameter(date, "date");
            // articleUrl is checked last, so it is named in an error only when every earlier
            // argument was non-null.
            Intrinsics.checkNotNullParameter(articleUrl, "articleUrl");
            this.title = title;
            this.url = url;
            this.image = image;
            this.thumb = thumb;
            this.channel = channel;
            this.date = date;
            this.articleUrl = articleUrl;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Related)) {
                return false;
            }
            Related other = (Related) obj;
            return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.url, other.url)
                    && Intrinsics.areEqual(this.image, other.image) && Intrinsics.areEqual(this.thumb, other.thumb)
                    && Intrinsics.areEqual(this.channel, other.channel) && Intrinsics.areEqual(this.date, other.date)
                    && Intrinsics.areEqual(this.articleUrl, other.articleUrl);
        }

        @Override
        public int hashCode() {
            int result = this.title != null ? this.title.hashCode() : 0;
            result = result * 31 + (this.url != null ? this.url.hashCode() : 0);
            result = result * 31 + (this.image != null ? this.image.hashCode() : 0);
            result = result * 31 + (this.thumb != null ? this.thumb.hashCode() : 0);
            result = result * 31 + (this.channel != null ? this.channel.hashCode() : 0);
            result = result * 31 + (this.date != null ? this.date.hashCode() : 0);
            result = result * 31 + (this.articleUrl != null ? this.articleUrl.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("Related(title=").append(this.title).append(", url=").append(this.url).append(", image=")
                    .append(this.image).append(", thumb=").append(this.thumb).append(", channel=").append(this.channel).append(", date=").append(this.date)
                    .append(", articleUrl="), this.articleUrl, ")");
        }
    }

    /**
     * Source row with four required strings and a subscribeStatus flag. The flag is a primitive
     * and needs no null check.
     */
    public static final class Source extends FeedItem {
        public final int viewType = 4;
        public final String id;
        public final String title;
        public final String suptitle;
        public final String thumb;
        public final boolean subscribeStatus;

        public Source(String id, String title, String suptitle, String thumb, boolean subscribeStatus) {
            super(null);
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(suptitle, "suptitle");
            Intrinsics.checkNotNullParameter(thumb, "thumb");
            this.id = id;
            this.title = title;
            this.suptitle = suptitle;
            this.thumb = thumb;
            this.subscribeStatus = subscribeStatus;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Source)) {
                return false;
            }
            Source other = (Source) obj;
            // subscribeStatus takes part in equality, so the same source seen subscribed and then
            // unsubscribed gives two unequal items.
            return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.title, other.title)
                    && Intrinsics.areEqual(this.suptitle, other.suptitle) && Intrinsics.areEqual(this.thumb, other.thumb)
                    && this.subscribeStatus == other.subscribeStatus;
        }

        @Override
        public int hashCode() {
            int result = this.id != null ? this.id.hashCode() : 0;
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 31 + (this.suptitle != null ? this.suptitle.hashCode() : 0);
            result = result * 31 + (this.thumb != null ? this.thumb.hashCode() : 0);
            // The flag is added without a further multiplication by 31, contributing 1 when true
            // and 0 when false. Equal Sources still produce equal hashes.
            result = result + (this.subscribeStatus ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            // subscribeStatus is appended through StringBuilder.append(boolean), so it appears as
            // true or false in the text.
            return StringHelper.newBuilderFrom("Source(id=").append(this.id).append(", title=").append(this.title).append(", suptitle=").append(this.suptitle)
                    .append(", thumb=").append(this.thumb).append(", subscribeStatus=").append(this.subscribeStatus).append(")").toString();
        }
    }

    /**
     * Row with view type 16 carrying six required descriptive strings. All six are compared and
     * hashed in declaration order.
     */
    public static final class AnalyticsRequirement extends FeedItem {
        public final int viewType = 16;
        public final String author;
        public final String publishedBy;
        public final String parentName;
        public final String subcategory;
        public final String siteName;
        public final String source;

        public AnalyticsRequirement(String author, String publishedBy, String parentName, String subcategory, String siteName, String source) {
            super(null);
            Intrinsics.checkNotNullParameter(author, "author");
            // Error messages here and the toString labels use the underscored names published_by,
            // parent_name and site_name, not the Java field names. Search for those forms when
            // tracing failures.
            Intrinsics.checkNotNullParameter(publishedBy, "published_by");
            Intrinsics.checkNotNullParameter(parentName, "parent_name");
            Intrinsics.checkNotNullParameter(subcategory, "subcategory");
            Intrinsics.checkNotNullParameter(siteName, "site_name");
            Intrinsics.checkNotNullParameter(source, "source");
            this.author = author;
            this.publishedBy = publishedBy;
            this.parentName = parentName;
            this.subcategory = subcategory;
            this.siteName = siteName;
            this.source = source;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AnalyticsRequirement)) {
                return false;
            }
            AnalyticsRequirement other = (AnalyticsRequirement) obj;
            return Intrinsics.areEqual(this.author, other.author) && Intrinsics.areEqual(this.publishedBy, other.publishedBy)
                    && Intrinsics.areEqual(this.parentName, other.parentName) && Intrinsics.areEqual(this.subcategory, other.subcategory)
                    && Intrinsics.areEqual(this.siteName, other.siteName) && Intrinsics.areEqual(this.source, other.source);
        }

        @Override
        public int hashCode() {
            int result = this.author != null ? this.author.hashCode() : 0;
            result = result * 31 + (this.publishedBy != null ? this.publishedBy.hashCode() : 0);
            result = result * 31 + (this.parentName != null ? this.parentName.hashCode() : 0);
            result = result * 31 + (this.subcategory != null ? this.subcategory.hashCode() : 0);
            result = result * 31 + (this.siteName != null ? this.siteName.hashCode() : 0);
            result = result * 31 + (this.source != null ? this.source.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("AnalyticsRequirement(author=").append(this.author).append(", published_by=")
                    .append(this.publishedBy).append(", parent_name=").append(this.parentName).append(", subcategory=").append(this.subcategory)
                    .append(", site_name=").append(this.siteName).append(", source="), this.source, ")");
        }
    }

    /**
     * Embedded-video row with an order string and a videoUrl, both required and both compared.
     */
    public static final class Embed extends FeedItem {
        public final int viewType = 12;
        public final String order;
        public final String videoUrl;

        public Embed(String order, String videoUrl) {
            super(null);
            Intrinsics.checkNotNullParameter(order, "order");
            Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
            this.order = order;
            this.videoUrl = videoUrl;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Embed)) {
                return false;
            }
            Embed other = (Embed) obj;
            return Intrinsics.areEqual(this.order, other.order) && Intrinsics.areEqual(this.videoUrl, other.videoUrl);
        }

        @Override
        public int hashCode() {
            // Example: order "1" (49) and videoUrl "a" (97) hash to 49 * 31 + 97 = 1616.
            int result = this.order != null ? this.order.hashCode() : 0;
            result = result * 31 + (this.videoUrl != null ? this.videoUrl.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // order and its label are appended directly. videoUrl and the closing parenthesis go
            // through StringHelper.appendTwo, whose String result is returned.
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("Embed(order=").append(this.order).append(", videoUrl="), this.videoUrl, ")");
        }
    }
}
