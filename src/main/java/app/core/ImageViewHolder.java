/*
 * The field is public and not final, so the holder can be pointed at a different view after it is
 * built.
 */
package app.core;

import android.widget.ImageView;

/**
 * Holds the image view that VisibilityRunnable shows or hides.
 */
public final class ImageViewHolder {
    public ImageView imageView;

    public ImageViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
