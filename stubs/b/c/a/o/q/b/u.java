// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.c.a.o.q.b;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * com.bumptech.glide.load.resource.bitmap.RoundedCorners under its short name. RoundedCorners is
 * final, so this transformation hands on to the same TransformationUtils.roundedCorners and
 * keeps a RoundedCorners for the cache key and equality.
 */
public final class u extends BitmapTransformation {
    private final int roundingRadius;
    private final RoundedCorners corners;

    public u(int roundingRadius) {
        this.roundingRadius = roundingRadius;
        this.corners = new RoundedCorners(roundingRadius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof u && ((u) other).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        return corners.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        corners.updateDiskCacheKey(messageDigest);
    }
}
