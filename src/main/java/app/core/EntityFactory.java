package app.core;

import app.onboarding.source.data.CategoryDataSource;
import app.onboarding.source.data.SourceRepository;

import org.koin.core.parameter.ParameterList;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Returns a new SourceRepository on every call of d; the receiver is only cast and passed to
 * f_2.e, never used to build it.
 */
public final class EntityFactory extends g_2 implements j.p.a.l_2<ParameterList, CategoryDataSource> {
    public static final EntityFactory INSTANCE = new EntityFactory();

    public EntityFactory() {
        super(1);
    }

    @Override
    public CategoryDataSource d(ParameterList receiver) {
        Intrinsics.checkNotNullParameter((ParameterList) receiver, "it");
        return new SourceRepository();
    }
}
