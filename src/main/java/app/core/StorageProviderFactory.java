/*
 * Supplies the DiscoveryViewModel factory that ModuleDefinition case 3 registers after a single
 * FeedLoader entry. The stored module is read only when invoke runs, so the FeedLoader lookup
 * happens at view model creation, not at registration. Each call returns a new view model.
 */
package app.core;

import app.discovery.DiscoveryViewModel;
import app.home.feed.FeedLoader;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.EmptyParameterDefinition;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a DiscoveryViewModel around whatever module.koinContext.instanceRegistry.resolve returns
 * for the FeedLoader class key.
 */
public final class StorageProviderFactory extends Lambda<DiscoveryViewModel> implements Function1<ParameterList, DiscoveryViewModel> {
   public final ModuleDefinition module;

   public StorageProviderFactory(ModuleDefinition module) {
      super(1);
      this.module = module;
   }

   @Override
   public DiscoveryViewModel invoke(ParameterList receiver) {
      Intrinsics.checkNotNullParameter(receiver, "it");
      // The lookup uses an empty name and EmptyParameterDefinition, so the receiver is not
      // forwarded; a result that is not a FeedLoader fails at the cast.
      return new DiscoveryViewModel((FeedLoader)this.module.koinContext.instanceRegistry.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FeedLoader.class), null, EmptyParameterDefinition.INSTANCE)));
   }
}
