/*
 * Shows or hides the holder's image view, as chosen once at construction. Hiding uses GONE, so the
 * view also gives up its layout space. The image view is read when run executes, not when the
 * runnable is built, and a null one makes run return without effect.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

public final class VisibilityRunnable implements Runnable {
    public final ImageViewHolder holder;
    public final boolean visible;

    public VisibilityRunnable(ImageViewHolder holder, boolean visible) {
        this.holder = holder;
        this.visible = visible;
    }

    @Override
    public final void run() {
        ImageView imageView;
        if(this.visible) {
            imageView = this.holder.imageView;
            if(imageView == null) {
                return;
            }

            imageView.setVisibility(View.VISIBLE);
        }
        else {
            imageView = this.holder.imageView;
            if(imageView == null) {
                return;
            }

            imageView.setVisibility(View.GONE);
        }

    }
}
