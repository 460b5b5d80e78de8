/*
 * Binds a section header: it sets the title, hides the subtitle, button, text action and divider,
 * then shows extras for two titles. "Video" gets a "Lihat Semua" action; "Sesuai Minatmu" reads
 * login state and saved choices from AppPrefs.preferences and shows either a "Cari" button with an
 * empty-interest subtitle or an "Atur Minat" action with a filled-interest subtitle. Both click
 * listeners are attached on each bind and pick their destination when tapped.
 */
package app.foryou.holder;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.error.AppPrefs;
import app.foryou.repo.ViewItem;

import com.google.android.material.button.MaterialButton;
import com.grid.official.R;
import com.grid.official.foryou.ForYouFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends ForYouItemHolder {
    public final ForYouFragment fragment;

    public HeaderViewHolder(ForYouFragment forYouFragment, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(forYouFragment, "fragment");
        Intrinsics.checkNotNullParameter(view, "view");
        this.fragment = forYouFragment;
    }

    @Override
    public void bind(ViewItem viewItem) {
        Intrinsics.checkNotNullParameter(viewItem, "data");
        TextView titleView = this.itemView.findViewById(R.id.headerTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "headerTitle");
        // A non-Header item leaves header null, so the title is cleared and no section branch
        // below matches.
        ViewItem.Header header = viewItem instanceof ViewItem.Header ? (ViewItem.Header) viewItem : null;
        titleView.setText(header != null ? header.title : null);
        TextView subtitleView = this.itemView.findViewById(R.id.headerSuptitle);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "headerSuptitle");
        // Each optional view is reset here because a recycled row keeps the visibility from its
        // previous bind.
        subtitleView.setVisibility(View.GONE);
        MaterialButton actionButton = this.itemView.findViewById(R.id.headerBtnAction);
        Intrinsics.checkNotNullExpressionValue(actionButton, "headerBtnAction");
        actionButton.setVisibility(View.GONE);
        TextView actionView = this.itemView.findViewById(R.id.headerAction);
        Intrinsics.checkNotNullExpressionValue(actionView, "headerAction");
        actionView.setVisibility(View.GONE);
        View divider = this.itemView.findViewById(R.id.headerDivider);
        Intrinsics.checkNotNullExpressionValue(divider, "headerDivider");
        divider.setVisibility(View.GONE);
        Guideline guideline = this.itemView.findViewById(R.id.guideline75);
        Intrinsics.checkNotNullExpressionValue(guideline, "guideline75");
        guideline.setVisibility(View.VISIBLE);
        // Branches on the displayed title text, so a match needs header.title to be exactly one of
        // these strings.
        if (Intrinsics.areEqual(titleView.getText().toString(), "Video")) {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("Lihat Semua");
        } else {
            if (Intrinsics.areEqual(titleView.getText().toString(), "Sesuai Minatmu")) {
                SharedPreferences preferences = AppPrefs.preferences;
                if (preferences == null) {
                    // Throws if AppPrefs.preferences has not been set before this header binds.
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                // A logged-in user with a selected category counts as having interests
                boolean categorySelected = false;
                if (preferences.getBoolean("loginStatus", false)) {
                    SharedPreferences categoryPreferences = AppPrefs.preferences;
                    if (categoryPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                    String selectedCategory = categoryPreferences.getString("selectedCategory", "");
                    // A null value counts as selected; only an empty string counts as none.
                    categorySelected = selectedCategory == null || selectedCategory.length() != 0;
                }
                boolean interestEmpty = false;
                // Reached when logged out or with no category; then a saved source other than the
                // empty string still counts as an interest.
                if (!categorySelected) {
                    SharedPreferences sourcePreferences = AppPrefs.preferences;
                    if (sourcePreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                    String selectedSource = sourcePreferences.getString("selectedSource", "");
                    // Example: logged out with selectedSource "" gives interestEmpty true; logged
                    // in with selectedCategory "x" skips this check and leaves it false.
                    interestEmpty = selectedSource != null && selectedSource.length() == 0;
                }
                TextView targetView;
                String targetText;
                // Empty interests show the "Cari" button and put the empty-interest text in the
                // subtitle, leaving the text action hidden.
                if (interestEmpty) {
                    actionButton.setText("Cari");
                    actionButton.setVisibility(View.VISIBLE);
                    targetView = subtitleView;
                    targetText = this.itemView.getResources().getString(R.string.subtitle_empty_interest);
                } else {
                    // Here the subtitle is set directly, and the shared setText below writes the
                    // action label instead.
                    subtitleView.setText(this.itemView.getResources().getString(R.string.subtitle_filled_interest));
                    actionButton.setVisibility(View.GONE);
                    actionView.setVisibility(View.VISIBLE);
                    targetView = actionView;
                    targetText = "Atur Minat";
                }
                targetView.setText(targetText);
                subtitleView.setVisibility(View.VISIBLE);
            } else {
                actionView.setVisibility(View.GONE);
            }
        }
        // Listeners are set for every title, even when their views stay hidden, so taps reach them
        // only after a branch made the view visible.
        actionView.setOnClickListener(new HeaderActionListener(this.itemView, header, this));
        actionButton.setOnClickListener(new HeaderButtonListener(header, this));
    }

    @Override
    public void unbind() {
    }
}
