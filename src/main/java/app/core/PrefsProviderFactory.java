/*
 * Supplies the InterestCategoryViewModel factory that ModuleDefinition case 5 registers after a
 * single CategorySource entry. The module is stored at construction, and the CategorySource lookup
 * runs only inside invoke. The source therefore only needs to be registered before the first view
 * model is requested. Each call returns a new view model.
 */
package app.core;

import app.interest.category.InterestCategoryViewModel;
import app.category.data.CategorySource;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.EmptyParameterDefinition;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds an InterestCategoryViewModel around whatever module.koinContext.instanceRegistry.resolve
 * returns for the CategorySource class key.
 */
public final class PrefsProviderFactory extends Lambda<InterestCategoryViewModel> implements Function1<ParameterList, InterestCategoryViewModel> {
    public final ModuleDefinition module;

    public PrefsProviderFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public InterestCategoryViewModel invoke(ParameterList receiver) {
        Intrinsics.checkNotNullParameter(receiver, "it");
        // The lookup uses an empty name and EmptyParameterDefinition, so nothing from the receiver
        // is forwarded; a result of another type fails at the cast.
        return new InterestCategoryViewModel((CategorySource) module.koinContext
                        .instanceRegistry.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(CategorySource.class), null, EmptyParameterDefinition.INSTANCE)));
    }
}
