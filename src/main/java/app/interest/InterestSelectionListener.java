package app.interest;

/**
 * Callback with four string values passed in a fixed order.
 */
public interface InterestSelectionListener {
    void onItemSelected(String first, String second, String third, String fourth);
}
