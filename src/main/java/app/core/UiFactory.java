package app.core;

import app.interest.data.InterestDataSource;
import app.interest.data.InterestRepository;

import org.koin.core.parameter.ParameterList;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Returns a new InterestRepository on every call of d; the receiver is not used to build it.
 */
public final class UiFactory extends g_2 implements j.p.a.l_2<ParameterList, InterestDataSource> {
    public static final UiFactory INSTANCE = new UiFactory();

    public UiFactory() {
        super(1);
    }

    @Override
    public InterestDataSource d(ParameterList receiver) {
        Intrinsics.checkNotNullParameter((ParameterList) receiver, "it");
        return new InterestRepository();
    }
}
