package app.core;

import app.category.CategoryViewModel;
import app.category.data2.CategoryDataSource;

import f.a.a.e.a;
import f.a.a.e.b_2;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Builds a CategoryViewModel around whatever module.f.a.c returns for the CategoryDataSource class
 * key.
 */
public final class RepositoryProviderFactory extends g_2 implements j.p.a.l_2<a, CategoryViewModel> {
    public final f.a.d.a.a module;

    public RepositoryProviderFactory(f.a.d.a.a module) {
        super(1);
        this.module = module;
    }

    @Override
    public CategoryViewModel d(a receiver) {
        Intrinsics.checkNotNullParameter((a) receiver, "it");
        // If that lookup returns another type, this cast throws ClassCastException.
        return new CategoryViewModel((CategoryDataSource) module.f.a.c(new f.a.a.a.g_2("",
                        j.p.b.j_2.a(CategoryDataSource.class), null, b_2.c)));
    }
}
