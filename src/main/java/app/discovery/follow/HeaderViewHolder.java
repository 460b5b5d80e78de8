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

/**
 * Section header that shows the title. For two specific titles it also shows a "Lihat Semua"
 * action that opens the interest page.
 */
public final class HeaderViewHolder extends DiscoveryViewHolder {
    public final DiscoveryFragment fragment;

    public HeaderViewHolder(@NotNull DiscoveryFragment fragment, @NotNull View view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void bind(@NotNull HomeItem data) {
        View itemView = this.itemView;

        HomeItem.Header header = data instanceof HomeItem.Header ? (HomeItem.Header) data : null;
            TextView headerTitle = itemView.findViewById(R.id.headerTitle);
            // An item that is not a Header leaves the title empty.
            headerTitle.setText(header != null ? header.getTitle() : null);
            TextView headerSuptitle = itemView.findViewById(R.id.headerSuptitle);
            // Subtitle, button, action and divider are all set to GONE (8) first, so a recycled
            // holder never keeps them from a previous header.
            headerSuptitle.setVisibility(8);
            MaterialButton headerBtnAction = itemView.findViewById(R.id.headerBtnAction);
            headerBtnAction.setVisibility(8);
            TextView headerAction = itemView.findViewById(R.id.headerAction);
            headerAction.setVisibility(8);
            View headerDivider = itemView.findViewById(R.id.headerDivider);
            headerDivider.setVisibility(8);
            // The "see all" action is only offered for the source and category sections
            TextView headerTitle2 = itemView.findViewById(R.id.headerTitle);
            // Compares the displayed text by exact, case-sensitive equality, so only "Sumber" or
            // "Jelajahi Kategori" written exactly like this match.
            boolean showAction = headerTitle2.getText().toString().equals("Sumber");
            if (!showAction) {
                TextView headerTitle3 = itemView.findViewById(R.id.headerTitle);
                showAction = headerTitle3.getText().toString().equals("Jelajahi Kategori");
            }
            if (showAction) {
                TextView headerAction3 = itemView.findViewById(R.id.headerAction);
                // 0 is View.VISIBLE.
                headerAction3.setVisibility(0);
                TextView headerAction4 = itemView.findViewById(R.id.headerAction);
                headerAction4.setText("Lihat Semua");
            } else {
                TextView headerAction2 = itemView.findViewById(R.id.headerAction);
                headerAction2.setVisibility(8);
            }
            TextView headerAction8 = itemView.findViewById(R.id.headerAction);
            // The listener is attached even while the action is hidden, and a GONE view receives
            // no clicks.
            headerAction8.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    TextView headerTitle = itemView.findViewById(R.id.headerTitle);
                    // The title is read at click time, so it reflects whatever item the holder is
                    // bound to then.
                    String destination = headerTitle.getText().toString();
                    DiscoveryFragment fragment = HeaderViewHolder.this.fragment;

                    NavController controller = NavHostFragment.findNavController(fragment);
                    Integer _id = Integer.valueOf(R.id.navigateToInterestPage);
                    Map<String, String> _map = new HashMap();

                    _map.put("fromPage", destination);

                    Bundle _args = new Bundle();
                    // Always true right after the put, so the bundle always carries the title as
                    // "fromPage".
                    if (_map.containsKey("fromPage")) {
                        _args.putString("fromPage", _map.get("fromPage"));
                    }
                    controller.navigate(_id.intValue(), _args, null);
                }
            });
        }

    @Override
    public void unbind() {
    }
}
