package app.error;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;

/**
 * The helpers below apply their options to this builder itself, which is also its options.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    public RequestBuilder apply(com.bumptech.glide.request.BaseRequestOptions options) {
        super.apply(options);
        return this;
    }

    @Override
    public RequestBuilder clone() {
        return (GlideRequestBuilder) super.clone();
    }

    /**
     * Unlike load(Object) and load(String), this also applies extra options after setting the model.
     */
    @Override
    public RequestBuilder load(Drawable drawable) {
        super.load(drawable);
        return this;
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    /**
     * load(Object) and load(String) only store the model. The options are not touched.
     */
    @Override
    public RequestBuilder load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public RequestBuilder load(String string) {
        super.load(string);
        return this;
    }

    /**
     * centerCrop and centerInside differ only in the strategy and transformation pair applied.
     */
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        super.centerCrop();
        return this;
    }

    public GlideRequestBuilder<TranscodeType> centerInside() {
        super.centerInside();
        return this;
    }

    public GlideRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    public GlideRequestBuilder<TranscodeType> placeholder(int value) {
        super.placeholder(value);
        return this;
    }

    /**
     * All given transformations are combined into one wrapper, and true is always passed.
     */
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        super.transform(transformations);
        return this;
    }
}
