/*
 * Static factories for navigation from the detail screen. Each one packs its arguments into a
 * fresh Bundle and pairs it with an action id in the private Action type, which NavController
 * reads through NavDirections. The private constructor keeps the class from being instantiated.
 */
package com.grid.official.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.grid.official.R;

/**
 * Navigation actions that start from the detail screen. Each argument is put in the bundle under
 * the key the destination reads.
 */
public class DetailFragmentDirections {
    private DetailFragmentDirections() {
    }

    @NonNull
    public static NavDirections navigateToCommentList(@NonNull String link, @NonNull String title) {
        Bundle bundle = new Bundle();
        bundle.putString("link", link);
        bundle.putString("title", title);
        // A new Bundle per call keeps each direction's arguments independent of the others.
        return new Action(R.id.navigateToCommentList, bundle);
    }

    @NonNull
    public static NavDirections navigateToDetail(@NonNull String url, @NonNull String articleUrl, @NonNull String origin) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // url and article_url are separate keys, so both values reach the detail destination even
        // when they are the same string.
        bundle.putString("article_url", articleUrl);
        bundle.putString("origin", origin);
        return new Action(R.id.navigateToDetail, bundle);
    }

    /**
     * The article list reads the tag path as its "url" argument.
     */
    @NonNull
    public static NavDirections navigateToArticleList(@NonNull String tag, @NonNull String channel) {
        Bundle bundle = new Bundle();
        bundle.putString("url", tag);
        bundle.putString("channel", channel);
        return new Action(R.id.navigateToArticleList, bundle);
    }

    private static final class Action implements NavDirections {
        private final int actionId;
        private final Bundle arguments;

        Action(int actionId, Bundle arguments) {
            this.actionId = actionId;
            this.arguments = arguments;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Returns the stored Bundle itself, not a copy, so changes made by the receiver show
            // in this Action.
            return arguments;
        }
    }
}
