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

/**
 * Opens the detail destination for one row, passing url, article_url and origin as string
 * arguments.
 */
public final class ArticleClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final int position;

    public ArticleClickListener(NotificationAdapter notificationAdapter, int i) {
        this.adapter = notificationAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        NotificationAdapter notificationAdapter = this.adapter;
        NotificationFragment notificationFragment = notificationAdapter.fragment;
        List<? extends Bookmark> list = notificationAdapter.articles;
        Bookmark article;
        String url;
        // The list is read at tap time, not bind time; a position past its current size throws.
        if (list != null && (article = list.get(this.position)) != null) {
            url = article.url;
        } else {
            url = null;
        }
        // A missing item or field is sent as the text "null", never as a null argument.
        String valueOf = String.valueOf(url);
        List<? extends Bookmark> list2 = this.adapter.articles;
        Bookmark article2;
        String str;
        if (list2 != null && (article2 = list2.get(this.position)) != null) {
            str = article2.articleUrl;
        } else {
            str = null;
        }
        String valueOf2 = String.valueOf(str);
        NavController controller = NavHostFragment.findNavController(notificationFragment);
        HashMap hashMap = new HashMap();
        hashMap.put("url", valueOf);
        hashMap.put("article_url", valueOf2);
        // origin marks this screen as the source of the navigation.
        hashMap.put("origin", "screen_notif");
        Bundle bundle = new Bundle();
        if (hashMap.containsKey("url")) {
            bundle.putString("url", (String) hashMap.get("url"));
        }
        if (hashMap.containsKey("article_url")) {
            bundle.putString("article_url", (String) hashMap.get("article_url"));
        }
        if (hashMap.containsKey("origin")) {
            bundle.putString("origin", (String) hashMap.get("origin"));
        }
        // No NavOptions are passed, so the action's own settings apply.
        controller.navigate(R.id.navigateToDetail, bundle, null);
    }
}
