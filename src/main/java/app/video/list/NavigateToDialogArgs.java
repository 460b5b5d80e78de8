/*
 * Navigation directions for the navigateToDialog action, carrying six string arguments. The
 * constructor validates each value and stores it in a map. getArguments copies the map into a
 * Bundle for the navigation library, and getActionId names the action. Six getters read values
 * back by key. equals, hashCode and toString work from those getters, so two instances built from
 * equal strings are interchangeable as navigation targets.
 */
package app.video.list;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.text.StringHelper;

import com.grid.official.R;

import java.util.HashMap;

public class NavigateToDialogArgs implements NavDirections {
    /**
     * Keyed by the argument names used in the Bundle; the field is public, so entries can be
     * replaced or removed after construction.
     */
    public final HashMap arguments;

    public NavigateToDialogArgs(String url, String channel, String title, String date, String thumb, String articleUrl) {
        this.arguments = new HashMap();
        // Values are checked in the order url, channel, title, date, thumb, articleUrl, and the
        // first null throws an IllegalArgumentException naming that argument, so no instance
        // exists with a missing value.
        if (url != null) {
            this.arguments.put("url", url);
            if (channel != null) {
                this.arguments.put("channel", channel);
                if (title != null) {
                    this.arguments.put("title", title);
                    if (date != null) {
                        this.arguments.put("date", date);
                        if (thumb != null) {
                            this.arguments.put("thumb", thumb);
                            if (articleUrl != null) {
                                this.arguments.put("articleUrl", articleUrl);
                                return;
                            }
                            throw new IllegalArgumentException("Argument \"articleUrl\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Argument \"thumb\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }

    /**
     * Each getter returns null when its key is absent from the map.
     */
    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    public String getChannel() {
        return (String) this.arguments.get("channel");
    }

    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    public String getDate() {
        return (String) this.arguments.get("date");
    }

    public String getThumb() {
        return (String) this.arguments.get("thumb");
    }

    public String getArticleUrl() {
        return (String) this.arguments.get("articleUrl");
    }

    @Override
    public Bundle getArguments() {
        NavigateToDialogArgs navigateToDialogArgs = this;
        // A new Bundle is built on every call, and only keys present in the map are written, each
        // with putString under the same name.
        Bundle bundle = new Bundle();
        if (navigateToDialogArgs.arguments.containsKey("url")) {
            bundle.putString("url", (String) navigateToDialogArgs.arguments.get("url"));
        }
        if (navigateToDialogArgs.arguments.containsKey("channel")) {
            bundle.putString("channel", (String) navigateToDialogArgs.arguments.get("channel"));
        }
        if (navigateToDialogArgs.arguments.containsKey("title")) {
            bundle.putString("title", (String) navigateToDialogArgs.arguments.get("title"));
        }
        if (navigateToDialogArgs.arguments.containsKey("date")) {
            bundle.putString("date", (String) navigateToDialogArgs.arguments.get("date"));
        }
        if (navigateToDialogArgs.arguments.containsKey("thumb")) {
            bundle.putString("thumb", (String) navigateToDialogArgs.arguments.get("thumb"));
        }
        if (navigateToDialogArgs.arguments.containsKey("articleUrl")) {
            bundle.putString("articleUrl", (String) navigateToDialogArgs.arguments.get("articleUrl"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        // The same resource id is used by hashCode and toString.
        return R.id.navigateToDialog;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing exact classes means an instance never equals an instance of a subclass.
        if (object == null || NavigateToDialogArgs.class != object.getClass()) {
            return false;
        }
        NavigateToDialogArgs that = (NavigateToDialogArgs) object;
        // For each key, presence must match first and then the values must match, with two nulls
        // counting as equal; the first difference returns false.
        if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null) {
            if (!getUrl().equals(that.getUrl())) {
                return false;
            }
        } else if (that.getUrl() != null) {
            return false;
        }
        if (this.arguments.containsKey("channel") != that.arguments.containsKey("channel")) {
            return false;
        }
        if (getChannel() != null) {
            if (!getChannel().equals(that.getChannel())) {
                return false;
            }
        } else if (that.getChannel() != null) {
            return false;
        }
        if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null) {
            if (!getTitle().equals(that.getTitle())) {
                return false;
            }
        } else if (that.getTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("date") != that.arguments.containsKey("date")) {
            return false;
        }
        if (getDate() != null) {
            if (!getDate().equals(that.getDate())) {
                return false;
            }
        } else if (that.getDate() != null) {
            return false;
        }
        if (this.arguments.containsKey("thumb") != that.arguments.containsKey("thumb")) {
            return false;
        }
        if (getThumb() != null) {
            if (!getThumb().equals(that.getThumb())) {
                return false;
            }
        } else if (that.getThumb() != null) {
            return false;
        }
        if (this.arguments.containsKey("articleUrl") != that.arguments.containsKey("articleUrl")) {
            return false;
        }
        if (getArticleUrl() != null) {
            if (!getArticleUrl().equals(that.getArticleUrl())) {
                return false;
            }
        } else if (that.getArticleUrl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from 1 and folds in each value's hash (0 for null) with multiplier 31, in the
        // same order as the constructor checks.
        int result = 1 * 31 + (this.getUrl() != null ? this.getUrl().hashCode() : 0);
        result = result * 31 + (this.getChannel() != null ? this.getChannel().hashCode() : 0);
        result = result * 31 + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
        result = result * 31 + (this.getDate() != null ? this.getDate().hashCode() : 0);
        result = result * 31 + (this.getThumb() != null ? this.getThumb().hashCode() : 0);
        // The articleUrl hash and the action id are combined with the running value through
        // StringHelper.scaleSumPlus.
        return StringHelper.scaleSumPlus(result * 31, this.getArticleUrl() != null ? this.getArticleUrl().hashCode() : 0, 31, R.id.navigateToDialog);
    }

    @Override
    public String toString() {
        // The builder from StringHelper.newBuilderFromParts is given the prefix, the action id and
        // the opening of the url part, and each later label and value is appended in order.
        return StringHelper.newBuilderFromParts("NavigateToDialog(actionId=", R.id.navigateToDialog, "){url=").append(this.getUrl())
                .append(", channel=").append(this.getChannel()).append(", title=").append(this.getTitle())
                .append(", date=").append(this.getDate()).append(", thumb=").append(this.getThumb())
                .append(", articleUrl=").append(this.getArticleUrl()).append("}").toString();
    }
}
