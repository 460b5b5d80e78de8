package app.core;

import app.feed.remote.FeedRepository;
import app.feed.remote.FeedSource;

import org.koin.core.parameter.ParameterList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a new FeedRepository on every call of invoke; the receiver is not used to build it.
 */
public final class ActivityFactory extends Lambda<FeedSource> implements Function1<ParameterList, FeedSource> {
    public static final ActivityFactory INSTANCE = new ActivityFactory();

    public ActivityFactory() {
        super(1);
    }

    @Override
    public FeedSource invoke(ParameterList receiver) {
        Intrinsics.checkNotNullParameter(receiver, "it");
        return new FeedRepository();
    }
}
