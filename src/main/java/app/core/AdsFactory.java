package app.core;

import app.foryou.repo.ForYouRepository;
import app.foryou.repo.ForYouSource;

import org.koin.core.parameter.ParameterList;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Returns a new ForYouRepository on every call of d; the receiver is not used.
 */
public final class AdsFactory extends g_2 implements j.p.a.l_2<ParameterList, ForYouSource> {
    public static final AdsFactory INSTANCE = new AdsFactory();

    public AdsFactory() {
        super(1);
    }

    @Override
    public ForYouSource d(ParameterList receiver) {
        Intrinsics.checkNotNullParameter((ParameterList) receiver, "it");
        return new ForYouRepository();
    }
}
