/*
 * Fills a section header from a HomeItem.Header: the title is set, and the subtitle, button,
 * action and divider are hidden. The action link is shown only when the title text is one of two
 * exact strings. Clicking the action navigates to the interest page and passes the title as the
 * "fromPage" argument, read from the view at click time rather than from the bound item.
 */
package app.discovery.follow;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.grid.official.R;
import com.grid.official.discovery.DiscoveryFragment;

import app.home.feed.HomeItem;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

public final class HeaderViewHolder extends DiscoveryViewHolder {
    public final DiscoveryFragment fragment;

    public HeaderViewHolder(@NotNull DiscoveryFragment fragment, @NotNull View view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void bind(@NotNull HomeItem data) {
        View itemView = this.itemView;

        // A non-Header item gives null, so the title is set to null and shows as empty instead of
        // throwing.
        HomeItem.Header header = data instanceof HomeItem.Header ? (HomeItem.Header) data : null;
        TextView headerTitle = itemView.findViewById(R.id.headerTitle);
        headerTitle.setText(header != null ? header.getTitle() : null);
        TextView headerSuptitle = itemView.findViewById(R.id.headerSuptitle);
        // Subtitle, button, action and divider are all set to GONE first, so a recycled holder
        // never keeps them from a previous header.
        headerSuptitle.setVisibility(View.GONE);
        MaterialButton headerBtnAction = itemView.findViewById(R.id.headerBtnAction);
        headerBtnAction.setVisibility(View.GONE);
        TextView headerAction = itemView.findViewById(R.id.headerAction);
        headerAction.setVisibility(View.GONE);
        View headerDivider = itemView.findViewById(R.id.headerDivider);
        headerDivider.setVisibility(View.GONE);
        // The "see all" action is only offered for the source and category sections
        // Compares the displayed text by exact, case-sensitive equality, so only "Sumber" or
        // "Jelajahi Kategori" written exactly like this match.
        boolean showAction = headerTitle.getText().toString().equals("Sumber");
        if (!showAction) {
            showAction = headerTitle.getText().toString().equals("Jelajahi Kategori");
        }
        if (showAction) {
            headerAction.setVisibility(View.VISIBLE);
            headerAction.setText("Lihat Semua");
        } else {
            headerAction.setVisibility(View.GONE);
        }
        // The listener is attached on every bind, but a GONE view takes no clicks, so it only
        // fires for the two matching titles.
        headerAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Reads the title from the view on click, so it reflects whatever the holder was
                // last bound with.
                TextView headerTitle = itemView.findViewById(R.id.headerTitle);
                String destination = headerTitle.getText().toString();
                DiscoveryFragment fragment = HeaderViewHolder.this.fragment;

                NavController controller = NavHostFragment.findNavController(fragment);
                Map<String, String> arguments = new HashMap();

                arguments.put("fromPage", destination);

                Bundle bundle = new Bundle();
                // The key was just put, so this check always holds and the bundle always carries
                // fromPage, for example "Sumber" for that header.
                if (arguments.containsKey("fromPage")) {
                    bundle.putString("fromPage", arguments.get("fromPage"));
                }
                // Null options keep the navigation defaults; the target page receives the bundle
                // as its arguments.
                controller.navigate(R.id.navigateToInterestPage, bundle, null);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
