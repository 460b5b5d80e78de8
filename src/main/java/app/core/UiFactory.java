package app.core;

import app.interest.data.InterestDataSource;
import app.interest.data.InterestRepository;

import org.koin.core.parameter.ParameterList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a new InterestRepository on every call of invoke; the receiver is not used to build it.
 */
public final class UiFactory extends Lambda<InterestDataSource> implements Function1<ParameterList, InterestDataSource> {
    public static final UiFactory INSTANCE = new UiFactory();

    public UiFactory() {
        super(1);
    }

    @Override
    public InterestDataSource invoke(ParameterList receiver) {
        Intrinsics.checkNotNullParameter(receiver, "it");
        return new InterestRepository();
    }
}
