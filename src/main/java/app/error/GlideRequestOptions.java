/*
 * A RequestOptions subclass whose overrides call Glide's implementation and cast the result back
 * to GlideRequestOptions, so chained option calls keep this type. The casts hold because these
 * option methods return either this object or a clone of it, and cloning keeps the runtime class.
 * GlideRequestManager uses applyOptions to convert plain RequestOptions into this type before
 * storing them.
 */
package app.error;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public RequestOptions apply(BaseRequestOptions options) {
        // Merges the fields set on options into this object, or into its clone when auto-cloning
        // is on, then casts.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public RequestOptions autoClone() {
        // Marks the options so that later changes go to a copy rather than altering this instance.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public RequestOptions clone() {
        // Object cloning preserves the runtime class, which is why this cast succeeds.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public RequestOptions decode(Class cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (GlideRequestOptions) super.diskCacheStrategy(value);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    /**
     * Unlike the other overrides, this returns this instance itself, now locked.
     */
    @Override
    public RequestOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    /**
     * Uses the same pair HtmlImageGetter applies (FIT_CENTER with FitCenter), as scale only.
     */
    @Override
    public RequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public RequestOptions override(int width, int height) {
        // Fixes the decode target size in pixels instead of taking it from the target.
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public RequestOptions priority(Priority value) {
        return (GlideRequestOptions) super.priority(value);
    }

    @Override
    public RequestOptions set(Option option, Object value) {
        // Stores a value for a single Option key. The key decides how the loader uses the value.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public RequestOptions signature(Key value) {
        return (GlideRequestOptions) super.signature(value);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean flag) {
        // true bypasses the memory cache for this load.
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public RequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public RequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Performs the same merge as apply but returns the concrete type.
     * GlideRequestManager.setRequestOptions calls it on a fresh instance to wrap foreign options.
     */
    public final GlideRequestOptions applyOptions(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public final GlideRequestOptions placeholder(int value) {
        // A resource id for the drawable shown while the load is in progress.
        return (GlideRequestOptions) super.placeholder(value);
    }
}
