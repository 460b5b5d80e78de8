/*
 * Supplies the CategoryViewModel factory that ModuleDefinition case 1 registers after a single
 * data source entry. It keys on the remote-package CategoryDataSource, not the onboarding class
 * with the same simple name used in case 7. The module is kept from construction and read only
 * inside invoke, and each call builds a new view model.
 */
package app.core;

import app.category.CategoryViewModel;
import app.category.data.remote.CategoryDataSource;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.EmptyParameterDefinition;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a CategoryViewModel around whatever module.koinContext.instanceRegistry.resolve returns
 * for the CategoryDataSource class key.
 */
public final class RepositoryProviderFactory extends Lambda<CategoryViewModel> implements Function1<ParameterList, CategoryViewModel> {
    public final ModuleDefinition module;

    public RepositoryProviderFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public CategoryViewModel invoke(ParameterList receiver) {
        Intrinsics.checkNotNullParameter(receiver, "it");
        // The lookup passes an empty name and EmptyParameterDefinition, so the receiver
        // contributes nothing; a result of another type fails at this cast.
        return new CategoryViewModel((CategoryDataSource) module.koinContext.instanceRegistry.resolve(new InstanceRequest("",
                        Reflection.getOrCreateKotlinClass(CategoryDataSource.class), null, EmptyParameterDefinition.INSTANCE)));
    }
}
