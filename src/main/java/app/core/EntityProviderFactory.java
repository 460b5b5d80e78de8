/*
 * Supplies the SourceViewModel factory that ModuleDefinition case 7 registers after its single
 * data source entry. The key is the onboarding CategoryDataSource, a different class from the one
 * with the same simple name in the category data package. The two lookups therefore never share an
 * entry. The stored module is read only inside invoke, and each call returns a new view model.
 */
package app.core;

import app.onboarding.source.SourceViewModel;
import app.onboarding.source.data.CategoryDataSource;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.EmptyParameterDefinition;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a SourceViewModel around whatever module.koinContext.instanceRegistry.resolve returns for
 * the CategoryDataSource class key.
 */
public final class EntityProviderFactory extends Lambda<SourceViewModel> implements Function1<ParameterList, SourceViewModel> {
    public final ModuleDefinition module;

    public EntityProviderFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public SourceViewModel invoke(ParameterList receiver) {
        Intrinsics.checkNotNullParameter(receiver, "it");
        // The lookup passes an empty name and EmptyParameterDefinition, so the receiver
        // contributes nothing; a result of another type fails at the cast.
        return new SourceViewModel((CategoryDataSource) module.koinContext.instanceRegistry.resolve(new InstanceRequest("",
                Reflection.getOrCreateKotlinClass(CategoryDataSource.class), null, EmptyParameterDefinition.INSTANCE)));
    }
}
