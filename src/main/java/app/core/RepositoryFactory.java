package app.core;

import app.category.data.remote.CategoryDataSource;
import app.category.data.remote.RemoteCategoryDataSource;

import org.koin.core.parameter.ParameterList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a new RemoteCategoryDataSource on every call of invoke; the receiver is not used to build
 * it.
 */
public final class RepositoryFactory extends Lambda<CategoryDataSource> implements Function1<ParameterList, CategoryDataSource> {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(1);
    }

    @Override
    public CategoryDataSource invoke(ParameterList receiver) {
        Intrinsics.checkNotNullParameter(receiver, "it");
        return new RemoteCategoryDataSource();
    }
}
