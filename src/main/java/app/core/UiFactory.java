package app.core;

import app.interest.data.InterestDataSource;
import app.interest.data.InterestRepository;

import f.a.a.e.a;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Returns a new InterestRepository on every call of d; the receiver is not used to build it.
 */
public final class UiFactory extends g_2 implements j.p.a.l_2<a, InterestDataSource> {
    public static final UiFactory INSTANCE = new UiFactory();

    public UiFactory() {
        super(1);
    }

    @Override
    public InterestDataSource d(a receiver) {
        Intrinsics.checkNotNullParameter((a) receiver, "it");
        return new InterestRepository();
    }
}
