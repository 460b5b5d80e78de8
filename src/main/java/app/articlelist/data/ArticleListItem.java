/*
 * Models the rows of an article list as a closed set of item kinds, each reporting an integer view
 * type through getViewType. The two ad kinds carry no data and report 0. The offline placeholder
 * carries a configurable view type that defaults to 3. ArticleItem holds seven text fields and
 * reports 2. Each kind defines value-style equals, hashCode and toString, so rows compare by
 * content rather than identity.
 */
package app.articlelist.data;

import app.text.StringHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Being sealed with no permits clause, only the classes nested in this file can extend it.
 */
public abstract sealed class ArticleListItem {
    /**
     * Does nothing beyond the no-argument constructor; every nested subclass shown calls it with
     * null.
     */
    public ArticleListItem(DefaultConstructorMarker marker) {}

    public ArticleListItem() {}

    public abstract int getViewType();

    /**
     * Holds no fields, so any two instances are equal and all hash to 0, which keeps equals and
     * hashCode consistent.
     */
    public static final class DfpAdItem extends ArticleListItem {

        public int getViewType() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DfpAdItem) {
                    // Both sides are null literals, so this check always passes and any DfpAdItem
                    // equals any other.
                    if (Intrinsics.areEqual((Object) null, null)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            byte result = 0;
            return result;
        }

        @Override
        public String toString() {
            // Prints the label with the literal text null for adUnitId, since the class stores no
            // id.
            String text = "DfpAd(adUnitId=" + null + ")";
            return text;
        }
    }

    /**
     * Same shape as DfpAdItem: no fields, view type 0, and every instance is equal to every other
     * with hash 0.
     */
    public static final class FanAdItem extends ArticleListItem {

        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof FanAdItem) {
                    if (Intrinsics.areEqual((Object) null, null)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            byte result = 0;
            return result;
        }

        @Override
        public String toString() {
            String text = "FanAd(placementId=" + null + ")";
            return text;
        }
    }

    /**
     * Equality and hash depend only on viewType, so two items with the same view type are
     * interchangeable.
     */
    public static final class NoConnectionItem extends ArticleListItem {
        public final int viewType;

        public int getViewType() {
            return viewType;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof NoConnectionItem) {
                    NoConnectionItem other = (NoConnectionItem)o;
                    if (this.viewType == other.viewType) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Returning the view type itself keeps hashCode consistent with equals, which compares
            // only that field.
            return this.viewType;
        }

        @Override
        public String toString() {
            String text = "NoConnection(viewType=" + this.viewType + ")";
            return text;
        }

        /**
         * Only the lowest bit of defaultsMask is read. Example: (5, 1) gives view type 3 because
         * bit 0 is set, while (5, 0) and (5, 2) both keep 5.
         */
        public NoConnectionItem(int viewType, int defaultsMask) {
            super(null);
            // Bit 0 of the mask falls back to the default view type
            this.viewType = (defaultsMask & 1) != 0 ? 3 : viewType;
        }
        /**
         * Gives the same result as the two-argument constructor called with bit 0 of the mask set.
         */
        public NoConnectionItem() {
            super(null);
            this.viewType = 3;
        }
    }
    /**
     * Carries the displayed and linked text of one article. The view type is fixed at 2 and is
     * left out of equals and hashCode because it never differs between instances.
     */
    public static final class ArticleItem extends ArticleListItem {
        public final String title;
        public final String url;
        public final String image;
        public final String thumb;
        public final String channel;
        public final String date;
        public final String articleUrl;
        public final int viewType;

        public ArticleItem(String title, String url, String image, String thumb, String channel, String date, String articleUrl) {
            super(null);
            // Each check throws on a null argument, so every field of a constructed item is
            // non-null.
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
            this.viewType = 2;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ArticleItem) {
                    ArticleItem other = (ArticleItem)o;
                    // Compares all seven text fields by value in declaration order; viewType is
                    // skipped because it is always 2.
                    if (Intrinsics.areEqual(this.title, other.title)
                            && Intrinsics.areEqual(this.url, other.url)
                            && Intrinsics.areEqual(this.image, other.image)
                            && Intrinsics.areEqual(this.thumb, other.thumb)
                            && Intrinsics.areEqual(this.channel, other.channel)
                            && Intrinsics.areEqual(this.date, other.date)
                            && Intrinsics.areEqual(this.articleUrl, other.articleUrl)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Builds the hash as a base-31 polynomial over the seven fields, in the same order
            // equals compares them. Title ends up weighted by 31 to the sixth power and articleUrl
            // by 1. The null branches would give 0, but the constructor rejects nulls.
            int titlePart = this.title != null?this.title.hashCode():0;
            int urlPart = (titlePart * 31 + (this.url != null?this.url.hashCode():0)) * 31;
            int imagePart = (urlPart + (this.image != null?this.image.hashCode():0)) * 31;
            int thumbPart = (imagePart + (this.thumb != null?this.thumb.hashCode():0)) * 31;
            int channelPart = (thumbPart + (this.channel != null?this.channel.hashCode():0)) * 31;
            int datePart = (channelPart + (this.date != null?this.date.hashCode():0)) * 31;
            return datePart + (this.articleUrl != null?this.articleUrl.hashCode():0);
        }

        @Override
        public String toString() {
            // Fields are appended in declaration order, with articleUrl and the closing
            // parenthesis handed to appendTwo last.
            StringBuilder builder = StringHelper.newBuilderFrom("Article(title=");
            return StringHelper.appendTwo(builder.append(this.title).append(", url=").append(this.url).append(", image=")
                    .append(this.image).append(", thumb=").append(this.thumb).append(", channel=").append(this.channel)
                    .append(", date=").append(this.date).append(", articleUrl="), this.articleUrl, ")");
        }
    }
}
