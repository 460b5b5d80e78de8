/*
 * Wires a row of four shortcuts, comment, history, bookmark and like, each time it is bound.
 * Bookmark navigates the fragment's NavController to the bookmark destination. The other three
 * only show the action_required message as a short snackbar through a NotificationHelper owned by
 * this holder.
 */
package app.discovery.follow;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.error.NotificationHelper;
import app.home.feed.HomeItem;

import com.google.android.material.snackbar.Snackbar;
import com.grid.official.R;
import com.grid.official.discovery.DiscoveryFragment;

import org.jetbrains.annotations.NotNull;

public final class DiscoveryActionsViewHolder extends DiscoveryViewHolder {

    public final DiscoveryFragment fragment;
    /**
     * Made once per holder in the constructor and reused by every click on its row.
     */
    public final NotificationHelper messageHelper;

    public DiscoveryActionsViewHolder(@NotNull DiscoveryFragment fragment, @NotNull View view) {
        super(view);
        this.fragment = fragment;
        this.messageHelper = new NotificationHelper();
    }

    @Override
    public void bind(@NotNull HomeItem data) {
        HomeItem.Activities activities = data instanceof HomeItem.Activities ? (HomeItem.Activities) data : null;
        View itemView = this.itemView;

        TextView comment = itemView.findViewById(R.id.comment);

        // setOnClickListener replaces any earlier listener, so rebinding a recycled holder never
        // stacks handlers.
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                FragmentActivity activity = fragment.requireActivity();
                messageHelper.showSnackbar(activity, R.string.action_required, null, Snackbar.LENGTH_SHORT);
            }
        });
        TextView history = itemView.findViewById(R.id.history);

        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                FragmentActivity activity = fragment.requireActivity();
                messageHelper.showSnackbar(activity, R.string.action_required, null, Snackbar.LENGTH_SHORT);
            }
        });
        TextView bookmark = itemView.findViewById(R.id.bookmark);

        bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Resolves the controller from the fragment at click time; the empty bundle passes
                // no arguments and null options keep the navigation defaults.
                NavController controller = NavHostFragment.findNavController(fragment);
                controller.navigate(R.id.navigateToBookmark, new Bundle(), null);
            }
        });
        TextView like = itemView.findViewById(R.id.like);

        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                FragmentActivity activity = fragment.requireActivity();
                messageHelper.showSnackbar(activity, R.string.action_required, null, Snackbar.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
