package app.error;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Hands out GlideRequestBuilder instances, so the typed helpers above are reachable from every
 * request.
 */
public class GlideRequestManager extends RequestManager {
    /**
     * The same locked options as RequestManager.DECODE_TYPE_BITMAP, which Glide keeps private.
     */
    public static final RequestOptions DECODE_TYPE_BITMAP = RequestOptions.decodeTypeOf(Bitmap.class).lock();

    @Override
    public RequestBuilder as(Class cls) {
        return new GlideRequestBuilder<>(this.glide, this, cls, this.context);
    }

    /**
     * A Bitmap builder with DECODE_TYPE_BITMAP applied, the same setup HtmlImageGetter builds by hand.
     */
    @Override
    public RequestBuilder asBitmap() {
        RequestBuilder request = as(Bitmap.class);
        request.apply(DECODE_TYPE_BITMAP);
        return (GlideRequestBuilder) request;
    }

    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    /**
     * The cast throws ClassCastException if asDrawable() returns anything but a GlideRequestBuilder.
     */
    public GlideRequestBuilder<Drawable> loadResource(Integer resourceId) {
        return (GlideRequestBuilder) asDrawable().load(resourceId);
    }

    public GlideRequestBuilder<Drawable> loadUrl(String url) {
        return (GlideRequestBuilder) asDrawable().load(url);
    }

    @Override
    public void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        // Options always travel as the app's own options type
        if (!(options instanceof GlideRequestOptions)) {
            options = new GlideRequestOptions().applyOptions(options);
        }
        super.setRequestOptions(options);
    }

    public GlideRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
