/*
 * Gson fills the private fields by reflection, using their SerializedName keys. toArticle is the
 * only way the data leaves this class, so callers get either a complete ArticleItem or null and
 * must drop the nulls.
 */
package app.articlelist.data;

import com.google.gson.annotations.SerializedName;

/**
 * Gson models of the article list endpoint.
 */
public final class ArticleDto {

    /**
     * One entry of the list. Fields stay null when their JSON key is absent.
     */
    public static final class ArticleListResponse {
        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;
        @SerializedName("image")
        private String image;
        @SerializedName("thumb")
        private String thumb;
        @SerializedName("channel")
        private String channel;
        @SerializedName("date")
        private String date;
        /**
         * Read from the article_url key, separate from url; both are passed on to the item.
         */
        @SerializedName("article_url")
        private String articleUrl;

        /**
         * Returns an ArticleItem only when all seven fields are non-null, else null.
         */
        public final ArticleListItem.ArticleItem toArticle() {
            // Example: an entry with no thumb key leaves thumb null, so the whole entry maps to
            // null even when the other six are set. An empty string still counts as present.
            if (title != null && url != null && image != null && thumb != null && channel != null
                    && date != null && articleUrl != null) {
                return new ArticleListItem.ArticleItem(title, url, image, thumb, channel, date, articleUrl);
            }
            return null;
        }
    }
}
