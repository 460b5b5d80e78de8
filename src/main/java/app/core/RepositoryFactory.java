package app.core;

import app.category.data2.CategoryDataSource;
import app.category.data2.RemoteCategoryDataSource;

import org.koin.core.parameter.ParameterList;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Returns a new RemoteCategoryDataSource on every call of d; the receiver is not used to build it.
 */
public final class RepositoryFactory extends g_2 implements j.p.a.l_2<ParameterList, CategoryDataSource> {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(1);
    }

    @Override
    public CategoryDataSource d(ParameterList receiver) {
        Intrinsics.checkNotNullParameter((ParameterList) receiver, "it");
        return new RemoteCategoryDataSource();
    }
}
