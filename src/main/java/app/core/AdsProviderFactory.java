package app.core;

import app.foryou.ForYouViewModel;
import app.foryou.repo.ForYouSource;

import f.a.a.e.a;
import f.a.a.e.b_2;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Builds a ForYouViewModel around whatever module.f.a.c returns for the ForYouSource class key.
 */
public final class AdsProviderFactory extends g_2 implements j.p.a.l_2<a, ForYouViewModel> {
    public final f.a.d.a.a module;

    public AdsProviderFactory(f.a.d.a.a module) {
        super(1);
        this.module = module;
    }

    @Override
    public ForYouViewModel d(a receiver) {
        Intrinsics.checkNotNullParameter((a) receiver, "it");
        // If that lookup returns another type, this cast throws ClassCastException.
        return new ForYouViewModel((ForYouSource) module.f.a.c(new f.a.a.a.g_2("",
                j.p.b.j_2.a(ForYouSource.class), null, b_2.c)));
    }
}
