package app.core;

import app.interest.category.InterestCategoryViewModel;
import app.category.data.CategorySource;

import org.koin.core.parameter.ParameterList;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.EmptyParameterDefinition;
import org.koin.dsl.context.ModuleDefinition;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Builds an InterestCategoryViewModel around whatever module.koinContext.instanceRegistry.resolve returns for the CategorySource
 * class key.
 */
public final class PrefsProviderFactory extends g_2 implements j.p.a.l_2<ParameterList, InterestCategoryViewModel> {
    public final ModuleDefinition module;

    public PrefsProviderFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public InterestCategoryViewModel d(ParameterList receiver) {
        Intrinsics.checkNotNullParameter((ParameterList) receiver, "it");
        // If that lookup returns another type, this cast throws ClassCastException.
        return new InterestCategoryViewModel((CategorySource) module.koinContext
                        .instanceRegistry.resolve(new InstanceRequest("", j.p.b.j_2.a(CategorySource.class), null, EmptyParameterDefinition.INSTANCE)));
    }
}
