package app.core;

import app.interest.ui.InterestSourceViewModel;
import app.interest.data.InterestDataSource;

import f.a.a.e.a;
import f.a.a.e.b_2;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Builds an InterestSourceViewModel around whatever module.f.a.c returns for the
 * InterestDataSource class key.
 */
public final class UiProviderFactory extends g_2 implements j.p.a.l_2<a, InterestSourceViewModel> {
    public final f.a.d.a.a module;

    public UiProviderFactory(f.a.d.a.a module) {
        super(1);
        this.module = module;
    }

    @Override
    public InterestSourceViewModel d(a receiver) {
        Intrinsics.checkNotNullParameter((a) receiver, "it");
        // If that lookup returns another type, this cast throws ClassCastException.
        return new InterestSourceViewModel((InterestDataSource) module.f.a.c(
                new f.a.a.a.g_2("", j.p.b.j_2.a(InterestDataSource.class), null, b_2.c)));
    }
}
