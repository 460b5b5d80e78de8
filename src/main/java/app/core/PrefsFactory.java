package app.core;

import app.category.data.CategorySource;
import app.category.data.CategorySourceImpl;

import org.koin.core.parameter.ParameterList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a new CategorySourceImpl on every call of invoke; the receiver is not used to build it.
 */
public final class PrefsFactory extends Lambda<CategorySource> implements Function1<ParameterList, CategorySource> {
    public static final PrefsFactory INSTANCE = new PrefsFactory();

    public PrefsFactory() {
        super(1);
    }

    @Override
    public CategorySource invoke(ParameterList receiver) {
        Intrinsics.checkNotNullParameter(receiver, "it");
        return new CategorySourceImpl();
    }
}
