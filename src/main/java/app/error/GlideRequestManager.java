package app.error;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b.c.a.k_2;
import b.c.a.p.m_2;

/**
 * Hands out GlideRequestBuilder instances, so the typed helpers above are reachable from every
 * request.
 */
public class GlideRequestManager extends k_2 {
    @Override
    public b.c.a.j_2 k(Class cls) {
        return new GlideRequestBuilder<>(this.c, this, cls, this.d_4);
    }

    /**
     * A Bitmap builder with k_2.m applied, the same setup HtmlImageGetter builds by hand.
     */
    @Override
    public b.c.a.j_2 l() {
        b.c.a.j_2 request = k(Bitmap.class);
        request.a(k_2.m);
        return (GlideRequestBuilder) request;
    }

    @Override
    public b.c.a.j_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    /**
     * The cast throws ClassCastException if m() returns anything but a GlideRequestBuilder.
     */
    public GlideRequestBuilder<Drawable> loadResource(Integer num) {
        return (GlideRequestBuilder) m().j(num);
    }

    public GlideRequestBuilder<Drawable> loadUrl(String str) {
        return (GlideRequestBuilder) m().l(str);
    }

    @Override
    public void o(b.c.a.s.d options) {
        // Options always travel as the app's own options type
        if (!(options instanceof GlideRequestOptions)) {
            options = new GlideRequestOptions().applyOptions(options);
        }
        super.o(options);
    }

    public GlideRequestManager(b.c.a.e glide, b.c.a.p.h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
