package app.core;

import app.category.CategoryViewModel;
import app.category.data2.CategoryDataSource;

import org.koin.core.parameter.ParameterList;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.EmptyParameterDefinition;
import org.koin.dsl.context.ModuleDefinition;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Builds a CategoryViewModel around whatever module.koinContext.instanceRegistry.resolve returns for the CategoryDataSource class
 * key.
 */
public final class RepositoryProviderFactory extends g_2 implements j.p.a.l_2<ParameterList, CategoryViewModel> {
    public final ModuleDefinition module;

    public RepositoryProviderFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public CategoryViewModel d(ParameterList receiver) {
        Intrinsics.checkNotNullParameter((ParameterList) receiver, "it");
        // If that lookup returns another type, this cast throws ClassCastException.
        return new CategoryViewModel((CategoryDataSource) module.koinContext.instanceRegistry.resolve(new InstanceRequest("",
                        j.p.b.j_2.a(CategoryDataSource.class), null, EmptyParameterDefinition.INSTANCE)));
    }
}
