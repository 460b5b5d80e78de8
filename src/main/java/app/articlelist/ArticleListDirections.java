package app.articlelist;

// Marker type taken by the NavigateToDialog constructor.
public class ArticleListDirections {
}
