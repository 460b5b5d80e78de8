/*
 * Hands off from a background thread to the UI. run() finds the avatar view through the loader,
 * then posts the Glide request to that view so it runs on the main thread.
 */
package app.account.version;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.grid.official.R;
import com.grid.official.account.UserPhotoLoader;

/**
 * Loads the user photo url into accountUserImage. Started on its own thread by UserPhotoLoader, so
 * the load is posted to the view's main thread.
 */
public final class AvatarLoadRunnable implements Runnable {
    public final UserPhotoLoader loader;
    public final String url;

    public AvatarLoadRunnable(UserPhotoLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public final void run() {
        final ImageView imageView = loader.getPhotoView().findViewById(R.id.accountUserImage);
        // The load is queued rather than run here, because Glide's into(imageView) only accepts
        // calls on the main thread.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(imageView).load(url).centerCrop().into(imageView);
            }
        });
    }
}
