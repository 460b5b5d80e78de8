package app.core;

import app.foryou.repo.ForYouRepository;
import app.foryou.repo.ForYouSource;

import org.koin.core.parameter.ParameterList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a new ForYouRepository on every call of invoke; the receiver is not used.
 */
public final class AdsFactory extends Lambda<ForYouSource> implements Function1<ParameterList, ForYouSource> {
    public static final AdsFactory INSTANCE = new AdsFactory();

    public AdsFactory() {
        super(1);
    }

    @Override
    public ForYouSource invoke(ParameterList receiver) {
        Intrinsics.checkNotNullParameter(receiver, "it");
        return new ForYouRepository();
    }
}
