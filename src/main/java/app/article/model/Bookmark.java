/*
 * Plain row holder filled by BookmarkDatabaseHelper.loadBookmarks; it carries neither id nor
 * source.
 */
package app.article.model;

public class Bookmark {
    public String url;
    public String articleUrl;
    public String channel;
    public String title;
    public String date;
    public String thumb;
}
