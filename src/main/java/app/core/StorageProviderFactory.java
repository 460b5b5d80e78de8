package app.core;

import discovery.diff.DiscoveryViewModel;
import app.home.feed.FeedLoader;

import f.a.a.e.a;
import f.a.a.e.b_2;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Builds a DiscoveryViewModel around whatever module.f.a.c returns for the FeedLoader class key.
 */
public final class StorageProviderFactory extends g_2 implements j.p.a.l_2<a, DiscoveryViewModel> {
   public final f.a.d.a.a module;

   public StorageProviderFactory(f.a.d.a.a module) {
      super(1);
      this.module = module;
   }

   @Override
   public DiscoveryViewModel d(a receiver) {
      Intrinsics.checkNotNullParameter((a) receiver, "it");
      // If that lookup returns another type, this cast throws ClassCastException.
      return new DiscoveryViewModel((FeedLoader)this.module.f.a.c(new f.a.a.a.g_2("", j.p.b.j_2.a(FeedLoader.class), null, b_2.c)));
   }
}
