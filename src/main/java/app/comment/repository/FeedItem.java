package app.comment.repository;

import app.text.StringHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// Items shown in the article feed; each subtype reports the view type used to render it.
public abstract class FeedItem {
    /**
     * Most subtypes return a constant; NoConnection returns the value fixed at construction. The
     * values are not unique across subtypes.
     */
    public abstract int getViewType();

    public static final class Header extends app.comment.repository.FeedItem {
        public final int viewType = 2;
        public final java.lang.String title;
        public final int titleSize;

        public Header(java.lang.String title, int titleSize) {
            super(null);
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.titleSize = titleSize;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            // Every subtype is final, so this instanceof test accepts only Header itself, which
            // keeps equals symmetric across subtypes.
            if (!(obj instanceof app.comment.repository.FeedItem.Header)) {
                return false;
            }
            app.comment.repository.FeedItem.Header other = (app.comment.repository.FeedItem.Header) obj;
            // viewType is left out because it is the same constant for every Header.
            return Intrinsics.areEqual(this.title, other.title) && this.titleSize == other.titleSize;
        }

        @Override
        public int hashCode() {
            // A null title contributes 0, and titleSize is folded in with factor 31. For title "A"
            // (hash 65) and titleSize 3 the result is 65 * 31 + 3 = 2018.
            return (this.title != null ? this.title.hashCode() : 0) * 31 + this.titleSize;
        }

        @Override
        public java.lang.String toString() {
            return StringHelper.appendIntAndString(StringHelper.newBuilderFrom("Header(title=").append(this.title).append(", titleSize="), this.titleSize, ")");
        }
    }

    public static final class Image extends app.comment.repository.FeedItem {
        public final int viewType = 11;
        public final java.lang.String order;
        public final java.lang.String photoUrl;
        public final java.lang.String caption;

        public Image(java.lang.String order, java.lang.String photoUrl, java.lang.String caption) {
            super(null);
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
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof app.comment.repository.FeedItem.Image)) {
                return false;
            }
            app.comment.repository.FeedItem.Image other = (app.comment.repository.FeedItem.Image) obj;
            // order is compared as text together with photoUrl and caption, so the same photo at a
            // different order value is a different item.
            return Intrinsics.areEqual(this.order, other.order) && Intrinsics.areEqual(this.photoUrl, other.photoUrl)
                    && Intrinsics.areEqual(this.caption, other.caption);
        }

        @Override
        public int hashCode() {
            int result = this.order != null ? this.order.hashCode() : 0;
            result = result * 31 + (this.photoUrl != null ? this.photoUrl.hashCode() : 0);
            result = result * 31 + (this.caption != null ? this.caption.hashCode() : 0);
            return result;
        }

        @Override
        public java.lang.String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("Image(order=").append(this.order).append(", photoUrl=").append(this.photoUrl)
                    .append(", caption="), this.caption, ")");
        }
    }

    public static final class Tag extends app.comment.repository.FeedItem {
        public final int viewType = 6;
        public final java.lang.String id;
        public final java.lang.String title;
        public final java.lang.String url;

        public Tag(java.lang.String id, java.lang.String title, java.lang.String url) {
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
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof app.comment.repository.FeedItem.Tag)) {
                return false;
            }
            app.comment.repository.FeedItem.Tag other = (app.comment.repository.FeedItem.Tag) obj;
            return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.title, other.title)
                    && Intrinsics.areEqual(this.url, other.url);
        }

        @Override
        public int hashCode() {
            int result = this.id != null ? this.id.hashCode() : 0;
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 31 + (this.url != null ? this.url.hashCode() : 0);
            return result;
        }

        @Override
        public java.lang.String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("Tag(id=").append(this.id).append(", title=").append(this.title).append(", url="), this.url, ")");
        }
    }

    public static final class Comment extends app.comment.repository.FeedItem {
        public final java.lang.String url;
        public final java.lang.String userfullname;
        public final java.lang.String userid;
        public final java.lang.String commentid;
        public final java.lang.String content;
        public final java.lang.String dateInsert;
        public final java.lang.String avatar;
        public final java.lang.String dateTimestamp;

        /**
         * Unlike the other subtypes, nothing is checked here, so every field may be null. equals,
         * hashCode and toString all handle null fields.
         */
        public Comment(java.lang.String url, java.lang.String userfullname, java.lang.String userid, java.lang.String commentid, java.lang.String content, java.lang.String dateInsert, java.lang.String avatar, java.lang.String dateTimestamp) {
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
            // The view type is returned as a literal rather than kept in a field, so Comment has
            // no public viewType field, unlike most other subtypes.
            return 13;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof app.comment.repository.FeedItem.Comment)) {
                return false;
            }
            app.comment.repository.FeedItem.Comment other = (app.comment.repository.FeedItem.Comment) obj;
            // All eight fields take part, so two comments with the same commentid but different
            // content or avatar are not equal.
            return Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.userfullname, other.userfullname)
                    && Intrinsics.areEqual(this.userid, other.userid) && Intrinsics.areEqual(this.commentid, other.commentid)
                    && Intrinsics.areEqual(this.content, other.content) && Intrinsics.areEqual(this.dateInsert, other.dateInsert)
                    && Intrinsics.areEqual(this.avatar, other.avatar) && Intrinsics.areEqual(this.dateTimestamp, other.dateTimestamp);
        }

        @Override
        public int hashCode() {
            // With eight fields the running product can exceed the int range; the overflow wraps
            // silently, which is acceptable for a hash.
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
        public java.lang.String toString() {
            // The labels date_insert and date_timestamp use snake_case, unlike the field names, so
            // anything matching this output must use that spelling.
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("Comment(url=").append(this.url).append(", userfullname=").append(this.userfullname)
                    .append(", userid=").append(this.userid).append(", commentid=").append(this.commentid).append(", content=").append(this.content)
                    .append(", date_insert=").append(this.dateInsert).append(", avatar=").append(this.avatar).append(", date_timestamp="), this.dateTimestamp,
                    ")");
        }
    }

    public static final class TagList extends app.comment.repository.FeedItem {
        public final int viewType = 7;
        public final java.util.List<app.comment.repository.FeedItem.Tag> tagList;

        public TagList(java.util.List<app.comment.repository.FeedItem.Tag> tagList) {
            super(null);
            Intrinsics.checkNotNullParameter(tagList, "tagList");
            // The list passed in is stored as it is, not copied. Changing it afterwards changes
            // this item's equals and hashCode, so it must not be mutated while the item sits in a
            // hash-based collection.
            this.tagList = tagList;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof app.comment.repository.FeedItem.TagList)) {
                return false;
            }
            app.comment.repository.FeedItem.TagList other = (app.comment.repository.FeedItem.TagList) obj;
            // List equality goes element by element and depends on order, with each pair compared
            // by Tag.equals; the same tags in another order make a different TagList.
            return Intrinsics.areEqual(this.tagList, other.tagList);
        }

        @Override
        public int hashCode() {
            // List.hashCode folds the element hashes with the same factor 31, starting from 1, so
            // an empty list hashes to 1 rather than 0.
            return this.tagList != null ? this.tagList.hashCode() : 0;
        }

        @Override
        public java.lang.String toString() {
            return StringHelper.newBuilderFrom("TagList(tagList=").append(this.tagList).append(")").toString();
        }
    }

    /**
     * The marker argument is ignored. Subtypes with explicit constructors pass null here, while
     * Recommendation and FanAd fall back to the no-argument constructor.
     */
    public FeedItem(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public FeedItem() {
    }

    public static final class Paragraph extends app.comment.repository.FeedItem {
        public final int viewType = 5;
        public final java.lang.String content;

        public Paragraph(java.lang.String content) {
            super(null);
            Intrinsics.checkNotNullParameter(content, "content");
            this.content = content;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof app.comment.repository.FeedItem.Paragraph)) {
                return false;
            }
            app.comment.repository.FeedItem.Paragraph other = (app.comment.repository.FeedItem.Paragraph) obj;
            return Intrinsics.areEqual(this.content, other.content);
        }

        @Override
        public int hashCode() {
            return this.content != null ? this.content.hashCode() : 0;
        }

        @Override
        public java.lang.String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("Paragraph(content="), this.content, ")");
        }
    }

    public static final class TopInfo extends app.comment.repository.FeedItem {
        public final int viewType = 3;
        public final java.lang.String type;
        public final java.lang.String title;
        public final java.lang.String date;
        public final java.lang.String thumb;
        public final java.lang.String videoUrl;
        public final java.lang.String articleUrl;

        public TopInfo(java.lang.String type, java.lang.String title, java.lang.String date, java.lang.String thumb, java.lang.String videoUrl, java.lang.String articleUrl) {
            super(null);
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
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof app.comment.repository.FeedItem.TopInfo)) {
                return false;
            }
            app.comment.repository.FeedItem.TopInfo other = (app.comment.repository.FeedItem.TopInfo) obj;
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
        public java.lang.String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("TopInfo(type=").append(this.type).append(", title=").append(this.title).append(", date=")
                    .append(this.date).append(", thumb=").append(this.thumb).append(", videoUrl=").append(this.videoUrl).append(", articleUrl="), this.articleUrl,
                    ")");
        }
    }

    public static final class ArticleLink extends app.comment.repository.FeedItem {
        public final int viewType = 8;
        public final java.lang.String title;
        public final java.lang.String link;

        public ArticleLink(java.lang.String title, java.lang.String link) {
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
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof app.comment.repository.FeedItem.ArticleLink)) {
                return false;
            }
            app.comment.repository.FeedItem.ArticleLink other = (app.comment.repository.FeedItem.ArticleLink) obj;
            return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.link, other.link);
        }

        @Override
        public int hashCode() {
            int result = this.title != null ? this.title.hashCode() : 0;
            result = result * 31 + (this.link != null ? this.link.hashCode() : 0);
            return result;
        }

        @Override
        public java.lang.String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("ArticleLink(title=").append(this.title).append(", link="), this.link, ")");
        }
    }

    public static final class Recommendation extends app.comment.repository.FeedItem {
        @Override
        public int getViewType() {
            // Recommendation, FanAd and DfpAd all report view type 0, so code that picks a layout
            // from getViewType alone cannot tell these three apart.
            return 0;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof app.comment.repository.FeedItem.Recommendation)) {
                return false;
            }
            // Every comparison here is null against null, which areEqual treats as equal, so any
            // two Recommendation instances are equal; the constant hash of 0 keeps hashCode
            // consistent with that.
            return Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null)
                    && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null);
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public java.lang.String toString() {
            // Fixed text; no instance state goes into it.
            return "Recommendation(title=null, url=null, image=null, thumb=null, channel=null, date=null)";
        }
    }

    public static final class NoConnection extends app.comment.repository.FeedItem {
        public final int viewType;

        public NoConnection() {
            super(null);
            // 14 is the same fallback the two-argument constructor uses when bit 0 of its mask is
            // set.
            this.viewType = 14;
        }

        // Bit 0 of defaultsMask selects the default view type instead of the given one.
        public NoConnection(int viewType, int defaultsMask) {
            super(null);
            // Only bit 0 of the mask counts, so NoConnection(7, 1) and NoConnection(7, 3) both
            // report 14, while NoConnection(7, 0) and NoConnection(7, 2) keep 7.
            this.viewType = (defaultsMask & 1) != 0 ? 14 : viewType;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof app.comment.repository.FeedItem.NoConnection)) {
                return false;
            }
            app.comment.repository.FeedItem.NoConnection other = (app.comment.repository.FeedItem.NoConnection) obj;
            // The view type is the only state, so two NoConnection items are equal exactly when
            // their view types match. The no-argument form and the two-argument form with an odd
            // mask therefore give equal items.
            return this.viewType == other.viewType;
        }

        @Override
        public int hashCode() {
            // The view type serves as its own hash, which matches equals comparing nothing else;
            // NoConnection() hashes to 14.
            return this.viewType;
        }

        @Override
        public java.lang.String toString() {
            return StringHelper.appendIntAndString(StringHelper.newBuilderFrom("NoConnection(viewType="), this.viewType, ")");
        }
    }

    public static final class FanAd extends app.comment.repository.FeedItem {
        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof app.comment.repository.FeedItem.FanAd)) {
                return false;
            }
            // As with Recommendation, any two FanAd instances are equal, and all of them hash to
            // 0.
            return Intrinsics.areEqual((Object) null, null);
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public java.lang.String toString() {
            return "FanAd(placementId=null)";
        }
    }

    public static final class DfpAd extends app.comment.repository.FeedItem {
        public final java.lang.String adUnitId;

        public DfpAd(java.lang.String adUnitId) {
            super(null);
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
            this.adUnitId = adUnitId;
        }

        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof app.comment.repository.FeedItem.DfpAd)) {
                return false;
            }
            app.comment.repository.FeedItem.DfpAd other = (app.comment.repository.FeedItem.DfpAd) obj;
            // Unlike the other two items with view type 0, DfpAd instances differ by adUnitId, so
            // ads for different units are distinct items.
            return Intrinsics.areEqual(this.adUnitId, other.adUnitId);
        }

        @Override
        public int hashCode() {
            return this.adUnitId != null ? this.adUnitId.hashCode() : 0;
        }

        @Override
        public java.lang.String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("DfpAd(adUnitId="), this.adUnitId, ")");
        }
    }

    public static final class Loadmore extends app.comment.repository.FeedItem {
        public final int viewType = 15;
        public final java.lang.String title;

        public Loadmore(java.lang.String title) {
            super(null);
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof app.comment.repository.FeedItem.Loadmore)) {
                return false;
            }
            app.comment.repository.FeedItem.Loadmore other = (app.comment.repository.FeedItem.Loadmore) obj;
            // Equality rests on the title alone, so two Loadmore rows with the same title are
            // interchangeable.
            return Intrinsics.areEqual(this.title, other.title);
        }

        @Override
        public int hashCode() {
            return this.title != null ? this.title.hashCode() : 0;
        }

        @Override
        public java.lang.String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("Loadmore(title="), this.title, ")");
        }
    }

    public static final class Related extends app.comment.repository.FeedItem {
        public final int viewType = 9;
        public final java.lang.String title;
        public final java.lang.String url;
        public final java.lang.String image;
        public final java.lang.String thumb;
        public final java.lang.String channel;
        public final java.lang.String date;
        public final java.lang.String articleUrl;

        public Related(java.lang.String title, java.lang.String url, java.lang.String image, java.lang.String thumb, java.lang.String channel, java.lang.String date, java.lang.String articleUrl) {
            super(null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(image, "image");
            Intrinsics.checkNotNullParameter(thumb, "thumb");
            Intrinsics.checkNotNullParameter(channel, "channel");
            Intrinsics.checkNotNullParameter(date, "date");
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
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof app.comment.repository.FeedItem.Related)) {
                return false;
            }
            app.comment.repository.FeedItem.Related other = (app.comment.repository.FeedItem.Related) obj;
            // articleUrl is compared in addition to url, so two related items with the same url
            // but a different articleUrl are distinct.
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
        public java.lang.String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("Related(title=").append(this.title).append(", url=").append(this.url).append(", image=")
                    .append(this.image).append(", thumb=").append(this.thumb).append(", channel=").append(this.channel).append(", date=").append(this.date)
                    .append(", articleUrl="), this.articleUrl, ")");
        }
    }

    public static final class Source extends app.comment.repository.FeedItem {
        public final int viewType = 4;
        public final java.lang.String id;
        public final java.lang.String title;
        public final java.lang.String suptitle;
        public final java.lang.String thumb;
        public final boolean subscribeStatus;

        public Source(java.lang.String id, java.lang.String title, java.lang.String suptitle, java.lang.String thumb, boolean subscribeStatus) {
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
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof app.comment.repository.FeedItem.Source)) {
                return false;
            }
            app.comment.repository.FeedItem.Source other = (app.comment.repository.FeedItem.Source) obj;
            // subscribeStatus takes part in equality, so a Source whose subscription state flips
            // is no longer equal to its earlier copy.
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
            // The flag is added without the 31 multiplier, so two Sources that differ only in
            // subscribeStatus hash exactly one apart; a Source hashing to 1000 with false hashes
            // to 1001 with true.
            result = result + (this.subscribeStatus ? 1 : 0);
            return result;
        }

        @Override
        public java.lang.String toString() {
            return StringHelper.newBuilderFrom("Source(id=").append(this.id).append(", title=").append(this.title).append(", suptitle=").append(this.suptitle)
                    .append(", thumb=").append(this.thumb).append(", subscribeStatus=").append(this.subscribeStatus).append(")").toString();
        }
    }

    public static final class AnalyticsRequirement extends app.comment.repository.FeedItem {
        public final int viewType = 16;
        public final java.lang.String author;
        public final java.lang.String publishedBy;
        public final java.lang.String parentName;
        public final java.lang.String subcategory;
        public final java.lang.String siteName;
        public final java.lang.String source;

        public AnalyticsRequirement(java.lang.String author, java.lang.String publishedBy, java.lang.String parentName, java.lang.String subcategory, java.lang.String siteName, java.lang.String source) {
            super(null);
            Intrinsics.checkNotNullParameter(author, "author");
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
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof app.comment.repository.FeedItem.AnalyticsRequirement)) {
                return false;
            }
            app.comment.repository.FeedItem.AnalyticsRequirement other = (app.comment.repository.FeedItem.AnalyticsRequirement) obj;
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
        public java.lang.String toString() {
            // The labels published_by, parent_name and site_name use snake_case while the fields
            // are camelCase; anything reading this output must match the snake_case spelling.
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("AnalyticsRequirement(author=").append(this.author).append(", published_by=")
                    .append(this.publishedBy).append(", parent_name=").append(this.parentName).append(", subcategory=").append(this.subcategory)
                    .append(", site_name=").append(this.siteName).append(", source="), this.source, ")");
        }
    }

    public static final class Embed extends app.comment.repository.FeedItem {
        public final int viewType = 12;
        public final java.lang.String order;
        public final java.lang.String videoUrl;

        public Embed(java.lang.String order, java.lang.String videoUrl) {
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
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof app.comment.repository.FeedItem.Embed)) {
                return false;
            }
            app.comment.repository.FeedItem.Embed other = (app.comment.repository.FeedItem.Embed) obj;
            // order is kept and compared as text, so two embeds with the same videoUrl but a
            // different order value are distinct.
            return Intrinsics.areEqual(this.order, other.order) && Intrinsics.areEqual(this.videoUrl, other.videoUrl);
        }

        @Override
        public int hashCode() {
            int result = this.order != null ? this.order.hashCode() : 0;
            result = result * 31 + (this.videoUrl != null ? this.videoUrl.hashCode() : 0);
            return result;
        }

        @Override
        public java.lang.String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("Embed(order=").append(this.order).append(", videoUrl="), this.videoUrl, ")");
        }
    }
}
