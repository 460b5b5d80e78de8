package app.core;

import app.onboarding.source.SourceViewModel;
import app.onboarding.source.data.CategoryDataSource;

import f.a.a.e.a;
import f.a.a.e.b_2;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Builds a SourceViewModel around whatever module.f.a.c returns for the CategoryDataSource class
 * key.
 */
public final class EntityProviderFactory extends g_2 implements j.p.a.l_2<a, SourceViewModel> {
    public final f.a.d.a.a module;

    public EntityProviderFactory(f.a.d.a.a module) {
        super(1);
        this.module = module;
    }

    @Override
    public SourceViewModel d(a receiver) {
        Intrinsics.checkNotNullParameter((a) receiver, "it");
        // If that lookup returns another type, this cast fails with ClassCastException.
        return new SourceViewModel((CategoryDataSource) module.f.a.c(new f.a.a.a.g_2("",
                j.p.b.j_2.a(CategoryDataSource.class), null, b_2.c)));
    }
}
