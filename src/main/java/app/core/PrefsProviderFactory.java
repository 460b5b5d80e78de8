package app.core;

import app.interest.category.InterestCategoryViewModel;
import app.category.data.CategorySource;

import f.a.a.e.a;
import f.a.a.e.b_2;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Builds an InterestCategoryViewModel around whatever module.f.a.c returns for the CategorySource
 * class key.
 */
public final class PrefsProviderFactory extends g_2 implements j.p.a.l_2<a, InterestCategoryViewModel> {
    public final f.a.d.a.a module;

    public PrefsProviderFactory(f.a.d.a.a module) {
        super(1);
        this.module = module;
    }

    @Override
    public InterestCategoryViewModel d(a receiver) {
        Intrinsics.checkNotNullParameter((a) receiver, "it");
        // If that lookup returns another type, this cast throws ClassCastException.
        return new InterestCategoryViewModel((CategorySource) module.f
                        .a.c(new f.a.a.a.g_2("", j.p.b.j_2.a(CategorySource.class), null, b_2.c)));
    }
}
