/*
 * Binds a FeedItem.Loadmore button labelled with the item's title. On a tap, it reads the article
 * url from the fragment arguments and the title from the view model, then navigates to the comment
 * list with both.
 */
package app.detail.adapter;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.comment.repository.FeedItem;

import com.google.android.material.button.MaterialButton;
import com.grid.official.R;
import com.grid.official.detail.DetailFragment;
import com.grid.official.detail.DetailFragmentDirections;

/**
 * "Tampilkan Komentar" button under the first comments. It opens the full comment list, as the
 * "Komentar" item of the bottom bar does.
 */
public final class LoadMoreHolder extends BaseHolder {
    public final DetailFragment fragment;

    public LoadMoreHolder(DetailFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void bind(FeedItem item) {
        if (item instanceof FeedItem.Loadmore) {
            MaterialButton button = this.itemView.findViewById(R.id.titleLoadmore);
            button.setText(((FeedItem.Loadmore) item).title);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailFragment fragment = LoadMoreHolder.this.fragment;
                    // Both values are read when the button is tapped, not at bind time, so the
                    // title is whatever the view model holds at that moment.
                    NavHostFragment.findNavController(fragment).navigate(DetailFragmentDirections.navigateToCommentList(
                            String.valueOf(fragment.getArguments() != null ? fragment.getArguments().getString("article_url") : null),
                            String.valueOf(fragment.getViewModel().getTitle())));
                }
            });
        }
    }

    @Override
    public void unbind() {
    }
}
