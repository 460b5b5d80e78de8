/*
 * Supplies the InterestSourceViewModel factory that ModuleDefinition case 6 registers after a
 * single InterestDataSource entry. The module is kept from construction, and the
 * InterestDataSource lookup runs only inside invoke. The data source therefore only has to be
 * registered before the first view model is requested. Each call builds a new view model.
 */
package app.core;

import app.interest.ui.InterestSourceViewModel;
import app.interest.data.InterestDataSource;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.EmptyParameterDefinition;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds an InterestSourceViewModel around whatever module.koinContext.instanceRegistry.resolve
 * returns for the InterestDataSource class key.
 */
public final class UiProviderFactory extends Lambda<InterestSourceViewModel> implements Function1<ParameterList, InterestSourceViewModel> {
    public final ModuleDefinition module;

    public UiProviderFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public InterestSourceViewModel invoke(ParameterList receiver) {
        Intrinsics.checkNotNullParameter(receiver, "it");
        // The request uses an empty name and EmptyParameterDefinition, so nothing from the
        // receiver reaches the lookup; a result of another type fails at the cast.
        return new InterestSourceViewModel((InterestDataSource) module.koinContext.instanceRegistry.resolve(
                new InstanceRequest("", Reflection.getOrCreateKotlinClass(InterestDataSource.class), null, EmptyParameterDefinition.INSTANCE)));
    }
}
