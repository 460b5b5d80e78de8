/*
 * Click handler for one row of the notification list that opens the article detail screen. It is
 * built by NotificationAdapter.onBindViewHolder with the row's position. At click time it reads
 * that position from the adapter's current articles list and takes the entry's url and articleUrl.
 * It then navigates through the fragment's NavController with those two values and a fixed origin
 * tag.
 */
package app.notification.list;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.article.model.Bookmark;

import com.grid.official.R;
import com.grid.official.history.NotificationFragment;

import java.util.HashMap;
import java.util.List;

public final class ArticleClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    /**
     * Position captured when the row was bound; it indexes the adapter's list as it stands when
     * the click happens.
     */
    public final int position;

    public ArticleClickListener(NotificationAdapter notificationAdapter, int position) {
        this.adapter = notificationAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NotificationFragment notificationFragment = this.adapter.fragment;
        List<? extends Bookmark> articles = this.adapter.articles;
        Bookmark article;
        String url;
        // A null list or null entry yields a null url, which String.valueOf turns into the text
        // "null" for the argument.
        if (articles != null && (article = articles.get(this.position)) != null) {
            url = article.url;
        } else {
            url = null;
        }
        String urlArgument = String.valueOf(url);
        // The list is read again for articleUrl, following the same null rules as url.
        articles = this.adapter.articles;
        String articleUrl;
        if (articles != null && (article = articles.get(this.position)) != null) {
            articleUrl = article.articleUrl;
        } else {
            articleUrl = null;
        }
        String articleUrlArgument = String.valueOf(articleUrl);
        NavController controller = NavHostFragment.findNavController(notificationFragment);
        HashMap<String, String> arguments = new HashMap<>();
        arguments.put("url", urlArgument);
        arguments.put("article_url", articleUrlArgument);
        arguments.put("origin", "screen_notif");
        Bundle bundle = new Bundle();
        if (arguments.containsKey("url")) {
            bundle.putString("url", arguments.get("url"));
        }
        if (arguments.containsKey("article_url")) {
            bundle.putString("article_url", arguments.get("article_url"));
        }
        if (arguments.containsKey("origin")) {
            bundle.putString("origin", arguments.get("origin"));
        }
        // Navigates with the bundle and no navigation options.
        controller.navigate(R.id.navigateToDetail, bundle, null);
    }
}
