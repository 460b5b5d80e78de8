package app.core;

import app.feed.remote.FeedRepository;
import app.feed.remote.FeedSource;

import f.a.a.e.a;

import kotlin.jvm.internal.Intrinsics;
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
        Intrinsics.checkNotNullParameter((a) receiver, "it");
        return new FeedRepository();
    }
}
