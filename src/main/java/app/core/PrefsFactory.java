package app.core;

import app.category.data.CategorySource;
import app.category.data.CategorySourceImpl;

import org.koin.core.parameter.ParameterList;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Returns a new CategorySourceImpl on every call of d; the receiver is not used to build it.
 */
public final class PrefsFactory extends g_2 implements j.p.a.l_2<ParameterList, CategorySource> {
    public static final PrefsFactory INSTANCE = new PrefsFactory();

    public PrefsFactory() {
        super(1);
    }

    @Override
    public CategorySource d(ParameterList receiver) {
        Intrinsics.checkNotNullParameter((ParameterList) receiver, "it");
        return new CategorySourceImpl();
    }
}
