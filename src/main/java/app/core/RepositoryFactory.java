package app.core;

import app.category.data2.CategoryDataSource;
import app.category.data2.RemoteCategoryDataSource;

import f.a.a.e.a;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Returns a new RemoteCategoryDataSource on every call of d; the receiver is not used to build it.
 */
public final class RepositoryFactory extends g_2 implements j.p.a.l_2<a, CategoryDataSource> {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(1);
    }

    @Override
    public CategoryDataSource d(a receiver) {
        Intrinsics.checkNotNullParameter((a) receiver, "it");
        return new RemoteCategoryDataSource();
    }
}
