package app.interest;

/**
 * Asks the interest page to open a destination: the article list of url under the title channel,
 * or login, which is told origin as its fromPage.
 */
public interface InterestSelectionListener {
    void onItemSelected(String destination, String url, String origin, String channel);
}
