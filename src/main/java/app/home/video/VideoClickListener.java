/*
 * Click handler for a video row, chosen by a type code: type 0 opens a dialog destination with the
 * video's fields, and type 1 navigates to the detail destination with the video and article URLs.
 * VideoViewHolder is the only caller shown, passing a FeedItem.Video as the item and itself as the
 * holder; both casts depend on that.
 */
package app.home.video;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.video.list.NavigateToDialogArgs;
import app.feed.remote.FeedItem;

import com.grid.official.R;
import com.grid.official.video.VideoFragment;

import java.util.HashMap;

public final class VideoClickListener implements View.OnClickListener {
    /**
     * VideoViewHolder passes 0 for the options icon and 1 for the row root.
     */
    public final int type;
    public final Object item;
    public final Object holder;

    public VideoClickListener(int type, Object item, Object holder) {
        this.type = type;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                VideoFragment videoFragment = ((VideoViewHolder)holder).videoFragment;
                // Each field goes through String.valueOf, so a null video or a null field reaches
                // the destination as the text "null".
                String photoUrl = String.valueOf(((FeedItem.Video)item) != null ? ((FeedItem.Video)item).url : null);
                String photoSitename = String.valueOf(((FeedItem.Video)item) != null ? ((FeedItem.Video)item).channel : null);
                String photoTitle = String.valueOf(((FeedItem.Video)item) != null ? ((FeedItem.Video)item).title : null);
                String photoDate = String.valueOf(((FeedItem.Video)item) != null ? ((FeedItem.Video)item).date : null);
                String photoThumb = String.valueOf(((FeedItem.Video)item) != null ? ((FeedItem.Video)item).thumb : null);
                String articleUrl = String.valueOf(((FeedItem.Video)item) != null ? ((FeedItem.Video)item).articleUrl : null);
                NavController controller = NavHostFragment.findNavController(videoFragment);
                // The six values are passed to NavigateToDialogArgs by position, in this order.
                controller.navigate(new NavigateToDialogArgs(photoUrl, photoSitename, photoTitle, photoDate, photoThumb, articleUrl));
                break;
            case 1:
                VideoFragment videoFragment2 = ((VideoViewHolder)holder).videoFragment;
                String videoUrl = String.valueOf(((FeedItem.Video) item) != null ? ((FeedItem.Video) item).url : null);
                String origin = String.valueOf(((FeedItem.Video) item) != null ? ((FeedItem.Video) item).articleUrl : null);
                NavController controller2 = NavHostFragment.findNavController(videoFragment2);
                HashMap<String, Object> map = new HashMap<>();
                map.put("url", videoUrl);
                map.put("article_url", origin);
                // origin is always a single space here.
                map.put("origin", " ");
                Bundle bundle = new Bundle();
                // The map always holds the three keys just put, so each check passes and the
                // bundle gets all three strings.
                if (map.containsKey("url")) {
                    bundle.putString("url", (String) map.get("url"));
                }
                if (map.containsKey("article_url")) {
                    bundle.putString("article_url", (String) map.get("article_url"));
                }
                if (map.containsKey("origin")) {
                    bundle.putString("origin", (String) map.get("origin"));
                }
                // Passing null NavOptions leaves the navigation action's own options in effect.
                controller2.navigate(R.id.navigateToDetail, bundle, null);
                break;
            default:
                // Any type other than 0 or 1 throws NullPointerException.
                throw new NullPointerException();
        }
    }
}
