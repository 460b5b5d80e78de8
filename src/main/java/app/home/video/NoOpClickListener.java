/*
 * Shared click listener that does nothing; HorizontalVideoAdapter sets it on each card root.
 */
package app.home.video;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
