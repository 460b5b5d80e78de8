package app.core;

import app.feed.remote.FeedRepository;
import app.feed.remote.FeedSource;

import org.koin.core.parameter.ParameterList;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Returns a new FeedRepository on every call of d; the receiver is not used to build it.
 */
public final class ActivityFactory extends g_2 implements j.p.a.l_2<ParameterList, FeedSource> {
    public static final ActivityFactory INSTANCE = new ActivityFactory();

    public ActivityFactory() {
        super(1);
    }

    @Override
    public FeedSource d(ParameterList receiver) {
        Intrinsics.checkNotNullParameter((ParameterList) receiver, "it");
        return new FeedRepository();
    }
}
