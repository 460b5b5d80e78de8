/*
 * Supplies the view model factory that ModuleDefinition case 4 registers after a single
 * ForYouSource entry. The stored module is read only when invoke runs, so the ForYouSource lookup
 * happens at creation time, not at registration. Each call wraps the resolved source in a new
 * ForYouViewModel.
 */
package app.core;

import app.foryou.ForYouViewModel;
import app.foryou.repo.ForYouSource;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.EmptyParameterDefinition;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a ForYouViewModel around whatever module.koinContext.instanceRegistry.resolve returns for
 * the ForYouSource class key.
 */
public final class AdsProviderFactory extends Lambda<ForYouViewModel> implements Function1<ParameterList, ForYouViewModel> {
    public final ModuleDefinition module;

    public AdsProviderFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public ForYouViewModel invoke(ParameterList receiver) {
        Intrinsics.checkNotNullParameter(receiver, "it");
        // No parameters are passed on: the lookup uses an empty name and EmptyParameterDefinition,
        // and the receiver is only null-checked.
        return new ForYouViewModel((ForYouSource) module.koinContext.instanceRegistry.resolve(new InstanceRequest("",
                Reflection.getOrCreateKotlinClass(ForYouSource.class), null, EmptyParameterDefinition.INSTANCE)));
    }
}
