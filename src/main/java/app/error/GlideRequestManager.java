package app.error;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b.c.a.k_2;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Hands out GlideRequestBuilder instances, so the typed helpers above are reachable from every
 * request.
 */
public class GlideRequestManager extends k_2 {
    @Override
    public b.c.a.j_2 as(Class cls) {
        return new GlideRequestBuilder<>(this.glide, this, cls, this.context);
    }

    /**
     * A Bitmap builder with k_2.m applied, the same setup HtmlImageGetter builds by hand.
     */
    @Override
    public b.c.a.j_2 asBitmap() {
        b.c.a.j_2 request = as(Bitmap.class);
        request.apply(k_2.m);
        return (GlideRequestBuilder) request;
    }

    @Override
    public b.c.a.j_2 asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    /**
     * The cast throws ClassCastException if asDrawable() returns anything but a GlideRequestBuilder.
     */
    public GlideRequestBuilder<Drawable> loadResource(Integer num) {
        return (GlideRequestBuilder) asDrawable().load(num);
    }

    public GlideRequestBuilder<Drawable> loadUrl(String str) {
        return (GlideRequestBuilder) asDrawable().load(str);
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
