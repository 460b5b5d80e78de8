/*
 * Models each kind of row in a remote feed as a final subclass of one abstract base. Each subclass
 * reports a fixed integer through getViewType, so callers can tell the kinds apart by number
 * alone. Apart from the two ad kinds, every subclass compares, hashes and prints itself by its
 * fields, so instances act as plain values. FeedRepository builds Video, Tag and TagList instances
 * from network responses. TagList and RecommendationList hold lists of other items rather than
 * content of their own.
 */
package app.feed.remote;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringHelper;

/**
 * getViewType is the only abstract member. Subclasses add their own final fields, and each
 * overrides equals, hashCode and toString itself instead of sharing code here.
 */
public abstract class FeedItem {

    /**
     * Each subclass returns a constant: 2 for Header, 3 for Tag, 4 for TagList, 5 for Video, 6 for
     * RecommendationList, and 0 for both DfpAd and FanAd, so those two share one code.
     * NoConnection and Loading return 7 and 8 by default, or whatever their two-argument
     * constructors were given.
     */
    public abstract int getViewType();

    /**
     * A single video entry. FeedRepository makes these from both video and recommendation response
     * models. All eight text fields must be non-null.
     */
    public static final class Video extends FeedItem {
        /**
         * The value 5 is an instance field, but equals and hashCode ignore it, so it never affects
         * equality.
         */
        public final int viewType = 5;
        public final String title;
        public final String url;
        public final String image;
        public final String thumb;
        public final String channel;
        public final String date;
        public final String embed;
        public final String articleUrl;

        /**
         * Each check throws before any field is assigned, so this constructor never yields a Video
         * holding a null string.
         */
        public Video(String title, String url, String image, String thumb, String channel, String date, String embed, String articleUrl) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(image, "image");
            Intrinsics.checkNotNullParameter(thumb, "thumb");
            Intrinsics.checkNotNullParameter(channel, "channel");
            Intrinsics.checkNotNullParameter(date, "date");
            Intrinsics.checkNotNullParameter(embed, "embed");
            Intrinsics.checkNotNullParameter(articleUrl, "articleUrl");
            this.title = title;
            this.url = url;
            this.image = image;
            this.thumb = thumb;
            this.channel = channel;
            this.date = date;
            this.embed = embed;
            this.articleUrl = articleUrl;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            // Identical references are equal at once. Otherwise all eight text fields must match
            // by value, and areEqual treats two nulls as equal.
            if (this != obj) {
                if (obj instanceof Video) {
                    Video video = (Video) obj;
                    if (Intrinsics.areEqual(this.title, video.title) && Intrinsics.areEqual(this.url, video.url) && Intrinsics.areEqual(this.image, video.image) && Intrinsics.areEqual(this.thumb, video.thumb) && Intrinsics.areEqual(this.channel, video.channel) && Intrinsics.areEqual(this.date, video.date) && Intrinsics.areEqual(this.embed, video.embed) && Intrinsics.areEqual(this.articleUrl, video.articleUrl)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.title;
            int i = 0;
            // The hash folds the fields in declaration order as h = h*31 + fieldHash, ending with
            // articleUrl without a final multiply. A null field counts as 0, and int overflow
            // simply wraps.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.url;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.image;
            int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
            String str4 = this.thumb;
            int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
            String str5 = this.channel;
            int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
            String str6 = this.date;
            int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
            String str7 = this.embed;
            int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
            String str8 = this.articleUrl;
            if (str8 != null) {
                i = str8.hashCode();
            }
            return hashCode7 + i;
        }

        @Override
        public String toString() {
            // The output lists every field in declaration order inside "Video(...)", in the same
            // order that equals and hashCode use.
            StringBuilder builder = StringHelper.newBuilderFrom("Video(title=");
            builder.append(this.title);
            builder.append(", url=");
            builder.append(this.url);
            builder.append(", image=");
            builder.append(this.image);
            builder.append(", thumb=");
            builder.append(this.thumb);
            builder.append(", channel=");
            builder.append(this.channel);
            builder.append(", date=");
            builder.append(this.date);
            builder.append(", embed=");
            builder.append(this.embed);
            builder.append(", articleUrl=");
            return StringHelper.appendTwo(builder, this.articleUrl, ")");
        }
    }

    /**
     * Wraps a list of Video items. Equality and hashing go through the list itself, so the List
     * contract decides them: same elements in the same order.
     */
    public static final class RecommendationList extends FeedItem {
        public final int viewType = 6;
        public final List<Video> videoList;

        public RecommendationList(List<Video> videoList) {
            Intrinsics.checkNotNullParameter(videoList, "videoList");
            this.videoList = videoList;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof RecommendationList) {
                    RecommendationList recommendationList = (RecommendationList) obj;
                    if (Intrinsics.areEqual(this.videoList, recommendationList.videoList)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<Video> list = this.videoList;
            if (list != null) {
                return list.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return StringHelper.newBuilderFrom("RecommendationList(videoList=").append(this.videoList).append(")").toString();
        }
    }

    /**
     * The only state is viewType, so two instances are equal exactly when their view type numbers
     * match, and the hash is that number.
     */
    public static final class NoConnection extends FeedItem {
        public final int viewType;

        public NoConnection() {
            this.viewType = 7;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof NoConnection) {
                    if (this.viewType == ((NoConnection) obj).viewType) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.viewType;
        }

        @Override
        public String toString() {
            return StringHelper.appendIntAndString(StringHelper.newBuilderFrom("NoConnection(viewType="), this.viewType, ")");
        }

        /**
         * Only bit 0 of the mask matters. For example, (3, 1) gives 7 because the bit is set,
         * while (3, 0) keeps 3. The second instance then differs from new NoConnection() in
         * equals.
         */
        public NoConnection(int viewType, int defaultsMask) {
            // bit 0 of the mask selects the default view type
            this.viewType = (defaultsMask & 1) != 0 ? 7 : viewType;
        }
    }

    /**
     * Same shape as NoConnection, with 8 as its default view type. Equality and hash rest on that
     * number alone.
     */
    public static final class Loading extends FeedItem {
        public final int viewType;

        public Loading() {
            this.viewType = 8;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Loading) {
                    if (this.viewType == ((Loading) obj).viewType) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.viewType;
        }

        @Override
        public String toString() {
            return StringHelper.appendIntAndString(StringHelper.newBuilderFrom("Loading(viewType="), this.viewType, ")");
        }

        /**
         * For example, (2, 1) gives 8, while (2, 0) keeps 2. Higher mask bits are ignored, so a
         * mask of 3 behaves like 1.
         */
        public Loading(int viewType, int defaultsMask) {
            // bit 0 of the mask selects the default view type
            this.viewType = (defaultsMask & 1) != 0 ? 8 : viewType;
        }
    }

    /**
     * Holds the tag rows for one response together with statusOrder. FeedRepository fills
     * statusOrder from the category text it requested. The view type 4 is set here but takes no
     * part in equals or hashCode.
     */
    public static final class TagList extends FeedItem {
        public final int viewType;
        public final List<Tag> tagList;
        public final String statusOrder;

        public TagList(List<Tag> tagList, String statusOrder) {
            Intrinsics.checkNotNullParameter(tagList, "tagList");
            Intrinsics.checkNotNullParameter(statusOrder, "statusOrder");
            this.viewType = 4;
            this.tagList = tagList;
            this.statusOrder = statusOrder;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof TagList) {
                    TagList tagList = (TagList) obj;
                    if (Intrinsics.areEqual(this.tagList, tagList.tagList) && Intrinsics.areEqual(this.statusOrder, tagList.statusOrder)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<Tag> list = this.tagList;
            int i = 0;
            // The hash is listHash*31 + statusOrderHash, with a null part counting as 0. For
            // example, a list hashing to 1 with statusOrder "a" (97) gives 31 + 97 = 128.
            int hashCode = (list != null ? list.hashCode() : 0) * 31;
            String str = this.statusOrder;
            if (str != null) {
                i = str.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            StringBuilder builder = StringHelper.newBuilderFrom("TagList(tagList=");
            builder.append(this.tagList);
            builder.append(", statusOrder=");
            return StringHelper.appendTwo(builder, this.statusOrder, ")");
        }
    }

    /**
     * A single tag label. Two tags are equal when their titles match, and the hash is the title's
     * hash.
     */
    public static final class Tag extends FeedItem {
        public final int viewType = 3;
        public final String title;

        public Tag(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Tag) {
                    if (Intrinsics.areEqual(this.title, ((Tag) obj).title)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.title;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return StringHelper.appendTwo(StringHelper.newBuilderFrom("Tag(title="), this.title, ")");
        }
    }

    /**
     * A title row with a flag. Both the title and the flag take part in equals and hashCode.
     */
    public static final class Header extends FeedItem {
        public final int viewType = 2;
        public final String title;
        public final boolean showAction;

        public Header(String title, boolean showAction) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.showAction = showAction;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Header) {
                    Header header = (Header) obj;
                    if (Intrinsics.areEqual(this.title, header.title) && this.showAction == header.showAction) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.title;
            // The flag adds 1 when true and 0 when false. For title "a" (hash 97), that gives
            // 97*31 + 1 = 3008 when true and 3007 when false.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            boolean z = this.showAction;
            if (z) {
                z = true;
            }
            return hashCode + (z ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = StringHelper.newBuilderFrom("Header(title=");
            builder.append(this.title);
            builder.append(", showAction=");
            builder.append(this.showAction);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Carries no fields. Any two DfpAd instances are equal, every one hashes to 0, and toString
     * returns fixed text.
     */
    public static final class DfpAd extends FeedItem {

        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof DfpAd) {
                    // Comparing two null literals always yields true, so the instanceof check
                    // alone decides equality.
                    return Intrinsics.areEqual((Object) null, (Object) null);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "DfpAd(adUnitId=null)";
        }
    }

    /**
     * Built the same way as DfpAd and sharing view type 0, but the instanceof check keeps a FanAd
     * from ever equaling a DfpAd.
     */
    public static final class FanAd extends FeedItem {

        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof FanAd) {
                    return Intrinsics.areEqual((Object) null, (Object) null);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "FanAd(adUnitId=null)";
        }
    }
}
