/*
 * Navigation directions for the navigateToDialog action, carrying six strings: url, channel,
 * title, date, thumb and articleUrl. The constructor puts each string into the arguments map after
 * a null check, and the getters read them back. getArguments copies them into a Bundle under the
 * same keys. equals, hashCode and toString cover all six along with the action id. Within this
 * class, only the constructor writes to the map.
 */
package app.foryou;

import android.os.Bundle;

import com.grid.official.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class NavigateToDialogArgs implements NavDirections {
    /**
     * A raw map keyed by argument name. The getters return null for an absent key and cast values
     * to String, so a value of any other type stored here makes them throw ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    public String getArticleUrl() {
        return (String) this.arguments.get("articleUrl");
    }

    public String getChannel() {
        return (String) this.arguments.get("channel");
    }

    public String getDate() {
        return (String) this.arguments.get("date");
    }

    public String getThumb() {
        return (String) this.arguments.get("thumb");
    }

    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    public NavigateToDialogArgs(String url, String channel, String title, String date, String thumb, String articleUrl, DirectionsMarker marker) {
        super();

        // Checks run in parameter order. The first null argument throws IllegalArgumentException
        // naming it, so no object is returned. Empty strings pass.
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        else {
            this.arguments.put("url", url);
            if (channel == null) {
                throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
            }
            else {
                this.arguments.put("channel", channel);
                if (title == null) {
                    throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                }
                else {
                    this.arguments.put("title", title);
                    if (date == null) {
                        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
                    }
                    else {
                        this.arguments.put("date", date);
                        if (thumb == null) {
                            throw new IllegalArgumentException("Argument \"thumb\" is marked as non-null but was passed a null value.");
                        }
                        else {
                            this.arguments.put("thumb", thumb);
                            if (articleUrl == null) {
                                throw new IllegalArgumentException("Argument \"articleUrl\" is marked as non-null but was passed a null value.");
                            }
                            else {
                                this.arguments.put("articleUrl", articleUrl);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getActionId() {
        // Identifies the navigation action; the same id is folded into hashCode and printed by
        // toString.
        return R.id.navigateToDialog;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, so changes made to it do not reach the map.
        final Bundle bundle = new Bundle();
        // Each key is copied only if present. For an instance built by the constructor all six are
        // present, so the Bundle holds six strings.
        if (this.arguments.containsKey("url")) {
            bundle.putString("url", (String)this.arguments.get("url"));
        }
        if (this.arguments.containsKey("channel")) {
            bundle.putString("channel", (String)this.arguments.get("channel"));
        }
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String)this.arguments.get("title"));
        }
        if (this.arguments.containsKey("date")) {
            bundle.putString("date", (String)this.arguments.get("date"));
        }
        if (this.arguments.containsKey("thumb")) {
            bundle.putString("thumb", (String)this.arguments.get("thumb"));
        }
        if (this.arguments.containsKey("articleUrl")) {
            bundle.putString("articleUrl", (String)this.arguments.get("articleUrl"));
        }
        return bundle;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Only an object of exactly this class can be equal; an instance of a subclass gives
        // false.
        if (o == null || NavigateToDialogArgs.class != o.getClass()) {
            return false;
        }
        final NavigateToDialogArgs navigateToDialogArgs = (NavigateToDialogArgs)o;
        // Each of the six keys is compared in two steps: presence in the two maps must match, then
        // the values must be equal as strings, with two nulls counting as equal.
        if (this.arguments.containsKey("url") != navigateToDialogArgs.arguments.containsKey("url")) {
            return false;
        }
        if (this.getUrl() != null) {
            if (!this.getUrl().equals(navigateToDialogArgs.getUrl())) {
                return false;
            }
        }
        else if (navigateToDialogArgs.getUrl() != null) {
            return false;
        }
        if (this.arguments.containsKey("channel") != navigateToDialogArgs.arguments.containsKey("channel")) {
            return false;
        }
        if (this.getChannel() != null) {
            if (!this.getChannel().equals(navigateToDialogArgs.getChannel())) {
                return false;
            }
        }
        else if (navigateToDialogArgs.getChannel() != null) {
            return false;
        }
        if (this.arguments.containsKey("title") != navigateToDialogArgs.arguments.containsKey("title")) {
            return false;
        }
        if (this.getTitle() != null) {
            if (!this.getTitle().equals(navigateToDialogArgs.getTitle())) {
                return false;
            }
        }
        else if (navigateToDialogArgs.getTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("date") != navigateToDialogArgs.arguments.containsKey("date")) {
            return false;
        }
        if (this.getDate() != null) {
            if (!this.getDate().equals(navigateToDialogArgs.getDate())) {
                return false;
            }
        }
        else if (navigateToDialogArgs.getDate() != null) {
            return false;
        }
        if (this.arguments.containsKey("thumb") != navigateToDialogArgs.arguments.containsKey("thumb")) {
            return false;
        }
        if (this.getThumb() != null) {
            if (!this.getThumb().equals(navigateToDialogArgs.getThumb())) {
                return false;
            }
        }
        else if (navigateToDialogArgs.getThumb() != null) {
            return false;
        }
        if (this.arguments.containsKey("articleUrl") != navigateToDialogArgs.arguments.containsKey("articleUrl")) {
            return false;
        }
        // The last key decides the result directly: true only when articleUrl also matches.
        if (this.getArticleUrl() != null) {
            if (this.getArticleUrl().equals(navigateToDialogArgs.getArticleUrl())) {
                return true;
            }
        }
        else {
            if (navigateToDialogArgs.getArticleUrl() == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // An absent or null field contributes 0.
        int articleUrlHash = 0;
        int urlHash;
        if (this.getUrl() != null) {
            urlHash = this.getUrl().hashCode();
        }
        else {
            urlHash = 0;
        }
        int channelHash;
        if (this.getChannel() != null) {
            channelHash = this.getChannel().hashCode();
        }
        else {
            channelHash = 0;
        }
        int titleHash;
        if (this.getTitle() != null) {
            titleHash = this.getTitle().hashCode();
        }
        else {
            titleHash = 0;
        }
        int dateHash;
        if (this.getDate() != null) {
            dateHash = this.getDate().hashCode();
        }
        else {
            dateHash = 0;
        }
        int thumbHash;
        if (this.getThumb() != null) {
            thumbHash = this.getThumb().hashCode();
        }
        else {
            thumbHash = 0;
        }
        if (this.getArticleUrl() != null) {
            articleUrlHash = this.getArticleUrl().hashCode();
        }
        // Starting from 1, each field hash is folded in as h * 31 + fieldHash. The total is
        // multiplied by 31 once more and the action id is added; the shift by zero changes
        // nothing. For example, with every field null the product is 31^7 = 27,512,614,111, which
        // int arithmetic wraps to 1,742,810,335 before the id is added.
        return ((((((((1 * 31 + urlHash) * 31 + channelHash) * 31 + titleHash) * 31 + dateHash) * 31 + thumbHash) * 31 + articleUrlHash) * 31) << 0) + R.id.navigateToDialog;
    }

    @Override
    public String toString() {
        // Produces, for example, NavigateToDialog(actionId=<id>){url=a, channel=b, title=c,
        // date=d, thumb=e, articleUrl=f}; absent values print as null.
        final StringBuilder sb = new StringBuilder("NavigateToDialog(actionId=");
        sb.append(R.id.navigateToDialog);
        sb.append("){url=");
        sb.append(this.getUrl());
        sb.append(", channel=");
        sb.append(this.getChannel());
        sb.append(", title=");
        sb.append(this.getTitle());
        sb.append(", date=");
        sb.append(this.getDate());
        sb.append(", thumb=");
        sb.append(this.getThumb());
        sb.append(", articleUrl=");
        sb.append(this.getArticleUrl());
        sb.append("}");
        return sb.toString();
    }
}
