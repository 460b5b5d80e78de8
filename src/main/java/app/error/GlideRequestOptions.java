package app.error;

import b.c.a.o.m_2;
import b.c.a.o.q.b.k_2;
import b.c.a.o.q.b.p;

/**
 * Every override calls the superclass and casts the result back, so chained calls keep this type.
 * If the superclass returns another class, the cast throws ClassCastException.
 */
public final class GlideRequestOptions extends b.c.a.s.d implements Cloneable {
    @Override
    public b.c.a.s.d a(b.c.a.s.d options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public b.c.a.s.d b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public b.c.a.s.d c_4() {
        return (GlideRequestOptions) super.c_4();
    }

    /**
     * clone gives the same result as c_4.
     */
    @Override
    public Object clone() {
        return (GlideRequestOptions) super.c_4();
    }

    @Override
    public b.c.a.s.d d(Class cls) {
        return (GlideRequestOptions) super.d(cls);
    }

    @Override
    public b.c.a.s.d e(b.c.a.o.o.j_2 value) {
        return (GlideRequestOptions) super.e(value);
    }

    @Override
    public b.c.a.s.d h(k_2 strategy) {
        return (GlideRequestOptions) super.h(strategy);
    }

    /**
     * Unlike the other overrides, this sets v on this instance directly and skips the superclass
     * method.
     */
    @Override
    public b.c.a.s.d j() {
        this.v = true;
        return this;
    }

    /**
     * Uses the same strategy and transformation pair as GlideRequestBuilder.centerCrop.
     */
    @Override
    public b.c.a.s.d k() {
        return (GlideRequestOptions) n(k_2.b_4, new b.c.a.o.q.b.g_2());
    }

    @Override
    public b.c.a.s.d l() {
        return (GlideRequestOptions) super.l();
    }

    /**
     * Uses the same pair HtmlImageGetter applies, and sets A afterwards the same way.
     */
    @Override
    public b.c.a.s.d m() {
        b.c.a.s.d options = n(k_2.a, new p());
        options.A = true;
        return (GlideRequestOptions) options;
    }

    @Override
    public b.c.a.s.d o(int first, int second) {
        return (GlideRequestOptions) super.o(first, second);
    }

    @Override
    public b.c.a.s.d q(b.c.a.h_2 value) {
        return (GlideRequestOptions) super.q(value);
    }

    @Override
    public b.c.a.s.d s(b.c.a.o.i_2 option, Object value) {
        return (GlideRequestOptions) super.s(option, value);
    }

    @Override
    public b.c.a.s.d t(b.c.a.o.g_2 value) {
        return (GlideRequestOptions) super.t(value);
    }

    @Override
    public b.c.a.s.d u(boolean flag) {
        return (GlideRequestOptions) super.u(flag);
    }

    /**
     * Always passes true as the second argument.
     */
    @Override
    public b.c.a.s.d v(m_2 transformation) {
        return (GlideRequestOptions) w(transformation, true);
    }

    @Override
    public b.c.a.s.d z(boolean flag) {
        return (GlideRequestOptions) super.z(flag);
    }

    /**
     * Callers use this on a fresh instance to turn another options object into one of this type.
     */
    public final GlideRequestOptions applyOptions(b.c.a.s.d options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final GlideRequestOptions p(int value) {
        return (GlideRequestOptions) super.p(value);
    }
}
