/*
 * Carries the six string arguments for the navigateToDialog navigation action and hands them to
 * the navigation framework through the NavDirections contract. The constructor checks each
 * argument for null and stores it in one map under a fixed key. The getters, getArguments, equals,
 * hashCode and toString all read back from that same map by those keys. Because the constructor
 * rejects any null, every key is present once an instance exists, so the presence checks elsewhere
 * always pass for instances built here.
 */
package app.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.grid.official.R;

import java.util.HashMap;

public class ArticleDialogDirections implements NavDirections {
    /**
     * Keyed by the argument names url, channel, title, date, thumb and articleUrl, with String
     * values that the getters read back with casts. The map is public and raw, so anything put
     * into it under these keys must also be a String, or the getters throw ClassCastException.
     */
    public final HashMap arguments;


    /**
     * Get the value of argument date.
     * @return value of argument date
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public String getDate() {
        return (String) arguments.get("date");
    }


    /**
     * Each argument is checked before it is stored, in parameter order, so the first null one
     * raises IllegalArgumentException and no instance is created. Each non-null argument is stored
     * under a key matching its parameter name.
     */
    public ArticleDialogDirections(@NonNull String url, @NonNull String channel, @NonNull String title, @NonNull String date, @NonNull String thumb, @NonNull String articleUrl, @NonNull DetailNavExtras nav) {
        this.arguments = new HashMap();
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("url", url);
        if (channel == null) {
            throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("channel", channel);
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("title", title);
        if (date == null) {
            throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("date", date);

        if (thumb == null) {
            throw new IllegalArgumentException("Argument \"thumb\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("thumb", thumb);

        if (articleUrl == null) {
            throw new IllegalArgumentException("Argument \"articleUrl\" is marked as non-null but was passed a null value.");
        }

        this.arguments.put("articleUrl", articleUrl);
    }

    /**
     * Get the value of argument thumb.
     * @return value of argument thumb
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public String getThumb() {
        return (String) arguments.get("thumb");
    }

    /**
     * Get the value of argument articleUrl.
     * @return value of argument articleUrl
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public String getArticleUrl() {
        return (String) arguments.get("articleUrl");
    }

    /**
     * Get the value of argument channel.
     * @return value of argument channel
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public String getChannel() {
        return (String) arguments.get("channel");
    }


    @SuppressWarnings("WeakerAccess")
    @NonNull
    public String getUrl() {
        return (String) arguments.get("url");
    }

    @Override
    public int getActionId() {
        // Identifies the navigation action in the graph; the navigation framework follows this
        // action and passes along the bundle from getArguments.
        return R.id.navigateToDialog;
    }

    @SuppressWarnings("WeakerAccess")
    @NonNull
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // A new Bundle is built on each call, so changes to it do not reach the map. Each key is
        // copied only if present, under the same name; for example, the url argument ends up as
        // the bundle string "url".
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("url")) {
            String url = (String) arguments.get("url");
            __outBundle.putString("url", url);
        }
        if (arguments.containsKey("channel")) {
            String channel = (String) arguments.get("channel");
            __outBundle.putString("channel", channel);
        }
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __outBundle.putString("title", title);
        }

        if (arguments.containsKey("date")) {
            String date = (String) arguments.get("date");
            __outBundle.putString("date", date);
        }

        if (arguments.containsKey("thumb")) {
            String thumb = (String) arguments.get("thumb");
            __outBundle.putString("thumb", thumb);
        }
        if (arguments.containsKey("articleUrl")) {
            String articleUrl = (String) arguments.get("articleUrl");
            __outBundle.putString("articleUrl", articleUrl);
        }
        return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // an instance of this class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ArticleDialogDirections that = (ArticleDialogDirections) object;
        // For each key, presence must match first and then the values are compared, with two nulls
        // counting as equal; any mismatch returns false at once.
        if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
            return false;
        }
        if (arguments.containsKey("channel") != that.arguments.containsKey("channel")) {
            return false;
        }
        if (getChannel() != null ? !getChannel().equals(that.getChannel()) : that.getChannel() != null) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
            return false;
        }
        if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
            return false;
        }
        if (arguments.containsKey("thumb") != that.arguments.containsKey("thumb")) {
            return false;
        }
        if (getThumb() != null ? !getThumb().equals(that.getThumb()) : that.getThumb() != null) {
            return false;
        }
        if (arguments.containsKey("articleUrl") != that.arguments.containsKey("articleUrl")) {
            return false;
        }
        if (getArticleUrl() != null ? !getArticleUrl().equals(that.getArticleUrl()) : that.getArticleUrl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds in the six values in the same order equals checks them, with null
        // counting as 0, then adds the action id. With hashes h1 to h6 and id a, the result is
        // 31^7 + 31^6*h1 + ... + 31*h6 + a, wrapping on int overflow. Objects equal under equals
        // hold the same strings and share the constant action id, so they get equal hashes.
        int result = 1;
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (getChannel() != null ? getChannel().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
        result = 31 * result + (getThumb() != null ? getThumb().hashCode() : 0);
        result = 31 * result + (getArticleUrl() != null ? getArticleUrl().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Labels the object NavigateToDialog with the action id, then lists every argument by
        // name.
        return "NavigateToDialog(actionId=" + getActionId() + "){"
                + "url=" + getUrl()
                + ", channel=" + getChannel()
                + ", title=" + getTitle()
                + ", date=" + getDate()
                + ", thumb=" + getThumb()
                + ", articleUrl=" + getArticleUrl()
                + "}";
    }
}
