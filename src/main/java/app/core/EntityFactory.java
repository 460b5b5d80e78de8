package app.core;

import app.onboarding.source.data.CategoryDataSource;
import app.onboarding.source.data.SourceRepository;

import org.koin.core.parameter.ParameterList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a new SourceRepository on every call of invoke; the receiver is only passed to
 * Intrinsics.checkNotNullParameter, never used to build it.
 */
public final class EntityFactory extends Lambda<CategoryDataSource> implements Function1<ParameterList, CategoryDataSource> {
    public static final EntityFactory INSTANCE = new EntityFactory();

    public EntityFactory() {
        super(1);
    }

    @Override
    public CategoryDataSource invoke(ParameterList receiver) {
        Intrinsics.checkNotNullParameter(receiver, "it");
        return new SourceRepository();
    }
}
