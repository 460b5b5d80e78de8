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

/**
 * Section header row. Each bind first hides every optional part, then shows only what the title
 * calls for. A recycled row could otherwise keep another section's button or subtitle.
 */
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
        TextView textView = (TextView) this.itemView.findViewById(R.id.headerTitle);
        Intrinsics.checkNotNullExpressionValue(textView, "headerTitle");
        // Any item that is not a Header leaves the title null. That falls through to the branch
        // that hides the action.
        ViewItem.Header header = (ViewItem.Header) (!(viewItem instanceof ViewItem.Header) ? null : viewItem);
        textView.setText(header != null ? header.title : null);
        TextView textView2 = (TextView) this.itemView.findViewById(R.id.headerSuptitle);
        Intrinsics.checkNotNullExpressionValue(textView2, "headerSuptitle");
        // 8 is View.GONE and 0 is View.VISIBLE.
        textView2.setVisibility(8);
        MaterialButton materialButton = (MaterialButton) this.itemView.findViewById(R.id.headerBtnAction);
        Intrinsics.checkNotNullExpressionValue(materialButton, "headerBtnAction");
        materialButton.setVisibility(8);
        TextView actionView = (TextView) this.itemView.findViewById(R.id.headerAction);
        Intrinsics.checkNotNullExpressionValue(actionView, "headerAction");
        actionView.setVisibility(8);
        View divider = this.itemView.findViewById(R.id.headerDivider);
        Intrinsics.checkNotNullExpressionValue(divider, "headerDivider");
        divider.setVisibility(8);
        Guideline guideline = (Guideline) this.itemView.findViewById(R.id.guideline75);
        Intrinsics.checkNotNullExpressionValue(guideline, "guideline75");
        guideline.setVisibility(0);
        TextView textView3 = (TextView) this.itemView.findViewById(R.id.headerTitle);
        Intrinsics.checkNotNullExpressionValue(textView3, "headerTitle");
        // The branch reads the title back from the view, so it matches only when the title is
        // exactly "Video" or "Sesuai Minatmu".
        if (Intrinsics.areEqual(textView3.getText().toString(), (Object) "Video")) {
            TextView actionView2 = (TextView) this.itemView.findViewById(R.id.headerAction);
            Intrinsics.checkNotNullExpressionValue(actionView2, "headerAction");
            actionView2.setVisibility(0);
            TextView actionView3 = (TextView) this.itemView.findViewById(R.id.headerAction);
            Intrinsics.checkNotNullExpressionValue(actionView3, "headerAction");
            actionView3.setText("Lihat Semua");
        } else {
            TextView textView4 = (TextView) this.itemView.findViewById(R.id.headerTitle);
            Intrinsics.checkNotNullExpressionValue(textView4, "headerTitle");
            // The interest section always shows the subtitle. Stored preferences decide whether it
            // also shows the "Cari" button or the "Atur Minat" action.
            if (Intrinsics.areEqual(textView4.getText().toString(), (Object) "Sesuai Minatmu")) {
                SharedPreferences sharedPreferences = AppPrefs.preferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                // A logged-in user with a selected category counts as having interests
                boolean categorySelected = false;
                if (sharedPreferences.getBoolean("loginStatus", false)) {
                    SharedPreferences sharedPreferences2 = AppPrefs.preferences;
                    if (sharedPreferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                    String string = sharedPreferences2.getString("selectedCategory", "");
                    // A null stored value also counts as selected. Only an empty string means no
                    // category.
                    categorySelected = string == null || string.length() != 0;
                }
                boolean interestEmpty = false;
                // The source is checked only when no category counted. Logged-out users always
                // reach this check.
                if (!categorySelected) {
                    SharedPreferences sharedPreferences3 = AppPrefs.preferences;
                    if (sharedPreferences3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                    String string2 = sharedPreferences3.getString("selectedSource", "");
                    // A null source counts as not empty, which leads to the filled-interest texts.
                    interestEmpty = string2 != null && string2.length() == 0;
                }
                TextView targetView;
                String targetText;
                // For empty interest, the text action stays hidden from the reset above.
                if (interestEmpty) {
                    MaterialButton materialButton3 = (MaterialButton) this.itemView.findViewById(R.id.headerBtnAction);
                    Intrinsics.checkNotNullExpressionValue(materialButton3, "headerBtnAction");
                    materialButton3.setText("Cari");
                    MaterialButton materialButton4 = (MaterialButton) this.itemView.findViewById(R.id.headerBtnAction);
                    Intrinsics.checkNotNullExpressionValue(materialButton4, "headerBtnAction");
                    materialButton4.setVisibility(0);
                    targetView = (TextView) this.itemView.findViewById(R.id.headerSuptitle);
                    Intrinsics.checkNotNullExpressionValue(targetView, "headerSuptitle");
                    targetText = this.itemView.getResources().getString(R.string.subtitle_empty_interest);
                } else {
                    TextView textView5 = (TextView) this.itemView.findViewById(R.id.headerSuptitle);
                    Intrinsics.checkNotNullExpressionValue(textView5, "headerSuptitle");
                    textView5.setText(this.itemView.getResources().getString(R.string.subtitle_filled_interest));
                    MaterialButton materialButton2 = (MaterialButton) this.itemView.findViewById(R.id.headerBtnAction);
                    Intrinsics.checkNotNullExpressionValue(materialButton2, "headerBtnAction");
                    materialButton2.setVisibility(8);
                    TextView actionView4 = (TextView) this.itemView.findViewById(R.id.headerAction);
                    Intrinsics.checkNotNullExpressionValue(actionView4, "headerAction");
                    actionView4.setVisibility(0);
                    targetView = (TextView) this.itemView.findViewById(R.id.headerAction);
                    Intrinsics.checkNotNullExpressionValue(targetView, "headerAction");
                    // HeaderActionListener compares against this exact label to open the interest
                    // screen, so the two strings must stay identical.
                    targetText = "Atur Minat";
                }
                targetView.setText(targetText);
                TextView textView6 = (TextView) this.itemView.findViewById(R.id.headerSuptitle);
                Intrinsics.checkNotNullExpressionValue(textView6, "headerSuptitle");
                textView6.setVisibility(0);
            } else {
                // Other sections show only the title.
                TextView actionView6 = (TextView) this.itemView.findViewById(R.id.headerAction);
                Intrinsics.checkNotNullExpressionValue(actionView6, "headerAction");
                actionView6.setVisibility(8);
            }
        }
        ((TextView) this.itemView.findViewById(R.id.headerAction)).setOnClickListener(new HeaderActionListener(this.itemView, header, this));
        ((MaterialButton) this.itemView.findViewById(R.id.headerBtnAction)).setOnClickListener(new HeaderButtonListener(header, this));
    }

    @Override
    public void unbind() {
    }
}
