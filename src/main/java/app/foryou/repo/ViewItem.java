/*
 * Defines a closed family of immutable row values, each of which reports an integer view type
 * through getViewType that is fixed when the object is built. Most subclasses hard-code their type
 * in the constructor (Header 2 up to Interest 15). The three status rows take a caller value that
 * a mask bit can swap for a default, and InterestList, DfpAd and FanAd all return 0. Equality and
 * hashing are by value over the content fields, but each equals checks its own class, so rows of
 * different kinds never compare equal. There is no shared state and no call order; the two list
 * rows keep the caller's list reference.
 */
package app.foryou.repo;

import java.util.List;
import java.util.Objects;

/**
 * Sealed with no permits clause, so the permitted subclasses are exactly the nested classes below;
 * a new row kind has to be declared in this file to extend ViewItem.
 */
public abstract sealed class ViewItem {
    /**
     * The result comes from a final field or a constant, so it never changes over an object's
     * life. The value 0 is returned by InterestList, DfpAd and FanAd alike, so the number alone
     * cannot tell those three apart.
     */
    public abstract int getViewType();

    public static final class Notification extends ViewItem {
        /**
         * The only state of this row, so it alone drives equals, hashCode and toString.
         */
        public final int viewType;

        @Override
        public int getViewType() {
            return viewType;
        }

        // Bit 0 of defaultsMask set means the default view type (11) is used instead of the given one.
        public Notification(int viewType, int defaultsMask) {
            // Only the lowest bit is tested: Notification(5, 1) and Notification(5, 3) both store
            // 11, while Notification(5, 2) keeps 5 because 2 & 1 is 0.
            this.viewType = (defaultsMask & 1) != 0 ? 11 : viewType;
        }

        public Notification() {
            // Passes 11 with a zero mask, which stores the same value as passing any type with bit
            // 0 set.
            this(11, 0);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false without a separate null
            // check.
            if (!(o instanceof Notification)) {
                return false;
            }
            Notification other = (Notification) o;
            // Only the view type is compared, so a Notification built by the no-argument
            // constructor equals one built with (7, 1), since both hold 11.
            return viewType == other.viewType;
        }

        @Override
        public int hashCode() {
            // Returning the view type itself gives equal objects equal hashes, which keeps
            // hashCode consistent with equals.
            return viewType;
        }

        @Override
        public String toString() {
            return "Notification(viewType=" + viewType + ")";
        }
    }

    public static final class Loading extends ViewItem {
        public final int viewType;

        @Override
        public int getViewType() {
            return viewType;
        }

        // Bit 0 of defaultsMask set means the default view type (12) is used instead of the given one.
        public Loading(int viewType, int defaultsMask) {
            // Same mask rule as Notification but with default 12: Loading(3, 1) stores 12, and
            // Loading(3, 0) stores 3.
            this.viewType = (defaultsMask & 1) != 0 ? 12 : viewType;
        }

        public Loading() {
            // Yields 12, the same as any call whose mask has bit 0 set.
            this(12, 0);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Loading)) {
                return false;
            }
            Loading other = (Loading) o;
            // A Loading and a Notification holding the same number stay unequal, because the
            // instanceof check above only accepts Loading.
            return viewType == other.viewType;
        }

        @Override
        public int hashCode() {
            return viewType;
        }

        @Override
        public String toString() {
            return "Loading(viewType=" + viewType + ")";
        }
    }

    public static final class NoConnection extends ViewItem {
        public final int viewType;

        @Override
        public int getViewType() {
            return viewType;
        }

        // Bit 0 of defaultsMask set means the default view type (13) is used instead of the given one.
        public NoConnection(int viewType, int defaultsMask) {
            // The default here is 13. Any odd mask selects it, and any even mask, including 0,
            // keeps the caller's value, so NoConnection(20, 4) stores 20.
            this.viewType = (defaultsMask & 1) != 0 ? 13 : viewType;
        }

        public NoConnection() {
            // Yields 13, matching the default the mask would choose.
            this(13, 0);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NoConnection)) {
                return false;
            }
            NoConnection other = (NoConnection) o;
            // As in the other status rows, the view type is the whole identity, so all
            // NoConnection objects built with the defaults are equal.
            return viewType == other.viewType;
        }

        @Override
        public int hashCode() {
            return viewType;
        }

        @Override
        public String toString() {
            return "NoConnection(viewType=" + viewType + ")";
        }
    }

    public static final class Header extends ViewItem {
        /**
         * Always 2; the constructor does not take a view type, unlike the status rows above.
         */
        public final int viewType;
        public final String title;
        public final boolean showAction;

        @Override
        public int getViewType() {
            return viewType;
        }

        public Header(String title, boolean showAction) {
            this.viewType = 2;
            this.title = title;
            this.showAction = showAction;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Header)) {
                return false;
            }
            Header other = (Header) o;
            // The title is compared with Objects.equals, so two null titles match. viewType is
            // left out because every Header holds 2.
            return Objects.equals(title, other.title) && showAction == other.showAction;
        }

        @Override
        public int hashCode() {
            // Objects.hashCode gives 0 for a null title, so Header(null, true) hashes to 1 and
            // Header(null, false) to 0. A non-null title contributes its hash times 31 before the
            // flag is added.
            return Objects.hashCode(title) * 31 + (showAction ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Header(title=" + title + ", showAction=" + showAction + ")";
        }
    }

    public static final class Headline extends ViewItem {
        /**
         * Set to 3 by the constructor and not compared in equals, since every Headline carries the
         * same value.
         */
        public final int viewType;
        public final String title;
        public final String url;
        /**
         * Has no getter below, unlike the other strings; callers read the public field directly.
         */
        public final String image;
        public final String thumb;
        public final String channel;
        public final String date;
        public final String articleUrl;

        @Override
        public int getViewType() {
            return viewType;
        }

        public final String getTitle() {
            return title;
        }

        public final String getUrl() {
            return url;
        }

        public final String getThumb() {
            return thumb;
        }

        public final String getChannel() {
            return channel;
        }

        public final String getDate() {
            return date;
        }

        public final String getArticleUrl() {
            return articleUrl;
        }

        /**
         * All seven strings are stored as given, with no null or format checks, so any of them may
         * be null and the methods below handle that.
         */
        public Headline(String title, String url, String image, String thumb, String channel, String date, String articleUrl) {
            this.viewType = 3;
            this.title = title;
            this.url = url;
            this.image = image;
            this.thumb = thumb;
            this.channel = channel;
            this.date = date;
            this.articleUrl = articleUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Headline)) {
                return false;
            }
            Headline other = (Headline) o;
            // Every content field takes part and each comparison accepts null. The && chain stops
            // at the first field that differs.
            return Objects.equals(title, other.title) && Objects.equals(url, other.url)
                    && Objects.equals(image, other.image) && Objects.equals(thumb, other.thumb)
                    && Objects.equals(channel, other.channel) && Objects.equals(date, other.date)
                    && Objects.equals(articleUrl, other.articleUrl);
        }

        @Override
        public int hashCode() {
            // A 31-based polynomial over the fields in declaration order. With every field null
            // each step adds 0 and the result is 0; with only articleUrl non-null the result is
            // just its hash. Overflow wraps silently, which only spreads values and breaks
            // nothing.
            int result = Objects.hashCode(title);
            result = result * 31 + Objects.hashCode(url);
            result = result * 31 + Objects.hashCode(image);
            result = result * 31 + Objects.hashCode(thumb);
            result = result * 31 + Objects.hashCode(channel);
            result = result * 31 + Objects.hashCode(date);
            return result * 31 + Objects.hashCode(articleUrl);
        }

        @Override
        public String toString() {
            // String concatenation prints a null field as the text null, so the output never
            // throws on missing data.
            return "Headline(title=" + title + ", url=" + url + ", image=" + image + ", thumb=" + thumb
                    + ", channel=" + channel + ", date=" + date + ", articleUrl=" + articleUrl + ")";
        }
    }

    /**
     * Carries the same seven fields as Headline but is a separate class with its own view type, 4.
     */
    public static final class ArticleListOneLine extends ViewItem {
        public final int viewType;
        public final String title;
        public final String url;
        public final String image;
        public final String thumb;
        public final String channel;
        public final String date;
        public final String articleUrl;

        @Override
        public int getViewType() {
            return viewType;
        }

        public final String getTitle() {
            return title;
        }

        public final String getUrl() {
            return url;
        }

        public final String getThumb() {
            return thumb;
        }

        public final String getChannel() {
            return channel;
        }

        public final String getDate() {
            return date;
        }

        public final String getArticleUrl() {
            return articleUrl;
        }

        public ArticleListOneLine(String title, String url, String image, String thumb, String channel, String date, String articleUrl) {
            // Fixed at 4, so it never changes with the data passed in.
            this.viewType = 4;
            this.title = title;
            this.url = url;
            this.image = image;
            this.thumb = thumb;
            this.channel = channel;
            this.date = date;
            this.articleUrl = articleUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Because this checks ArticleListOneLine, a Headline holding identical field values is
            // never equal to it.
            if (!(o instanceof ArticleListOneLine)) {
                return false;
            }
            ArticleListOneLine other = (ArticleListOneLine) o;
            return Objects.equals(title, other.title) && Objects.equals(url, other.url)
                    && Objects.equals(image, other.image) && Objects.equals(thumb, other.thumb)
                    && Objects.equals(channel, other.channel) && Objects.equals(date, other.date)
                    && Objects.equals(articleUrl, other.articleUrl);
        }

        @Override
        public int hashCode() {
            // Same recipe as Headline, so rows of the two classes with identical fields share a
            // hash code; equals still tells them apart, so hash-based collections stay correct.
            int result = Objects.hashCode(title);
            result = result * 31 + Objects.hashCode(url);
            result = result * 31 + Objects.hashCode(image);
            result = result * 31 + Objects.hashCode(thumb);
            result = result * 31 + Objects.hashCode(channel);
            result = result * 31 + Objects.hashCode(date);
            return result * 31 + Objects.hashCode(articleUrl);
        }

        @Override
        public String toString() {
            return "ArticleListOneLine(title=" + title + ", url=" + url + ", image=" + image + ", thumb=" + thumb
                    + ", channel=" + channel + ", date=" + date + ", articleUrl=" + articleUrl + ")";
        }
    }

    /**
     * Same field layout as ArticleListOneLine, separated only by class and by view type 5.
     */
    public static final class ArticleListTwoLines extends ViewItem {
        public final int viewType;
        public final String title;
        public final String url;
        public final String image;
        public final String thumb;
        public final String channel;
        public final String date;
        public final String articleUrl;

        @Override
        public int getViewType() {
            return viewType;
        }

        public final String getTitle() {
            return title;
        }

        public final String getUrl() {
            return url;
        }

        public final String getThumb() {
            return thumb;
        }

        public final String getChannel() {
            return channel;
        }

        public final String getDate() {
            return date;
        }

        public final String getArticleUrl() {
            return articleUrl;
        }

        public ArticleListTwoLines(String title, String url, String image, String thumb, String channel, String date, String articleUrl) {
            // Fixed at 5, one above ArticleListOneLine.
            this.viewType = 5;
            this.title = title;
            this.url = url;
            this.image = image;
            this.thumb = thumb;
            this.channel = channel;
            this.date = date;
            this.articleUrl = articleUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Class-specific check, so this row never equals a one-line or headline row with the
            // same content.
            if (!(o instanceof ArticleListTwoLines)) {
                return false;
            }
            ArticleListTwoLines other = (ArticleListTwoLines) o;
            return Objects.equals(title, other.title) && Objects.equals(url, other.url)
                    && Objects.equals(image, other.image) && Objects.equals(thumb, other.thumb)
                    && Objects.equals(channel, other.channel) && Objects.equals(date, other.date)
                    && Objects.equals(articleUrl, other.articleUrl);
        }

        @Override
        public int hashCode() {
            // Same order of fields as the other article rows; reordering the steps would change
            // hash values but not correctness.
            int result = Objects.hashCode(title);
            result = result * 31 + Objects.hashCode(url);
            result = result * 31 + Objects.hashCode(image);
            result = result * 31 + Objects.hashCode(thumb);
            result = result * 31 + Objects.hashCode(channel);
            result = result * 31 + Objects.hashCode(date);
            return result * 31 + Objects.hashCode(articleUrl);
        }

        @Override
        public String toString() {
            return "ArticleListTwoLines(title=" + title + ", url=" + url + ", image=" + image + ", thumb=" + thumb
                    + ", channel=" + channel + ", date=" + date + ", articleUrl=" + articleUrl + ")";
        }
    }

    public static final class ArticleListTrending extends ViewItem {
        public final int viewType;
        /**
         * Kept as a String, so it is compared and hashed as text: "1" and "01" make different
         * rows.
         */
        public final String number;
        public final String title;
        public final String url;
        public final String image;
        public final String thumb;
        public final String channel;
        public final String date;
        public final String articleUrl;

        @Override
        public int getViewType() {
            return viewType;
        }

        public final String getNumber() {
            return number;
        }

        public final String getTitle() {
            return title;
        }

        public final String getUrl() {
            return url;
        }

        public final String getThumb() {
            return thumb;
        }

        public final String getChannel() {
            return channel;
        }

        public final String getDate() {
            return date;
        }

        public final String getArticleUrl() {
            return articleUrl;
        }

        public ArticleListTrending(String number, String title, String url, String image, String thumb, String channel, String date, String articleUrl) {
            // Fixed at 6.
            this.viewType = 6;
            this.number = number;
            this.title = title;
            this.url = url;
            this.image = image;
            this.thumb = thumb;
            this.channel = channel;
            this.date = date;
            this.articleUrl = articleUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ArticleListTrending)) {
                return false;
            }
            ArticleListTrending other = (ArticleListTrending) o;
            // number is checked first, then the same seven fields as the other article rows.
            return Objects.equals(number, other.number) && Objects.equals(title, other.title)
                    && Objects.equals(url, other.url) && Objects.equals(image, other.image)
                    && Objects.equals(thumb, other.thumb) && Objects.equals(channel, other.channel)
                    && Objects.equals(date, other.date) && Objects.equals(articleUrl, other.articleUrl);
        }

        @Override
        public int hashCode() {
            // Starting the chain with number multiplies every later field by one extra factor of
            // 31 compared with Headline's hash.
            int result = Objects.hashCode(number);
            result = result * 31 + Objects.hashCode(title);
            result = result * 31 + Objects.hashCode(url);
            result = result * 31 + Objects.hashCode(image);
            result = result * 31 + Objects.hashCode(thumb);
            result = result * 31 + Objects.hashCode(channel);
            result = result * 31 + Objects.hashCode(date);
            return result * 31 + Objects.hashCode(articleUrl);
        }

        @Override
        public String toString() {
            return "ArticleListTrending(number=" + number + ", title=" + title + ", url=" + url + ", image=" + image
                    + ", thumb=" + thumb + ", channel=" + channel + ", date=" + date + ", articleUrl=" + articleUrl + ")";
        }
    }

    public static final class Video extends ViewItem {
        public final int viewType;
        public final String title;
        public final String url;
        public final String image;
        public final String thumb;
        public final String channel;
        public final String date;
        /**
         * Extra to the usual article fields and without a getter; it is read from the public
         * field.
         */
        public final String embed;
        public final String articleUrl;

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * embed comes just before articleUrl. Every argument is a String, so swapping two of them
         * still compiles and only shows up in the stored values.
         */
        public Video(String title, String url, String image, String thumb, String channel, String date, String embed, String articleUrl) {
            // Fixed at 7.
            this.viewType = 7;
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
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Video)) {
                return false;
            }
            Video other = (Video) o;
            // embed takes part in equality, so two videos that differ only in embed are distinct.
            return Objects.equals(title, other.title) && Objects.equals(url, other.url)
                    && Objects.equals(image, other.image) && Objects.equals(thumb, other.thumb)
                    && Objects.equals(channel, other.channel) && Objects.equals(date, other.date)
                    && Objects.equals(embed, other.embed) && Objects.equals(articleUrl, other.articleUrl);
        }

        @Override
        public int hashCode() {
            // embed is hashed in the same position it holds in equals, after date and before
            // articleUrl.
            int result = Objects.hashCode(title);
            result = result * 31 + Objects.hashCode(url);
            result = result * 31 + Objects.hashCode(image);
            result = result * 31 + Objects.hashCode(thumb);
            result = result * 31 + Objects.hashCode(channel);
            result = result * 31 + Objects.hashCode(date);
            result = result * 31 + Objects.hashCode(embed);
            return result * 31 + Objects.hashCode(articleUrl);
        }

        @Override
        public String toString() {
            // Prints embed with the rest, null fields shown as the text null.
            return "Video(title=" + title + ", url=" + url + ", image=" + image + ", thumb=" + thumb
                    + ", channel=" + channel + ", date=" + date + ", embed=" + embed + ", articleUrl=" + articleUrl + ")";
        }
    }

    public static final class VideoList extends ViewItem {
        public final int viewType;
        /**
         * Holds the caller's list reference unchanged; nothing here copies or wraps it, so later
         * changes to that list show through.
         */
        public final List<ViewItem.Video> videoList;

        @Override
        public int getViewType() {
            return viewType;
        }

        public VideoList(List<ViewItem.Video> videoList) {
            // Fixed at 8, separate from the view type 7 of each contained Video.
            this.viewType = 8;
            this.videoList = videoList;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof VideoList)) {
                return false;
            }
            VideoList other = (VideoList) o;
            // Delegates to List.equals, which compares element by element in order using
            // Video.equals for each entry; two null lists compare equal.
            return Objects.equals(videoList, other.videoList);
        }

        @Override
        public int hashCode() {
            // Follows the list's current contents, so if the passed-in list changes after this
            // item is placed in a hash-based collection, its hash no longer matches its bucket.
            return Objects.hashCode(videoList);
        }

        @Override
        public String toString() {
            // Relies on the list's own toString, which prints each Video through Video.toString.
            return "VideoList(videoList=" + videoList + ")";
        }
    }

    public static final class Recommendation extends ViewItem {
        public final int viewType;
        public final String title;
        public final String url;
        public final String image;
        public final String thumb;
        public final String channel;
        public final String date;
        public final String articleUrl;

        @Override
        public int getViewType() {
            return viewType;
        }

        public Recommendation(String title, String url, String image, String thumb, String channel, String date, String articleUrl) {
            // Fixed at 9.
            this.viewType = 9;
            this.title = title;
            this.url = url;
            this.image = image;
            this.thumb = thumb;
            this.channel = channel;
            this.date = date;
            this.articleUrl = articleUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Recommendation)) {
                return false;
            }
            Recommendation other = (Recommendation) o;
            // All seven fields take part, as in the article rows, but the instanceof check keeps
            // recommendations apart from them.
            return Objects.equals(title, other.title) && Objects.equals(url, other.url)
                    && Objects.equals(image, other.image) && Objects.equals(thumb, other.thumb)
                    && Objects.equals(channel, other.channel) && Objects.equals(date, other.date)
                    && Objects.equals(articleUrl, other.articleUrl);
        }

        @Override
        public int hashCode() {
            // Same recipe as Headline and Interest, so equal field values give equal hashes across
            // those classes.
            int result = Objects.hashCode(title);
            result = result * 31 + Objects.hashCode(url);
            result = result * 31 + Objects.hashCode(image);
            result = result * 31 + Objects.hashCode(thumb);
            result = result * 31 + Objects.hashCode(channel);
            result = result * 31 + Objects.hashCode(date);
            return result * 31 + Objects.hashCode(articleUrl);
        }

        @Override
        public String toString() {
            return "Recommendation(title=" + title + ", url=" + url + ", image=" + image + ", thumb=" + thumb
                    + ", channel=" + channel + ", date=" + date + ", articleUrl=" + articleUrl + ")";
        }
    }

    public static final class RecommendationList extends ViewItem {
        public final int viewType;
        public final List<ViewItem.Recommendation> recommendationList;

        @Override
        public int getViewType() {
            return viewType;
        }

        public RecommendationList(List<ViewItem.Recommendation> recommendationList) {
            // Fixed at 10.
            this.viewType = 10;
            this.recommendationList = recommendationList;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RecommendationList)) {
                return false;
            }
            RecommendationList other = (RecommendationList) o;
            // Order-sensitive list comparison: the same recommendations in a different order make
            // an unequal row.
            return Objects.equals(recommendationList, other.recommendationList);
        }

        @Override
        public int hashCode() {
            // Like VideoList, the hash follows the list the caller still holds.
            return Objects.hashCode(recommendationList);
        }

        @Override
        public String toString() {
            return "RecommendationList(recommendationList=" + recommendationList + ")";
        }
    }

    /**
     * Has no fields, so every instance is interchangeable.
     */
    public static final class InterestList extends ViewItem {
        @Override
        public int getViewType() {
            // Returns 0, the same value as DfpAd and FanAd.
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            // Any InterestList equals any other; instanceof also returns false for null.
            return this == o || o instanceof InterestList;
        }

        @Override
        public int hashCode() {
            // A constant hash fits the rule in equals that all instances are equal.
            return 0;
        }

        @Override
        public String toString() {
            // Fixed text, identical for every instance, since there is no state to print.
            return "InterestList(recommendationList=null)";
        }
    }

    public static final class Interest extends ViewItem {
        public final int viewType;
        public final String title;
        public final String url;
        public final String image;
        public final String thumb;
        public final String channel;
        public final String date;
        public final String articleUrl;

        @Override
        public int getViewType() {
            return viewType;
        }

        public Interest(String title, String url, String image, String thumb, String channel, String date, String articleUrl) {
            // Fixed at 15, after Loadmore's 14; 11 to 13 are the status-row defaults.
            this.viewType = 15;
            this.title = title;
            this.url = url;
            this.image = image;
            this.thumb = thumb;
            this.channel = channel;
            this.date = date;
            this.articleUrl = articleUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Interest)) {
                return false;
            }
            Interest other = (Interest) o;
            // Same seven-field comparison as the article rows, limited to Interest by the
            // instanceof check.
            return Objects.equals(title, other.title) && Objects.equals(url, other.url)
                    && Objects.equals(image, other.image) && Objects.equals(thumb, other.thumb)
                    && Objects.equals(channel, other.channel) && Objects.equals(date, other.date)
                    && Objects.equals(articleUrl, other.articleUrl);
        }

        @Override
        public int hashCode() {
            // Null fields contribute 0, so an Interest with every field null hashes to 0.
            int result = Objects.hashCode(title);
            result = result * 31 + Objects.hashCode(url);
            result = result * 31 + Objects.hashCode(image);
            result = result * 31 + Objects.hashCode(thumb);
            result = result * 31 + Objects.hashCode(channel);
            result = result * 31 + Objects.hashCode(date);
            return result * 31 + Objects.hashCode(articleUrl);
        }

        @Override
        public String toString() {
            return "Interest(title=" + title + ", url=" + url + ", image=" + image + ", thumb=" + thumb
                    + ", channel=" + channel + ", date=" + date + ", articleUrl=" + articleUrl + ")";
        }
    }

    public static final class Loadmore extends ViewItem {
        public final int viewType;
        public final String action;
        public final String title;

        @Override
        public int getViewType() {
            return viewType;
        }

        public Loadmore(String action, String title) {
            // Fixed at 14; action and title are stored without checks and may be null.
            this.viewType = 14;
            this.action = action;
            this.title = title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Loadmore)) {
                return false;
            }
            Loadmore other = (Loadmore) o;
            // Both fields are compared with Objects.equals, so null matches only null.
            return Objects.equals(action, other.action) && Objects.equals(title, other.title);
        }

        @Override
        public int hashCode() {
            // A null action gives 0, so Loadmore(null, t) hashes to the hash of t alone, and
            // Loadmore(null, null) to 0.
            return Objects.hashCode(action) * 31 + Objects.hashCode(title);
        }

        @Override
        public String toString() {
            return "Loadmore(action=" + action + ", title=" + title + ")";
        }
    }

    public static final class DfpAd extends ViewItem {
        /**
         * The only state; no view type field is stored for this row.
         */
        public final String adUnitId;

        @Override
        public int getViewType() {
            // Returns 0, so this ad row reports the same view type as InterestList and FanAd.
            return 0;
        }

        public DfpAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DfpAd)) {
                return false;
            }
            DfpAd other = (DfpAd) o;
            // Two ads are equal when their adUnitId strings match, two nulls included.
            return Objects.equals(adUnitId, other.adUnitId);
        }

        @Override
        public int hashCode() {
            // The hash of adUnitId, or 0 when it is null, which matches the rule in equals.
            return Objects.hashCode(adUnitId);
        }

        @Override
        public String toString() {
            return "DfpAd(adUnitId=" + adUnitId + ")";
        }
    }

    /**
     * Stateless like InterestList, so every FanAd is interchangeable with any other.
     */
    public static final class FanAd extends ViewItem {
        @Override
        public int getViewType() {
            // Returns 0, the same view type as DfpAd and InterestList.
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            // Any FanAd equals any other; instanceof returns false for null and for other row
            // kinds.
            return this == o || o instanceof FanAd;
        }

        @Override
        public int hashCode() {
            // A constant hash, matching the rule in equals that all instances are equal.
            return 0;
        }

        @Override
        public String toString() {
            // Fixed text, the same for every instance, because the class holds no fields.
            return "FanAd(placementId=null)";
        }
    }
}
