package app.core;

import app.feed.remote.FeedRepository;
import app.feed.remote.FeedSource;

import f.a.a.e.a;

import j.p.b.f_2;
import j.p.b.g_2;

/**
 * Returns a new FeedRepository on every call of d; the receiver is not used to build it.
 */
public final class ActivityFactory extends g_2 implements j.p.a.l_2<a, FeedSource> {
    public static final ActivityFactory INSTANCE = new ActivityFactory();

    public ActivityFactory() {
        super(1);
    }

    @Override
    public FeedSource d(a receiver) {
        f_2.e((a) receiver, "it");
        return new FeedRepository();
    }
}
