package app.error;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Every override calls the superclass and casts the result back, so chained calls keep this type.
 * If the superclass returns another class, the cast throws ClassCastException.
 */
public final class GlideRequestOptions extends b.c.a.s.d implements Cloneable {
    @Override
    public b.c.a.s.d apply(BaseRequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public b.c.a.s.d autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public b.c.a.s.d clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public b.c.a.s.d decode(Class cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @Override
    public b.c.a.s.d diskCacheStrategy(DiskCacheStrategy value) {
        return (GlideRequestOptions) super.diskCacheStrategy(value);
    }

    @Override
    public b.c.a.s.d downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    /**
     * Unlike the other overrides, this returns this instance itself, now locked.
     */
    @Override
    public b.c.a.s.d lock() {
        super.lock();
        return this;
    }

    /**
     * Uses the same strategy and transformation pair as GlideRequestBuilder.centerCrop.
     */
    @Override
    public b.c.a.s.d optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public b.c.a.s.d optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    /**
     * Uses the same pair HtmlImageGetter applies (FIT_CENTER with FitCenter), as scale only.
     */
    @Override
    public b.c.a.s.d optionalFitCenter() {
        b.c.a.s.d options = (b.c.a.s.d) super.optionalFitCenter();
        return (GlideRequestOptions) options;
    }

    @Override
    public b.c.a.s.d override(int first, int second) {
        return (GlideRequestOptions) super.override(first, second);
    }

    @Override
    public b.c.a.s.d priority(Priority value) {
        return (GlideRequestOptions) super.priority(value);
    }

    @Override
    public b.c.a.s.d set(Option option, Object value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public b.c.a.s.d signature(Key value) {
        return (GlideRequestOptions) super.signature(value);
    }

    @Override
    public b.c.a.s.d skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    /**
     * Always passes true as the second argument.
     */
    @Override
    public b.c.a.s.d transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public b.c.a.s.d useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Callers use this on a fresh instance to turn another options object into one of this type.
     */
    public final GlideRequestOptions applyOptions(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public final GlideRequestOptions placeholder(int value) {
        return (GlideRequestOptions) super.placeholder(value);
    }
}
