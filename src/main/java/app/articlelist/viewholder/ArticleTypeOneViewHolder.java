/*
 * Binds an ArticleItem to a list row: it fills the channel, title and relative date texts, loads
 * the thumbnail through Glide and attaches click listeners. The owning ArticleListFragment
 * supplies both the Context for image loading and the NavController for navigation, so binding and
 * clicks need that fragment attached. Tapping the options button opens a dialog destination with
 * the article's fields. Tapping the row opens the detail destination with its URLs.
 */
package app.articlelist.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.articlelist.NavigateToDialog;
import app.articlelist.data.ArticleListItem;
import app.error.GlideRequestBuilder;
import app.error.GlideRequestManager;
import app.error.NotificationHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.imageview.ShapeableImageView;
import com.grid.official.R;
import com.grid.official.articlelist.ArticleListFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ArticleTypeOneViewHolder extends BaseArticleViewHolder {
    /**
     * Turns the article's date string into the relative time shown in the date view.
     */
    public final NotificationHelper dateFormatter = new NotificationHelper();
    public final ArticleListFragment fragment;
    @Override
    public void bind(ArticleListItem data) {
        // An item that is not an ArticleItem binds as null: the texts are set to null, and the
        // date formatter receives the literal text null.
        final ArticleListItem.ArticleItem item = (data instanceof ArticleListItem.ArticleItem) ? (ArticleListItem.ArticleItem) data : null;
        View view = itemView;
        TextView siteNameView = view.findViewById(R.id.articleListTypeOneSiteName);
        Intrinsics.checkNotNullExpressionValue(siteNameView, "articleListTypeOneSiteName");
        siteNameView.setText(item != null ? item.channel : null);
        TextView titleView = view.findViewById(R.id.articleListTypeOneTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "articleListTypeOneTitle");
        titleView.setText(item != null ? item.title : null);
        TextView dateView = view.findViewById(R.id.articleListTypeOneDate);
        Intrinsics.checkNotNullExpressionValue(dateView, "articleListTypeOneDate");
        dateView.setText(dateFormatter.formatRelativeTime(String.valueOf(item != null ? item.date : null)));

        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        Context context = fragment.requireContext();
        GlideRequestManager glideManager = (GlideRequestManager) Glide.with(context);
        GlideRequestBuilder<Drawable> request = glideManager.loadUrl(item != null ? item.thumb : null);
        // Crops to fill the view, then rounds the corners with a 10-pixel radius; the grey color
        // shows until the image arrives.
        request.transform(new CenterCrop(), new RoundedCorners(10));
        request.placeholder(R.color.colorDoveGrey);
        request.into((ShapeableImageView) view.findViewById(R.id.articleListTypeOneImage));


        // Each bind replaces the previous listeners, so a recycled row always acts on its current
        // item.
        view.findViewById(R.id.articleListTypeOneOption).setOnClickListener(new ArticleClickListener(0, item, this));
        view.findViewById(R.id.articleListTypeOneRoot).setOnClickListener(new ArticleClickListener(1, item, this));
    }

    /**
     * One listener class serves both click targets and picks its action from type. The item and
     * holder are stored untyped and cast back on each click.
     */
    public static final class ArticleClickListener implements View.OnClickListener {
        // 0: options button, 1: whole row
        public final int type;
        @Override
        public final void onClick(View v) {
            if(this.type == 0) {
                // The holder must be an ArticleTypeOneViewHolder, or this cast throws.
                ArticleListFragment fragment = ((ArticleTypeOneViewHolder) holder).fragment;
                ArticleListItem.ArticleItem article = (ArticleListItem.ArticleItem) item;
                // String.valueOf turns a missing article or field into the text null, so every
                // navigation argument is non-null.
                String url = String.valueOf((article != null) ? article.url : null);
                String channel = String.valueOf((article != null) ? article.channel : null);
                String title = String.valueOf((article != null) ? article.title : null);
                String date = String.valueOf((article != null) ? article.date : null);
                String thumb = String.valueOf((article != null) ? article.thumb : null);
                String articleUrl = String.valueOf((article != null) ? article.articleUrl : null);
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(channel, "channel");
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(date, "date");
                Intrinsics.checkNotNullParameter(thumb, "thumb");
                Intrinsics.checkNotNullParameter(articleUrl, "articleUrl");
                Intrinsics.checkParameterIsNotNull(fragment, "receiver$0");
                NavController controller = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                // The final constructor argument is passed as null alongside the six article
                // strings.
                controller.navigate(new NavigateToDialog(url, channel, title, date, thumb, articleUrl, null));
            } else if(this.type == 1) {
                ArticleListFragment fragment = ((ArticleTypeOneViewHolder) holder).fragment;
                ArticleListItem.ArticleItem article = (ArticleListItem.ArticleItem) item;
                String url = String.valueOf((article != null) ? article.url : null);
                String articleUrl = String.valueOf((article != null) ? article.articleUrl : null);
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(articleUrl, "articleUrl");
                Intrinsics.checkParameterIsNotNull(fragment, "receiver$0");
                NavController controller = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                HashMap<String, Object> arguments = new HashMap<>();
                arguments.put("url", url);
                arguments.put("article_url", articleUrl);
                // origin is set to a single space for this entry point.
                arguments.put("origin", " ");
                Bundle bundle = new Bundle();
                // The map holds all three keys at this point, so each value is copied into the
                // Bundle passed to navigateToDetail.
                if (arguments.containsKey("url")) {
                    bundle.putString("url", (String) arguments.get("url"));
                }
                if (arguments.containsKey("article_url")) {
                    bundle.putString("article_url", (String) arguments.get("article_url"));
                }
                if (arguments.containsKey("origin")) {
                    bundle.putString("origin", (String) arguments.get("origin"));
                }
                controller.navigate(R.id.navigateToDetail, bundle, null);
            } else {
                // Any type other than 0 or 1 throws a NullPointerException on click.
                throw null;
            }


        }

        public ArticleClickListener(int type, Object item, Object holder) {
            this.type = type;
            this.item = item;
            this.holder = holder;
        }

        public final Object item;
        public final Object holder;

    }

    @Override
    public void unbind() {
    }

    /**
     * The fragment is kept for the holder's lifetime and used on every bind and click.
     */
    public ArticleTypeOneViewHolder(ArticleListFragment fragment, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(view, "view");
        this.fragment = fragment;
    }
}
