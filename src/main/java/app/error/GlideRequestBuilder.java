package app.error;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b.c.a.o.m_2;
import b.c.a.o.q.b.k_2;

/**
 * The helpers below keep h_3 a GlideRequestOptions. When d() is not one, a fresh instance is built
 * from h_3 first.
 */
public class GlideRequestBuilder<TranscodeType> extends b.c.a.j_2<TranscodeType> implements Cloneable {
    @Override
    public b.c.a.j_2 a(b.c.a.s.d options) {
        super.a(options);
        return this;
    }

    @Override
    public b.c.a.j_2 c_4() {
        return (GlideRequestBuilder) super.c_4();
    }

    /**
     * Unlike k and l, this also applies extra options after setting the model.
     */
    @Override
    public b.c.a.j_2 i(Drawable drawable) {
        this.j = drawable;
        this.k = true;
        a(b.c.a.s.d.f(b.c.a.o.o.j_2.a_4));
        return this;
    }

    @Override
    public b.c.a.j_2 j(Integer num) {
        return (GlideRequestBuilder) super.j(num);
    }

    /**
     * k and l only store the model and set flag k. The options are not touched.
     */
    @Override
    public b.c.a.j_2 k(Object model) {
        this.j = model;
        this.k = true;
        return this;
    }

    @Override
    public b.c.a.j_2 l(String str) {
        this.j = str;
        this.k = true;
        return this;
    }

    /**
     * centerCrop and centerInside differ only in the strategy and transformation pair passed to x.
     */
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        this.h_3 = (GlideRequestOptions) (d() instanceof GlideRequestOptions ? (GlideRequestOptions) d() : new GlideRequestOptions().applyOptions(this.h_3)).x(k_2.b_4, new b.c.a.o.q.b.g_2());
        return this;
    }

    public GlideRequestBuilder<TranscodeType> centerInside() {
        this.h_3 = (GlideRequestOptions) (d() instanceof GlideRequestOptions ? (GlideRequestOptions) d() : new GlideRequestOptions().applyOptions(this.h_3)).x(k_2.c, new b.c.a.o.q.b.i_2());
        return this;
    }

    /**
     * clone gives the same result as c_4.
     */
    @Override
    public Object clone() {
        return (GlideRequestBuilder) super.c_4();
    }

    public GlideRequestBuilder(b.c.a.e glide, b.c.a.k_2 requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    public GlideRequestBuilder<TranscodeType> placeholder(int value) {
        this.h_3 = (d() instanceof GlideRequestOptions ? (GlideRequestOptions) d() : new GlideRequestOptions().applyOptions(this.h_3)).p(value);
        return this;
    }

    /**
     * All given transformations are combined into one wrapper, and true is always passed.
     */
    public GlideRequestBuilder<TranscodeType> transform(m_2<Bitmap>... transformations) {
        this.h_3 = (GlideRequestOptions) (d() instanceof GlideRequestOptions ? (GlideRequestOptions) d() : new GlideRequestOptions().applyOptions(this.h_3)).w(new b.c.a.o.h_2<>(transformations), true);
        return this;
    }
}
