/*
 * Click handler for header views, chosen by a type code; HeaderViewHolder attaches the two shared
 * instances below rather than making new ones on each bind.
 */
package app.home.video;

import android.view.View;

public final class HeaderClickListener implements View.OnClickListener {
    public final int type;

    public HeaderClickListener(int type) {
        this.type = type;
    }

    public static final HeaderClickListener seeAllListener = new HeaderClickListener(0);
    public static final HeaderClickListener buttonListener = new HeaderClickListener(1);


    @Override
    public final void onClick(View view) {
        // Type 0 is set on the action text and 1 on the button; any other code throws
        // NullPointerException on click.
        switch (type) {
            // HeaderViewHolder, headerAction
            case 0:
                break;

            // HeaderViewHolder, headerBtnAction
            case 1:
                break;

            default:
                throw new NullPointerException();
        }
    }
}
