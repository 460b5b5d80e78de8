/*
 * Rebuilds the chip group from a FeedItem.TagList on every bind. It creates one Chip per tag, each
 * with a listener that passes the tag's url and title to the fragment.
 */
package app.detail.adapter;

import android.view.View;

import app.comment.repository.FeedItem;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.grid.official.R;
import com.grid.official.detail.DetailFragment;

/**
 * The article's tags, one chip each. A tap opens the tag's article list.
 */
public final class TagChipsHolder extends BaseHolder {
    public final DetailFragment fragment;
    public final ChipGroup chipGroup;

    public TagChipsHolder(DetailFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        this.chipGroup = view.findViewById(R.id.detailTagGroup);
    }

    @Override
    public void bind(FeedItem item) {
        if (item instanceof FeedItem.TagList) {
            // Cleared first because the row is reused. Without it, chips from a previous article
            // would stay and the new ones would be added after them.
            this.chipGroup.removeAllViews();
            for (final FeedItem.Tag tag : ((FeedItem.TagList) item).tagList) {
                // Each chip takes the group's context, so it gets the group's theme. An empty tag
                // list leaves the group empty.
                Chip chip = new Chip(this.chipGroup.getContext());
                chip.setText(tag.title);
                chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TagChipsHolder.this.fragment.openArticleList(tag.url, tag.title);
                    }
                });
                this.chipGroup.addView(chip);
            }
        }
    }

    @Override
    public void unbind() {
    }
}
