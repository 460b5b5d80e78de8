package app.core;

import app.category.data.CategorySource;
import app.category.data.CategorySourceImpl;

import f.a.a.e.a;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Returns a new CategorySourceImpl on every call of d; the receiver is not used to build it.
 */
public final class PrefsFactory extends g_2 implements j.p.a.l_2<a, CategorySource> {
    public static final PrefsFactory INSTANCE = new PrefsFactory();

    public PrefsFactory() {
        super(1);
    }

    @Override
    public CategorySource d(a receiver) {
        Intrinsics.checkNotNullParameter((a) receiver, "it");
        return new CategorySourceImpl();
    }
}
